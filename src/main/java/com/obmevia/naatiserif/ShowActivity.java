/*
 * Shows a text read from an asset folder chosen by the "idx" extra, colours it from shared
 * preferences, and lets the user step its font size, copy and share it, or open the colour
 * settings screen. onCreate loads the text from the "filename" and "idx" extras, applies
 * SetFontColors(1), then starts the banner ad and loads an interstitial ad. When the settings
 * activity returns under ACTIVITY_PREFERENCES, the colours are read again with the same prefix 1
 * that was sent as "con". A MediaPlayer field holds looping asset playback and is released in
 * onDestroy.
 */
package com.obmevia.naatiserif;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowActivity extends Activity implements View.OnClickListener{
		
	TextView naat=null;	
	
	/**
	 * PlayMusic may replace this player with a new one, and onDestroy releases whichever instance
	 * is current.
	 */
	MediaPlayer m = new MediaPlayer();
	
	private AdView mAdMobAdView;	
	private InterstitialAd mInterstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setTitle("NAAT-I ŞERİF   -   Kemal Demir");
		
		setContentView(R.layout.naatview);
		
		naat = findViewById(R.id.txtNaat);	
		Button btnIncrease=findViewById(R.id.btnIncrease);
		Button btnDecrease=findViewById(R.id.btnDecrease);
		
		btnIncrease.setOnClickListener(this);
		btnDecrease.setOnClickListener(this);
		
		// The launching intent has to carry "filename" and "idx"; idx picks the asset folder in
		// getTextFileFromAsset.
		Bundle extras = getIntent().getExtras();
		String filename=extras.getString("filename");
		int idx=extras.getInt("idx");
		
		String txt=getTextFileFromAsset(filename,idx);
	    naat.setText(txt);
	    // Prefix 1 matches the "con" extra that the settings menu sends, so this screen reads the
	    // same keys SetColorsActivity writes, such as "1fontred".
	    SetFontColors(1);
	    
	    Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
	    naat.setAnimation(fadeInAnimation);
		
		// The listener added by AddListener reloads the interstitial after each close, so
		// BuyukReklamGoster can find a fresh ad ready.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.full_screen_ad));
		BuyukReklamYukle();	
		ShowAdd();
		AddListener();	
	    

	}
	
	private void AddListener()
	{
		mInterstitialAd.setAdListener(new AdListener() {
	        	 
	         
	        @Override
	        public void onAdClosed() {
	            super.onAdClosed();
	            BuyukReklamYukle();
	        }
	    });
	}
	private void BuyukReklamGoster()
	{
		// If no ad has finished loading, nothing is shown and no retry is made.
		if(mInterstitialAd.isLoaded()){ 
		  	mInterstitialAd.show();
		}
	}
    private void BuyukReklamYukle()
    {
      	AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_1").build();
        mInterstitialAd.loadAd(adRequest);    
    }	
    
   private void ShowAdd() {
	   
    	mAdMobAdView=findViewById(R.id.admob_adview);
    	AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_1")
    												.addTestDevice("YOUR_TEST_DEVICE_ID_2").build();
    	mAdMobAdView.loadAd(adRequest);	
	}
	   
	   
	private static final int ACTIVITY_PREFERENCES=1;
	
	@Override	
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);		
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.list_menu,menu);
		return(true);
	}
	
    @Override
	public boolean onMenuItemSelected(int featureId,MenuItem item)
	{
		Intent i;
		
		switch(item.getItemId())
		{			
		case R.id.menu_paylas:
			KopyalaPaylas();
			break;

		case R.id.menu_ayarlar:
			i=new Intent(this,SetColorsActivity.class);
			i.putExtra("con",1);
			startActivityForResult(i,ACTIVITY_PREFERENCES);
			break;
			
		case R.id.menu_about:
			i=new Intent(this,AboutActivity.class);
			startActivity(i);			
			break;
		}
		// Even after an item is handled, the superclass result is still returned.
		return super.onMenuItemSelected(featureId, item);
	}
    
    
    private void KopyalaPaylas() {
		ClipboardManager clipboard=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		clipboard.setText(naat.getText());
		
		Intent sharingIntent=new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain"); 
        String shareBody=naat.getText().toString();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent,"paylaş"));
	}
  
  
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
  	{
    	super.onActivityResult(requestCode, resultCode, intent);
  		
  		// The result code is not checked, so the colours are read again whatever the settings
  		// screen returned.
  		if(requestCode==ACTIVITY_PREFERENCES)
  		{
  			SetFontColors(1);
  		}
  	}
  
  /**
   * The defaults 230, 211 and 212 must match the ones in SetColorsActivity.LoadPreferences, or an
   * unsaved colour would look different on the two screens. Any exception is swallowed and the
   * current colour stays. Only the colour is applied here; the stored font size is not used.
   */
  public void SetFontColors(int con)
  {
      try{  
    	  SharedPreferences settings = getSharedPreferences("myprefs",MODE_PRIVATE);
          int screenfontr=settings.getInt(String.valueOf(con)+"fontred", 230);
          int screenfontg=settings.getInt(String.valueOf(con)+"fontgreen", 211);
          int screenfontb=settings.getInt(String.valueOf(con)+"fontblue", 212);
          naat.setTextColor( Color.argb( 255, screenfontr, screenfontg, screenfontb ));
      }catch(Exception ex){
    	  
      }
  }
    
    public String getTextFileFromAsset(final String filename,int idx) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
        	InputStream stream = null;
        	if(idx==1)
        		stream = getAssets().open("datazafer/"+filename);
        	else if(idx==2)//digerleri
        		stream = getAssets().open("datadiger/"+filename);
        	else if(idx==3)//english
        		stream = getAssets().open("english/"+filename);
        	else if(idx==4)//arabic
        		stream = getAssets().open("arabic/"+filename);
        	else if(idx==5)//persian
        		stream = getAssets().open("persian/"+filename);
	        else if(idx==6)//urdu
	    		stream = getAssets().open("urdu/"+filename);
        	
            br = new BufferedReader(new InputStreamReader(stream));
            String str;
            // readLine strips line terminators and one "\n" is appended per line, so "a\r\nb"
            // becomes "a\nb\n". After an IOException, whatever was read up to that point is
            // returned.
            while ((str = br.readLine()) != null) {
                sb.append(str);
                sb.append("\n");
            }
            br.close();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return sb.toString();
    }
    
    //muzik çalma
    public void PlayMusic(String filename){
    	//başa al
    	try{
    	// The playing player is discarded and replaced, because setDataSource needs a player that
    	// has not yet been given a source.
    	if(m.isPlaying()) {
    		m.stop();	
    		m.release();
    		m = new MediaPlayer();
    	}
    	
    	AssetFileDescriptor afd=getAssets().openFd(filename);
    	m.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
    	
    	// The player keeps its own reference, so the asset descriptor can be closed once
    	// setDataSource returns.
    	afd.close();
    	m.prepare();
    	m.setLooping(true);
    	m.start();
		
    	}catch(Exception e){
    		
    	}
    }

    @Override
	public void onDestroy()
    {
    	super.onDestroy();
    	m.release();
    }

    
    
    @Override
	public void onPause()
    {
    	super.onPause();
    }
    
    
   /**
    * Sizes are in sp and sayac indexes this 32-entry table. It starts at 6 (15sp), but the text is
    * not set to that size at first, so the first press moves to index 7 (16sp) or index 5 (14sp).
    */
   int[] fontsize={8,9,10,11,12,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40};
   int sayac=6;
    
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btnIncrease)
			increment();
		else if(v.getId()==R.id.btnDecrease)
			decrement();		
	}  
	
	private void increment(){
		// The index stays within 0..31, which clamps the size between 8sp and 40sp. A press at
		// either end changes nothing.
		if(sayac<fontsize.length-1){
			sayac++;
			naat.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[sayac]);			
		}
	}
	
	private void decrement(){
		if(sayac>0){
			sayac--;
			naat.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontsize[sayac]);			
		}
	}    

}
