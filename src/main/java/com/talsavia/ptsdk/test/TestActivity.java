/*
 * Test screen on the activity_main layout that attaches listeners to its buttons, switches on
 * EventLogger, and lists the packages of the activities that answer the ptsdk.action.ORIGINAL_MAIN
 * action. Key, touch and generic motion events all go to EventLogger, with startButton as the view
 * passed along. Key presses stop after logging, while touch and generic motion events continue on
 * to the base class.
 */
package com.talsavia.ptsdk.test;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptsdk.activity.GrapeBaseActivity;
import com.talsavia.ptsdk.activity.MainCore;
import com.talsavia.ptsdk.utils.EventLogger;
import com.brarobex.catchthecat.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends GrapeBaseActivity {

	private TextView startButton;
	
	private Button homeButton;
	private TextView level4View;
    private Button level3Button;
    private Button level5Button;
    private Button level6Button;
	private TextView level2View;
	private Button exitButton;
	private int[] levelScores = new int[4];
	
	
	/**
	 * Adds one package name per matching activity, in the order the package manager returns them.
	 * A package with two matching activities therefore appears twice, and no matches gives an
	 * empty list.
	 */
	private ArrayList<String> getOriginalPackageNames() {
		ArrayList<String> result = new ArrayList<String>();
		Intent mainIntent = new Intent("ptsdk.action.ORIGINAL_MAIN", null);
		List<ResolveInfo> matches = getPackageManager().queryIntentActivities(mainIntent,
				0);
		for (int i = 0; i < matches.size(); i++)
			result.add(matches.get(i).activityInfo.packageName);
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		new MainCore();
		
		startButton = (TextView) this.findViewById(R.id.startButton);
		level4View = (TextView) findViewById(R.id.level4);
		level2View = (TextView) findViewById(R.id.level2);
		
		exitButton = (Button) findViewById(R.id.exitButton);
		exitButton.setOnTouchListener(new ExitButtonTouchListener(this));
		
		homeButton = (Button) this.findViewById(R.id.homeText);
		homeButton.setOnClickListener(new HomeButtonClickListener(this));
		level3Button = (Button) this.findViewById(R.id.level3);
		level3Button.setOnClickListener(new Level3ClickListener(this));
		level5Button = (Button) this.findViewById(R.id.level5);
		level5Button.setOnClickListener(new Level5ClickListener(this));
		
		level6Button = (Button) this.findViewById(R.id.level6);
		level6Button.setOnClickListener(new DistanceHintClickListener(this));
		
		EventLogger.init();
		EventLogger.setEnabled(true);
		EventLogger.setKey("xxccdd");

		
		// Each name is followed by a line break, so matches a and b show on separate lines with a
		// trailing break. An empty result shows "Empty" instead.
		ArrayList<String> array = getOriginalPackageNames();
		if (array.size() != 0)
		{
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < array.size(); ++i)
				buffer.append(array.get(i) +"\n");
			level2View.setText(buffer);
		}else
			level2View.setText("Empty");		
	}

	
	/**
	 * Both key handlers return true without calling super, so the base class never handles key
	 * presses on this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		EventLogger.logKeyEvent("TestActivity", event, startButton);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		EventLogger.logKeyEvent("TestActivity", event, startButton);
		return true;
	}
	
	/**
	 * Unlike the key handlers, this one passes the event on to the base class after logging and
	 * returns the base class's result.
	 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		EventLogger.logGenericMotionEvent("TestActivity", event, startButton);
		return super.onGenericMotionEvent(event);
	} 
	
	@Override
	public void onPause() {
		super.onPause();
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
	}

	/**
	 * The touch is logged first, and the base class's result then decides whether it counts as
	 * handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		EventLogger.logTouchEvent("TestActivity", event, startButton);
		
		return super.onTouchEvent(event);
	}
	
	
}
