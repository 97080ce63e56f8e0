/*
 * Main menu: onCreate sends clicks on the start, options and exit buttons to this activity's
 * onClick, then seeds the stored block count so later screens can read it. onClick opens the game,
 * opens the options screen, or closes the menu.
 */
package com.brarobex.catchthecat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Button startButton = (Button)findViewById(R.id.startButton);
		Button optionButton = (Button)findViewById(R.id.optionButton);
		Button exitButton = (Button)findViewById(R.id.exitButton);
		
		startButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		
		
		 String blocksKey = "com.brarobex.catchthecat.blocks";
		    SharedPreferences prefs = getSharedPreferences(
		      "com.brarobex.catchthecat", Context.MODE_PRIVATE);

		    // -1 marks a missing entry. On first launch 5 is written with a synchronous commit, so
		    // StartGame.getBlockedNumber gets 5 rather than -1 once this has run.
		    int blocks = prefs.getInt(blocksKey, -1);
		    if (blocks == -1) {
		      blocks = 5;
		      prefs.edit().putInt(blocksKey, blocks).commit();
		    }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startButton:
			Intent startIntent = new Intent(this, StartGame.class);
			startActivity(startIntent);
			break;
		case R.id.optionButton:
			Intent optIntent = new Intent(this, OptionsActivity.class);
			startActivity(optIntent);
			break;
		case R.id.exitButton:
			finish();
			break;
		default:
			break;
		}
	}
}
