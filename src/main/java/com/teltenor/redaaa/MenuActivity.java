/*
 * Shows the menu layout, gives eight of its labels one font from the app's assets, and starts a
 * different screen from each click handler. Each handler is public, returns void and takes a View,
 * the form Android's onClick layout attribute needs. None adds extras to its Intent, so each
 * screen opens with no data.
 */
package com.teltenor.redaaa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MenuActivity extends Activity {
	
	public void button1_click(View view) {
		Intent i = new Intent(this, Button1Activity.class);
		startActivity(i);
	}
	
	public void button22_click(View view) {
		Intent i = new Intent(this, Button22Activity.class);
		startActivity(i);
	}
	
	public void button3_click(View view) {
		Intent i = new Intent(this, Button3Activity.class);
		startActivity(i);
	}
	
	public void button4_click(View view) {
		Intent i = new Intent(this, Button4Activity.class);
		startActivity(i);
	}
	
	public void button6_click(View view) {
		Intent i = new Intent(this, Button6Activity.class);
		startActivity(i);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById finds these views only after it is
        // inflated.
        setContentView(R.layout.activity_menu);
        
        ///////////////////labels font////////////////////
        TextView tx = (TextView) findViewById(R.id.button1);
        // One Typeface is created here and shared by all eight labels, so the asset is read once.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/GE SS Unique Light.ttf");

        // Each id must name a TextView or a subclass of it, or the cast throws.
        tx.setTypeface(custom_font);
        
        TextView tx1 = (TextView) findViewById(R.id.button2Text);
        tx1.setTypeface(custom_font);
        
        TextView tx2 = (TextView) findViewById(R.id.button3Text);
        tx2.setTypeface(custom_font);
        
        TextView tx3 = (TextView) findViewById(R.id.button4Text);
        tx3.setTypeface(custom_font);
        
        TextView tx4 = (TextView) findViewById(R.id.button5Text);
        tx4.setTypeface(custom_font);
        
        TextView tx5 = (TextView) findViewById(R.id.button6);
        tx5.setTypeface(custom_font);
        
        TextView tx6 = (TextView) findViewById(R.id.pdf1Text);
        tx6.setTypeface(custom_font);
        
        TextView tx7 = (TextView) findViewById(R.id.pdf2Text);
        tx7.setTypeface(custom_font);
        
        
    }
}
