/*
 * Like its parent, but after the parent's onCreate registers the activity, its window is set to
 * full screen.
 */
package com.talsavia.ptsdk.activity;

import android.os.Bundle;
import android.view.WindowManager;

public class GrapeFullBaseOriginalActivity extends GrapeBaseOriginalActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
}
