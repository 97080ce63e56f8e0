/*
 * Options screen that shows a toast when its exit image is pressed and opens
 * GrapeFullBaseOriginalActivity each time a touch on the activity itself ends. Every touch is
 * logged through EventLogger with startButton before that check. Key events go straight to the
 * base class.
 */
package com.talsavia.ptsdk.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptsdk.activity.GrapeBaseActivity;
import com.talsavia.ptsdk.activity.GrapeFullBaseOriginalActivity;
import com.talsavia.ptsdk.utils.EventLogger;
import com.brarobex.catchthecat.R;

public class TestActivity2 extends GrapeBaseActivity {

	private TextView startButton;
	
	private ImageView exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.options);
		
		startButton = (TextView) this.findViewById(R.id.startButton);
		
		exitButton = (ImageView) findViewById(R.id.exitButton);
		// The image's listener consumes its touches, so presses on it never reach this activity's
		// onTouchEvent and never launch the screen.
		exitButton.setOnTouchListener(new ImageTouchToastListener(this));

	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return super.onKeyUp(keyCode, event);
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
		EventLogger.logTouchEvent("TestActivity2", event, startButton);
		// A tap opens the screen once, when the finger lifts.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Intent intent = new Intent(this, GrapeFullBaseOriginalActivity.class);
			startActivity(intent);
		}
		return super.onTouchEvent(event);
	}
	
	
}
