/*
 * Click listener that opens TestActivity2 by explicit intent over the TestActivity it holds, which
 * stays open beneath it.
 */
package com.talsavia.ptsdk.test;

import android.content.Intent;
import android.view.View;

class Level3ClickListener implements View.OnClickListener {
	final TestActivity activity;

	Level3ClickListener(TestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.startActivity(new Intent(this.activity, TestActivity2.class));
	}
}
