/*
 * Checks SystemUtils and the SDK's hashing and event logging under Robolectric, whose shadows fake
 * storage statistics, mount state, started activities and the log.
 */
package com.talsavia.ptsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.talsavia.ptsdk.activity.GrapeFullBaseOriginalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void freeSpaceHoldsBackFourBlocks() {
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000, 1000, 1000);
		// Four blocks of 4096 bytes are held back: 1000 free and available blocks give 996 times
		// 4096.
		assertEquals(996L * 4096, SystemUtils.getDataFreeSpace());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2000, 10, 10);
		// Ten blocks free on mounted external storage leave six.
		assertEquals(6L * 4096, SystemUtils.getExternalStorageFreeSpace());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// -1 when external storage is not mounted.
		assertEquals(-1, SystemUtils.getExternalStorageFreeSpace());
	}

	@Test
	public void deletesTopLevelEntriesWithThePrefix() throws Exception {
		File old = folder.newFile("update_1.apk");
		File kept = folder.newFile("notes.txt");
		File nested = new File(folder.newFolder("cache"), "update_2.apk");
		assertTrue(nested.createNewFile());
		// Only the root's own entries are matched: a prefixed file in a subfolder and an
		// unprefixed file at the root both survive.
		SystemUtils.deleteFilesStartingWith(folder.getRoot().getPath(), "update_");
		assertFalse(old.exists());
		assertTrue(kept.exists());
		assertTrue(nested.exists());
	}

	@Test
	public void installsThroughThePackageInstaller() throws Exception {
		// Setting up this activity makes it AppHolder.activity, so the installer intent is
		// recorded on it.
		Activity activity = Robolectric.setupActivity(GrapeFullBaseOriginalActivity.class);
		File apk = folder.newFile("game.apk");
		SystemUtils.installApk(apk.getPath());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(apk), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// The flags are exactly FLAG_ACTIVITY_NEW_TASK, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void signsWithTheMd5OfTheKeyAndUptime() {
		// A known MD5 digest, which pins HashUtils to lower-case hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hash("abc"));
		String[] token = SystemUtils.buildSignedToken(519).split("\\|");
		// Robolectric's clock stands still unless advanced, so the uptime read here equals the one
		// in the token.
		assertEquals(Long.toString(android.os.SystemClock.uptimeMillis()), token[0]);
		// The token uses upper-case hex, unlike HashUtils.hash, which gives lower-case.
		assertTrue(token[1].matches("[0-9A-F]{32}"));
	}

	@Test
	public void eventLoggerSignsLinesOnlyWhileEnabled() {
		TextView view = new TextView(Robolectric.setupActivity(GrapeFullBaseOriginalActivity.class));
		KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		// init turns logging off, so nothing reaches the view or the log.
		EventLogger.init();
		EventLogger.logKeyEvent("tag", key, view);
		assertEquals("", view.getText().toString());
		assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
		EventLogger.setEnabled(true);
		EventLogger.setKey("k");
		EventLogger.logKeyEvent("tag", key, view);
		// ACTION_DOWN is 0 and KEYCODE_A is 29.
		assertEquals("key 0 29", view.getText().toString());
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("tag").get(0);
		assertEquals(Log.INFO, item.type);
		// The signature hashes the key followed directly by the line, "k" plus "key 0 29".
		assertEquals("key 0 29 " + HashUtils.hash("kkey 0 29"), item.msg);
	}
}
