/*
 * Runs a welcome screen that records firstTimeLogin as yes through the inherited SavePreferences
 * and sets a bundled light font on two labels. Its two buttons either skip to the main menu or
 * open child_info.
 */
package com.teltenor.redaaa;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class screen1 extends SuperActivity {

	public void skipBtn(View view)
	{
		Intent i=new Intent(screen1.this,menu1.class);
		startActivity(i);
	}
	
	public void regBtn(View view)
	{
		Intent i=new Intent(screen1.this,child_info.class);
		startActivity(i);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen1);
		// Written on every creation of this screen, before either button is pressed.
		SavePreferences("firstTimeLogin", "yes", screen1.this);
		
		TextView tx=(TextView)findViewById(R.id.button3Text);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/GE SS Unique Light.ttf");
		tx.setTypeface(custom_font);
		
		TextView tx1=(TextView)findViewById(R.id.skipText);
		tx1.setTypeface(custom_font);
	}
}
