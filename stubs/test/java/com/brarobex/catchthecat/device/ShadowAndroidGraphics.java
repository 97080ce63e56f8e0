// Stands in for the phone's OpenGL ES, with NoGL: libGDX's EGL check is answered yes, and the
// frames that the game asks for are noted for Device, which draws them.
package com.brarobex.catchthecat.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

	/** When a frame was last asked for, in milliseconds. */
	static volatile long requested;

	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	public void requestRendering() {
		// Only the time is noted here, whereas libGDX passes the request on to its GL view.
		requested = System.currentTimeMillis();
	}
}
