/*
 * Click handler that passes a fixed sentence containing the distance 519 to
 * SystemUtils.showVerifyKey, which extracts that number and shows a dialog.
 */
package com.talsavia.ptsdk.test;

import android.view.View;

import com.talsavia.ptsdk.utils.SystemUtils;

class DistanceHintClickListener implements View.OnClickListener {
	final TestActivity activity;

	DistanceHintClickListener(TestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		SystemUtils
				.showVerifyKey("我刚在Hipster痛打模式中实现519米的痛打距离。这游戏真是太酷了");
	}
}
