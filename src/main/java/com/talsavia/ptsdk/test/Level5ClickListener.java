/*
 * Click listener that opens TestNativeActivity by explicit intent over its TestActivity, which is
 * not finished.
 */
package com.talsavia.ptsdk.test;

import android.content.Intent;
import android.view.View;

class Level5ClickListener implements View.OnClickListener {
	final TestActivity activity;

	Level5ClickListener(TestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.startActivity(new Intent(this.activity, TestNativeActivity.class));
	}
}
