package com.obmevia.naatiserif;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Lets the user pick a font colour and size. Values are stored in "myprefs" under keys prefixed
 * with conind, e.g. con 1 gives "1fontred".
 */
public class SetColorsActivity extends Activity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{

	TextView rv1,gv1,bv1,fv;
	SeekBar red1,green1,blue1;
	
	SeekBar fontsize;
	
	Button btnback, btnsave;
	
	EditText testedit;
	int backred,backgreen,backblue;
	int fontred,fontgreen,fontblue,fontsz;
	String fontname;
	int conind=0;
	/**
	 * While true, onProgressChanged returns at once. The listeners are set before testedit is
	 * looked up, so the setProgress calls below would otherwise reach a null testedit.
	 */
	Boolean first=true;
	
	
  @Override
  public void onCreate(Bundle savedInstanceState) 
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.colorandfontsettings);
    
    //buttons
	btnback=findViewById(R.id.back);
  	btnback.setOnClickListener(this);
  	btnsave=findViewById(R.id.save);
  	btnsave.setOnClickListener(this);
    
    //bundled extra data
	conind = getIntent().getExtras().getInt("con");
	
	//text views
    rv1=findViewById(R.id.txtRedValue1);
    gv1 = findViewById(R.id.txtGreenValue1);
    bv1=findViewById(R.id.txtBlueValue1);
    fv=findViewById(R.id.txtFontSizeValue);
    
    //seekbars
    red1 = findViewById(R.id.seekBarRed1);
    red1.setOnSeekBarChangeListener(this);
    green1 = findViewById(R.id.seekBarGreen1);
    green1.setOnSeekBarChangeListener(this);
    blue1 = findViewById(R.id.seekBarBlue1);
    blue1.setOnSeekBarChangeListener(this);
    fontsize=findViewById(R.id.seekBarFontsize);
    fontsize.setOnSeekBarChangeListener(this);
    
    // Always true here, since onCreate runs on a new instance.
    if(first){
    //load font color settings
   	fontred=LoadPreferences(conind,"fontred",230);
	// setProgress fires onProgressChanged, which the first flag makes a no-op.
	red1.setProgress(fontred);	//setprogress show the default(saved pref) color value
	fontgreen=LoadPreferences(conind,"fontgreen",211);
	green1.setProgress(fontgreen);
	fontblue=LoadPreferences(conind,"fontblue",212);
	blue1.setProgress(fontblue);
	fontsz=LoadPreferences(conind,"fontsz",0);  
	fontsize.setProgress(fontsz);
	first=false;
    }
   	
   	//exampletext
	testedit=findViewById(R.id.testEdit);

	// Reads the stored prefs, not the fields. With nothing saved the size is 0, the background
	// opaque black and the text the reading screen's default colour.
	testedit.setTextSize(LoadPreferences(conind,"fontsz",0));
	// The back* keys are only read here, never written by this class.
	testedit.setBackgroundColor( Color.argb( 255, LoadPreferences(conind,"backred",0),
			LoadPreferences(conind,"backgreen",0),LoadPreferences(conind,"backblue",0)));
	testedit.setTextColor(Color.argb( 255, LoadPreferences(conind,"fontred",230),
			LoadPreferences(conind,"fontgreen",211),LoadPreferences(conind,"fontblue",212)));

    
    //text views initialized to default color values
    rv1.setText(String.valueOf(red1.getProgress()));
	gv1.setText(String.valueOf(green1.getProgress()));
	bv1.setText(String.valueOf(blue1.getProgress()));  
	fv.setText(String.valueOf(fontsize.getProgress()));  
	

		
  }
  
	//click events of buttons
	public void onClick(View v){
		//when "back" button is pushed
		if (v.getId()==R.id.back)
		{
			
			// Returns RESULT_OK with an empty bundle. The caller reapplies the stored colours on
			// any result, so only values saved with "save" show up.
			Bundle bundle = new Bundle();
			Intent result = new Intent();
			result.putExtras(bundle);
			setResult(RESULT_OK,result);
			finish();
		}
		
		//when "save" button is pushed
		if (v.getId()==R.id.save)
		{
			// Each savepref call commits on its own; nothing is written until "save" is pressed.
			savepref("fontsz",fontsz);
			savepref("fontred",fontred);
			savepref("fontgreen",fontgreen);
			savepref("fontblue",fontblue);
			savepref("fontname",fontname);
		}
	}
    
	//for loading values 
	 public int LoadPreferences(int con,String loadstr,int def)	{

			  // Restore preferences
			  SharedPreferences settings = getSharedPreferences("myprefs",MODE_PRIVATE);
			  // Missing key yields def. Colour defaults must match ShowActivity.SetFontColors.
			  return settings.getInt(String.valueOf(con)+loadstr, def);
	 }
	
	
   //for saving values into shared preferences
public void savepref(String saveinp,int inp)
{
	//saveinp=key name (prefixed with conind)  inp=value of variable which is going to be saved
	String sv=String.valueOf(conind)+saveinp;
		// We need an Editor object to make preference changes.
	SharedPreferences settings = getSharedPreferences("myprefs",MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	
	// The key format must match LoadPreferences and ShowActivity, or saved values are never found.
	editor.putInt(sv, inp);

		// Commit the edits!
	editor.commit();
}

public void savepref(String saveinp,String inp)
{
	String sv=String.valueOf(conind)+saveinp;
	SharedPreferences settings = getSharedPreferences("myprefs",MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putString(sv, inp);

		// Commit the edits!
	editor.commit();
}
  
  /**
   * bar değişince tepkisi ne olacak!
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress,
		boolean fromUser) {
	// Also fires for programmatic setProgress, since fromUser is not checked.
	if(first) return;
	switch (seekBar.getId()) {
	case R.id.seekBarRed1:
		fontred=progress;
		break;
	case R.id.seekBarGreen1:
		fontgreen=progress;
		break;
	case R.id.seekBarBlue1:
		fontblue=progress;
		break;
	case R.id.seekBarFontsize:
		fontsz=progress;
		break;
	}
	// setTextSize(float) uses sp units.
	testedit.setTextSize(fontsz);
	testedit.setTextColor( Color.argb( 255, fontred, fontgreen, fontblue ));
	// The labels read the bars, not the fields, so they stay right even while first is set.
	rv1.setText(String.valueOf(red1.getProgress()));
	gv1.setText(String.valueOf(green1.getProgress()));
	bv1.setText(String.valueOf(blue1.getProgress()));
	fv.setText(String.valueOf(fontsize.getProgress()));
  }
  @Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
  @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
  }

}
