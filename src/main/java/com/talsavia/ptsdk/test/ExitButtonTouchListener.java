/*
 * Touch listener that closes the TestActivity it was built with.
 */
package com.talsavia.ptsdk.test;

import android.view.MotionEvent;
import android.view.View;

class ExitButtonTouchListener implements View.OnTouchListener {
	final TestActivity activity;

	ExitButtonTouchListener(TestActivity activity) {
		this.activity = activity;
	}

	/**
	 * Closes TestActivity when the touch ends. TestActivity swallows Back, so this is its way out.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			this.activity.finish();
		// Returning true for the down event is what lets the up event arrive here; it also keeps
		// the view from handling any touch itself.
		return true;
	}
}
