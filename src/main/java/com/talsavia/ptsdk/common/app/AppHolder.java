/*
 * Null until a GrapeBaseActivity is created; each later creation overwrites it.
 */
package com.talsavia.ptsdk.common.app;

import android.app.Activity;

/**
 * Holds the SDK's current activity, on which SystemUtils shows its dialog and starts the
 * installer.
 */
public class AppHolder {
	public static Activity activity;
}
