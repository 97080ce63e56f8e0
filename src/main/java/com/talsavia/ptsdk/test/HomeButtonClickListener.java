/*
 * Click listener that starts an activity by implicit action; the TestActivity it holds is not
 * finished, so it stays on the back stack.
 */
package com.talsavia.ptsdk.test;

import android.content.Intent;
import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {
	final TestActivity activity;

	HomeButtonClickListener(TestActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts the app's original main screen, the activity that takes "ptsdk.action.ORIGINAL_MAIN".
	 */
	public void onClick(View view) {
		this.activity.startActivity(new Intent("ptsdk.action.ORIGINAL_MAIN"));
	}
}
