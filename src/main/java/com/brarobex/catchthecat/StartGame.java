/*
 * Hosts the libGDX game under an ad banner: onCreate stacks the game view and an AdView in one
 * RelativeLayout. The game calls back through getBlockedNumber, getLocale and showAdMob. showAdMob
 * only posts a message, and the handler, created with this activity on the main thread, changes
 * the ad view there, because views may only be touched on the UI thread.
 */
package com.brarobex.catchthecat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Locale;

public class StartGame extends AndroidApplication {

	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		// The wake lock keeps the screen on during play. OpenGL ES 2.0 is libGDX's default.
		cfg.useWakelock = true;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Pins the banner to the bottom centre, over the game view that fills the rest of the
		// layout.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		

		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the ad view added after it is drawn on top.
		layout.addView(initializeForView(new MyGame(this, this), cfg));
		adView = new AdView(this);
		layout.addView(adView, params);
		setContentView(layout);

	}

	public String getLocale() {
		// Gives the language name in the device locale's own wording, for example English on an
		// English device.
		return Locale.getDefault().getDisplayLanguage();
	}

	public int getBlockedNumber() {
		String blocksKey = "com.brarobex.catchthecat.blocks";
		SharedPreferences prefs = getSharedPreferences(
				"com.brarobex.catchthecat", Context.MODE_PRIVATE);

		// Returns -1 if no screen has stored a count yet.
		int blocks = prefs.getInt(blocksKey, -1);
		return blocks;
	}

	public View getAd() {
		adView.setVisibility(1);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		return adView;
	}

	public void showAdMob(boolean show) {
		handler.sendEmptyMessage(show ? 1 : 0);
	}

	// what == 0 hides the ad, what == 1 shows it and loads a new one
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0) {

				adView.setVisibility(View.GONE);
			}
			if (msg.what == 1) {

				adView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest();

				adView.loadAd(adRequest);
			}

		}

	};
}
