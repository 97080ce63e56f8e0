/*
 * Runs the SDK's test screens under Device and reads what they show. These screens write each
 * input event into a text view, in the same form as EventLogger's lines, so the tests compare
 * those texts with the events Device sent.
 */
package com.talsavia.ptsdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.brarobex.catchthecat.R;
import com.brarobex.catchthecat.device.Device;
import com.talsavia.ptsdk.activity.GrapeFullBaseOriginalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

	private final Device device = new Device();

	private String text(int id) {
		return ((TextView) device.front().findViewById(id)).getText().toString();
	}

	@Test
	public void listsOriginalAppsAndShowsTheSignedKey() throws Exception {
		device.start(TestActivity.class.getName());
		// Every package name in the list ends with a newline; only this app is listed.
		assertEquals("com.brarobex.catchthecat\n", text(R.id.level2));
		device.play("@level6");
		ShadowAlertDialog dialog = shadowOf((AlertDialog) device.dialog());
		// The title carries 519, the number SystemUtilsTest passes to buildSignedToken; the
		// message is uptime digits, a bar and 32 upper-case hex digits.
		assertEquals("葡萄验证密钥:519", dialog.getTitle());
		assertTrue(dialog.getMessage().toString().matches("\\d+\\|[0-9A-F]{32}"));
	}

	@Test
	public void logsInputAndOpensTheOtherScreens() throws Exception {
		device.start(TestActivity.class.getName());
		device.play("600,600");
		// Action 1 is ACTION_UP, the later of the two events Device sends per touch, so the text
		// shows the last event only.
		assertEquals("touch 1 600.0,600.0", text(R.id.startButton));
		device.play("key:BACK");
		// Back is kept: TestActivity stays, and "key 1 4" is ACTION_UP of KEYCODE_BACK.
		assertTrue(device.front() instanceof TestActivity);
		assertEquals("key 1 4", text(R.id.startButton));

		device.play("@level3");
		device.play("@exitButton");
		assertEquals("Image is clicked", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		device.play("900,600");
		assertTrue(device.front() instanceof GrapeFullBaseOriginalActivity);
		device.play("key:BACK"); // one tap, one screen
		// One Back lands on TestActivity2, so a single activity was opened, and its text still
		// shows the touch that opened it.
		assertTrue(device.front() instanceof TestActivity2);
		assertEquals("touch 1 900.0,600.0", text(R.id.startButton));
		device.play("key:BACK");

		device.play("@level5");
		assertTrue(device.front() instanceof TestNativeActivity);
		device.play("@exitButton");
		assertEquals("Image is clicked", ShadowToast.getTextOfLatestToast());
		device.play("key:BACK");

		device.play("@exitButton");
		// TestActivity's exit button finishes it, and with nothing beneath it Device reports no
		// front activity.
		assertNull(device.front());
	}

	@Test
	public void homeOpensTheOriginalScreenWhichKeepsBack() throws Exception {
		device.start(TestActivity.class.getName());
		device.play("@homeText");
		// homeText's implicit action resolves to TestOriginalActivity, which keeps Back and logs
		// into level4 instead of startButton.
		assertTrue(device.front() instanceof TestOriginalActivity);
		device.play("key:BACK");
		assertTrue(device.front() instanceof TestOriginalActivity);
		assertEquals("key 1 4", text(R.id.level4));
		device.play("300,600");
		assertEquals("touch 1 300.0,600.0", text(R.id.level4));
	}
}
