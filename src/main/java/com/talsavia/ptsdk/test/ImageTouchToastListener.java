/*
 * Touch listener for TestActivity2's exit image that shows a toast on each press, using the
 * activity as the toast's context.
 */
package com.talsavia.ptsdk.test;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class ImageTouchToastListener implements View.OnTouchListener {
	final TestActivity2 activity;

	ImageTouchToastListener(TestActivity2 activity) {
		this.activity = activity;
	}

	/**
	 * Shows a short toast only on ACTION_DOWN.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			Toast.makeText(this.activity, "Image is clicked", Toast.LENGTH_SHORT).show();
			
		// Returning true consumes every touch, so the view's own onTouchEvent and click handling
		// never run for it.
		return true;
	}
}
