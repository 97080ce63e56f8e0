/*
 * Drives the menu and options screens through Device and checks the stone count they store in
 * shared preferences, under the same key that GameTest writes.
 */
package com.brarobex.catchthecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarobex.catchthecat.device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private final Device device = new Device();

	/**
	 * -1 means the key was never written, so the first test also shows that the menu itself stores
	 * the count.
	 */
	static int storedBlocks() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.brarobex.catchthecat",
				Context.MODE_PRIVATE).getInt("com.brarobex.catchthecat.blocks", -1);
	}

	@Test
	public void menuStoresFiveAndOpensEachScreen() throws Exception {
		assertTrue(device.start(null) instanceof MainActivity);
		// Merely starting the launcher activity stores 5.
		assertEquals(5, storedBlocks());
		device.play("@optionButton");
		assertTrue(device.front() instanceof OptionsActivity);
		// Back returns to the menu before each next button is pressed; exitButton then leaves no
		// activity open.
		device.play("key:BACK");
		device.play("@startButton");
		assertTrue(device.front() instanceof StartGame);
		device.play("key:BACK");
		device.play("@exitButton");
		assertNull(device.front());
	}

	@Test
	public void optionsStoreTheChosenCount() throws Exception {
		device.start(null);
		device.play("@optionButton");
		// level3 stores 3 and shows it in textView2; images level1 to level3 are then fully opaque
		// (255) and level4 to level10 are at alpha 40.
		device.play("@level3");
		assertEquals(3, storedBlocks());
		assertEquals("3", ((TextView) device.front().findViewById(R.id.textView2)).getText().toString());
		for (int i = 1; i <= 10; i++) {
			int id = device.front().getResources().getIdentifier("level" + i, "id", "com.brarobex.catchthecat");
			assertEquals(i <= 3 ? 255 : 40, ((ImageView) device.front().findViewById(id)).getImageAlpha());
		}
		// homeText returns to the menu, and the options screen that opens next shows the stored 3
		// again.
		device.play("@homeText");
		assertTrue(device.front() instanceof MainActivity);
		device.play("@optionButton");
		assertEquals("3", ((TextView) device.front().findViewById(R.id.textView2)).getText().toString());
	}
}
