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
	 * Shows a toast only on ACTION_DOWN (0), with LENGTH_SHORT (0).
	 */
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		if (paramMotionEvent.getAction() == 0)
			Toast.makeText(this.activity, "Image is clicked", 0).show();

		// Returning true consumes every touch event on the image, so the view's own handling never
		// runs.
		return true;
	}
}
