// Stand-in for the ad service's banner view, which is not served here and is not rebuilt: a
// view that shows no ad.
package com.google.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the request; the library's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
