/*
 * Formats key, touch and generic motion events into one line each and routes them through log,
 * which does nothing while disabled. The state is static and shared by every caller.
 */
package com.talsavia.ptsdk.utils;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Writes one signed log line per input event and shows it on a view, while enabled.
 */
public class EventLogger {

	private static boolean enabled;
	private static String key;

	/**
	 * Resets both shared settings: logging off, key empty.
	 */
	public static void init() {
		enabled = false;
		key = "";
	}

	public static void setEnabled(boolean enabled) {
		EventLogger.enabled = enabled;
	}

	public static void setKey(String key) {
		EventLogger.key = key;
	}

	public static void logKeyEvent(String tag, KeyEvent event, TextView view) {
		log(tag, "key " + event.getAction() + " " + event.getKeyCode(), view);
	}

	public static void logTouchEvent(String tag, MotionEvent event, TextView view) {
		log(tag, "touch " + event.getAction() + " " + event.getX() + "," + event.getY(), view);
	}

	public static void logGenericMotionEvent(String tag, MotionEvent event, TextView view) {
		log(tag, "motion " + event.getAction() + " " + event.getX() + "," + event.getY(), view);
	}

	private static void log(String tag, String line, TextView view) {
		if (!enabled)
			return;
		// The key is put in front of the line before hashing: key "k" and line "key 0 29" give
		// "key 0 29 " plus the hash of "kkey 0 29", while the view gets the unsigned line.
		Log.i(tag, line + " " + HashUtils.hash(key + line));
		view.setText(line);
	}
}
