/*
 * Once the base onCreate has run, each SDK activity becomes AppHolder.activity, so the most
 * recently created one is held.
 */
package com.talsavia.ptsdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.talsavia.ptsdk.common.app.AppHolder;

public class GrapeBaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHolder.activity = this;
	}
}
