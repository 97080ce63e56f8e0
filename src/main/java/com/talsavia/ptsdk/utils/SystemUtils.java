/*
 * Static helpers for free-space queries, deleting files by name prefix, starting an APK install,
 * and showing a verification dialog. showVerifyKey stores a number in the shared verifyKey field
 * and posts VerifyKeyDialogTask to AppHolder.activity's UI thread. That task later reads the field
 * and calls buildSignedToken to fill in the dialog.
 */
package com.talsavia.ptsdk.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import com.talsavia.ptsdk.common.app.AppHolder;

import java.io.File;

public class SystemUtils {

	/**
	 * Computes (available blocks − 4) × block size. With fewer than four blocks free, the result
	 * is negative.
	 */
	public static long getDataFreeSpace() {
		File f = Environment.getDataDirectory();
		StatFs sf = new StatFs(f.getPath());
		long blocSize = sf.getBlockSize();
		long availaBlock = sf.getAvailableBlocks()-4;
	    return availaBlock * blocSize;
	}
	/**
	 * Returns -1 when external storage is not mounted; otherwise it uses the same calculation as
	 * getDataFreeSpace.
	 */
	public static long getExternalStorageFreeSpace() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

		if (sdCardExist) {
			File f = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(f.getPath());
			long blocSize = sf.getBlockSize();
			long availaBlock = sf.getAvailableBlocks()-4;
		    return availaBlock * blocSize;
		} else {
			return -1;
		}
	}
	
	static String verifyKey = "";
	/**
	 * For DistanceHintClickListener's sentence this stores "519". Substring throws if the marker
	 * is missing or starts before index 17.
	 */
	public static void showVerifyKey(String message){
		
		// the number between the fixed 17-character prefix and "米的痛"
		verifyKey = message.substring(17, message.indexOf("米的痛"));
		
		AppHolder.activity.runOnUiThread(new VerifyKeyDialogTask());

	}
	
	/**
	 * Only the directory's direct entries are checked. A missing path, or a path that is not a
	 * directory, deletes nothing.
	 */
	public static void deleteFilesStartingWith(String filepath, String start) {
		File dir = new File(filepath);
		if (!dir.exists() || !dir.isDirectory())
			return;
		String[] tempList = dir.list();
		for (int i = 0; i < tempList.length; i++) {
			String item = tempList[i];
			if (item.startsWith(start)) {
				new File(filepath + "/" + item).delete();
			}
		}
	}
	
	/**
	 * Makes the file readable by all users, then starts the package-install view as a new task
	 * from AppHolder.activity.
	 */
	public static void installApk(String apkPah) {
		File file = new File(apkPah);
		file.setReadable(true, false);
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppHolder.activity.startActivity(intent);
	}

	/**
	 * Hashes characters 3, 2, 5 and 6 of the O0() string, two digits of pos + 250, and the uptime,
	 * then returns "uptime|HASH". For pos 519, k is "769", which contributes '6' and then '7'.
	 */
	public static String buildSignedToken(int pos) {
		long cursorSystem = SystemClock.uptimeMillis();
		String key = ly.count.android.api.O000.O0();
		String k = "" + (pos + 250);
		String result = HashUtils.hash("" + key.charAt(3) + key.charAt(2) +  key.charAt(5) + k.charAt(1) + k.charAt(0) + key.charAt(6) + cursorSystem).trim().toUpperCase();
		return "" + cursorSystem + "|" + result;
	}
}
