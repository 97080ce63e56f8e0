/*
 * Touch listener for TestNativeActivity's exit button that shows a toast on each press, using the
 * activity as the toast's context.
 */
package com.talsavia.ptsdk.test;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class NativeImageTouchListener implements View.OnTouchListener {
	final TestNativeActivity activity;

	NativeImageTouchListener(TestNativeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows a short toast only on ACTION_DOWN.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			Toast.makeText(this.activity, "Image is clicked", Toast.LENGTH_SHORT).show();

		// Returning true consumes every touch, so the button's own onTouchEvent and click handling
		// never run for it.
		return true;
	}
}
