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
	 * Shows a toast only on ACTION_DOWN (0), with LENGTH_SHORT (0).
	 */
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == 0)
			Toast.makeText(this.activity, "Image is clicked", 0).show();
			
		// Returning true for every action consumes the whole gesture, so the view's own touch
		// handling never runs.
		return true;
	}
}
