/*
 * Test screen on the win_layout layout, built on GrapeBaseOriginalActivity, that switches on
 * EventLogger and sends it key, touch and generic motion events, with level4View as the view
 * passed along. Key presses stop after logging, whereas touch and generic motion events continue
 * on to the base class.
 */
package com.talsavia.ptsdk.test;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.talsavia.ptsdk.activity.GrapeBaseOriginalActivity;
import com.talsavia.ptsdk.utils.EventLogger;
import com.brarobex.catchthecat.R;

public class TestOriginalActivity extends GrapeBaseOriginalActivity {

	private TextView startButton;
	
	private TextView level4View;
	private TextView level2View;
	private int[] scores = new int[4];
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.win_layout);
		
		startButton = (TextView) this.findViewById(R.id.startButton);
		level4View = (TextView) findViewById(R.id.level4);
		level2View = (TextView) findViewById(R.id.level2);
		
		// Uses the same logger setup and key string as TestActivity.
		EventLogger.init();
		EventLogger.setEnabled(true);
		EventLogger.setKey("xxccdd");
	}

	/**
	 * Both key handlers return true without calling super, so the base class never handles key
	 * presses here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		EventLogger.logKeyEvent("TestOriginalActivity", event, level4View);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		EventLogger.logKeyEvent("TestOriginalActivity", event, level4View);
		return true;
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		EventLogger.logGenericMotionEvent("TestOriginalActivity", event, level4View);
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		EventLogger.logTouchEvent("TestOriginalActivity", event, level4View);
		return super.onTouchEvent(event);
	}
	
	
}
