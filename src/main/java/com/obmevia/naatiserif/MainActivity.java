/*
 * Lists every file found in the six asset folders as one row each and, on a tap, starts
 * ShowActivity with that file's name and the 1-based number of its folder.
 */
package com.obmevia.naatiserif;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the text assets; a tap opens ShowActivity on the chosen one.
 */
public class MainActivity extends ListActivity {

	// Asset folders in the idx order of ShowActivity.getTextFileFromAsset (idx 1 to 6).
	String[] folders={"datazafer","datadiger","english","arabic","persian","urdu"};
	/**
	 * files and idxs are parallel: entry n of each describes list row n, so they must always be
	 * appended together.
	 */
	ArrayList<String> files=new ArrayList<String>();
	ArrayList<Integer> idxs=new ArrayList<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			for(int i=0;i<folders.length;i++)
				for(String f:getAssets().list(folders[i])){
					files.add(f);
					// Store i+1 rather than i, so urdu, at array index 5, is sent as folder 6.
					idxs.add(i+1);
				}
		} catch (IOException e) {
			// If listing fails, rows already added stay and are still shown.
			e.printStackTrace();
		}
		setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,files));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i=new Intent(this,ShowActivity.class);
		i.putExtra("filename",files.get(position));
		i.putExtra("idx",(int)idxs.get(position));
		startActivity(i);
	}
}
