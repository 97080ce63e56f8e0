/*
 * Lets the player pick how many blocks, 1 to 10, the game uses. onCreate loads the stored count,
 * seeding 5 if it is absent, shows it in textView2 and dims the level images above it. Each tap on
 * a level image stores that number, updates the label and re-runs recalculate. The choice is kept
 * in the blocks field and in the preferences file that MainActivity and StartGame also read.
 */
package com.brarobex.catchthecat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class OptionsActivity extends Activity implements View.OnClickListener {
	TextView tv;
	int blocks;
	SharedPreferences prefs;
	 String blocksKey = "com.brarobex.catchthecat.blocks";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		
		
		
		 prefs = getSharedPreferences(
			      "com.brarobex.catchthecat", Context.MODE_PRIVATE);
		
		 // Uses the same -1 sentinel and default of 5 as MainActivity, so either screen can be the
		 // first to run.
		 blocks = prefs.getInt(blocksKey, -1);
	    tv = (TextView) findViewById(R.id.textView2);
	    
	    if (blocks == -1) {
		      blocks = 5;
		      prefs.edit().putInt(blocksKey, blocks).commit();
		      tv.setText(blocks+"");

	    }
	    else{
	    	tv.setText(blocks+"");
	    }
	    recalculate();
	    
	  // The ten images are looked up by name, level1 to level10, through getResId rather than
	  // through R.id constants.
	  for(int i=1;i<=10;i++){
	      ImageView image = (ImageView)findViewById(getResId("level"+i, this));
	      
	      image.setOnClickListener(this);
	    }
	  
	  TextView home = (TextView)findViewById(R.id.homeText);
	    home.setOnClickListener(this);
	}


	
	// Levels up to the chosen block count are opaque, the rest are faded
	private void recalculate() {
		
		 // All ten images are reset to full opacity first, so that choosing a lower count undims
		 // images that an earlier, higher choice left faded.
		 for(int i=1;i<=10;i++){
		      ImageView image = (ImageView)findViewById(getResId("level"+i, this));
		      image.setAlpha(255);
		    }
		 
		 // For blocks 3, levels 4 to 10 get alpha 40; for blocks 10 this loop runs zero times.
		 for(int i=blocks+1;i<=10;i++){
		      ImageView image = (ImageView)findViewById(getResId("level"+i, this));
		      image.setAlpha(40);
		    }
		
	}
	@Override
	public void onClick(View v) {
			switch (v.getId()) {
			case R.id.homeText:
				finish();
				break;
			// Each case stores the count before calling recalculate, so reopening the screen shows
			// the same choice.
			case R.id.level1:
				blocks=1;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level2:
				blocks=2;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level3:
				blocks=3;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level4:
				blocks=4;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level5:
				blocks=5;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level6:
				blocks=6;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level7:
				blocks=7;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level8:
				blocks=8;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level9:
				blocks=9;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;

			case R.id.level10:
				blocks=10;
				prefs.edit().putInt(blocksKey, blocks).commit();
				tv.setText(blocks+"");
				recalculate();
				break;
			default:
				break;
			}
		}
	
	/**
	 * Resolves an id resource by its name in this app's package; getIdentifier returns 0 when no
	 * such name exists.
	 */
	public int getResId(String variableName, Context context) {
	    return context.getResources().getIdentifier(variableName, "id", context.getPackageName());
	}
}
