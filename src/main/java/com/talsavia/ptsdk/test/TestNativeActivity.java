/*
 * Test screen built on GrapeBaseNativeActivity that reuses the activity_main layout but wires only
 * its exit button, which shows a toast on press. Touch events are logged under the tag
 * TestNativeActivity2 with startButton, and every other handler just defers to the base class.
 */
package com.talsavia.ptsdk.test;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.talsavia.ptsdk.activity.GrapeBaseNativeActivity;
import com.talsavia.ptsdk.utils.EventLogger;
import com.brarobex.catchthecat.R;

public class TestNativeActivity extends GrapeBaseNativeActivity {

	private TextView startButton;
	private Button exitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		
		
		startButton = (TextView) this.findViewById(R.id.startButton);

		exitButton = (Button) findViewById(R.id.exitButton);
		// This listener returns true, so touches on the exit button never reach this activity's
		// onTouchEvent or its logging.
		exitButton.setOnTouchListener(new NativeImageTouchListener(this));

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
		EventLogger.logTouchEvent("TestNativeActivity2", event, startButton);

		return super.onTouchEvent(event);
	}

}
