// Stand-in for the phone, run under Robolectric, the app's host. It starts the manifest's
// launcher activity (or the declared one that -Dactivity names) the way the launcher does, plays
// the steps that -Dsteps gives, and prints what shows after each. For a libGDX screen it also
// plays the GL thread, drawing through NoGL.
//   mvn -q test -Dtest=Device -Dsteps="@optionButton @level3 key:BACK"
// Steps: @NAME touches the centre of the view with that id (in the showing dialog, else in the
// front activity; android's ids, such as button1, too); X,Y touches the screen at that pixel;
// key:NAME presses KEYCODE_NAME.
package com.brarobex.catchthecat.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class Device {

	private final Application app = RuntimeEnvironment.getApplication();
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final Set<AndroidGraphics> surfaces = new HashSet<>();

	@Test
	public void run() throws Exception {
		ShadowLog.stream = new PrintStream(System.out, true) {
			@Override
			public void println(String line) {
				// Only lines that the app's own code logs: the frame that called android.util.Log.
				StackTraceElement[] frames = new Throwable().getStackTrace();
				int i = frames.length - 1;
				while (i > 0 && !frames[i - 1].getClassName().equals("android.util.Log"))
					i--;
				String caller = frames[i].getClassName();
				if (i > 0 && (caller.startsWith("com.brarobex.") || caller.startsWith("com.talsavia.")))
					super.println(line);
			}
		};
		start(System.getProperty("activity"));
		System.out.println(screen());
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			System.out.println("> " + step);
			play(step);
			System.out.println(screen());
		}
	}

	/** Starts the named activity, or the launcher's when the name is null, as the launcher does. */
	public Activity start(String activity) throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PackageManager packages = app.getPackageManager();
		if (activity == null)
			activity = packages.queryIntentActivities(intent.setPackage(app.getPackageName()), 0)
					.get(0).activityInfo.name;
		ComponentName component = new ComponentName(app, activity);
		packages.getActivityInfo(component, 0); // only a declared activity starts
		open(intent.setComponent(component));
		settle();
		return front();
	}

	/** Plays one step, then lets the app settle. */
	public void play(String step) throws Exception {
		if (step.startsWith("@")) {
			Dialog dialog = dialog();
			View root = dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView();
			int id = app.getResources().getIdentifier(step.substring(1), "id", app.getPackageName());
			if (id == 0) // a framework view, such as an alert's button1
				id = app.getResources().getIdentifier(step.substring(1), "id", "android");
			View view = root.findViewById(id);
			if (view == null)
				throw new IllegalArgumentException("no view " + step + " shows");
			int[] at = new int[2];
			view.getLocationInWindow(at);
			touch(dialog, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
		} else if (step.startsWith("key:")) {
			int code = KeyEvent.keyCodeFromString("KEYCODE_" + step.substring(4));
			// Keys go to the front activity even while a dialog shows, whereas Android delivers
			// them to the focused dialog window.
			front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		} else {
			String[] xy = step.split(",");
			touch(null, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
		}
		settle();
	}

	/** Touches down, then up, at a point of the dialog's window or else the front activity's. */
	private void touch(Dialog dialog, float x, float y) {
		long time = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Robolectric's clock does not move during this loop, so down and up carry the same
			// time, unlike a real tap, whose up comes later.
			MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
			if (dialog != null)
				dialog.dispatchTouchEvent(event);
			else
				front().dispatchTouchEvent(event);
			event.recycle();
		}
	}

	public Activity front() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** The dialog that shows, or null. */
	public Dialog dialog() {
		// Only the latest dialog is considered, though Android can show several at once.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Runs the main looper, opens what was started, closes what finished, draws the game. */
	private void settle() throws Exception {
		for (boolean busy = true; busy; ) {
			draw();
			shadowOf(Looper.getMainLooper()).idle();
			busy = false;
			for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; busy = true)
				open(intent);
			for (; front() != null && front().isFinishing(); busy = true)
				close();
		}
	}

	private void open(Intent intent) throws Exception {
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (info == null) {
				System.out.println("no activity takes " + intent);
				return;
			}
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		}
		if (front() != null)
			lifecycle(stack.peek(), () -> stack.peek().pause().stop());
		Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
		// Every started intent pushes a new instance here, whatever its flags or the activity's
		// launch mode, both of which Android honours.
		stack.push(Robolectric.buildActivity(type, intent).setup());
	}

	private void close() throws InterruptedException {
		ActivityController<? extends Activity> finished = stack.pop();
		// The finished activity is destroyed before the one beneath restarts; Android resumes the
		// one beneath first, then stops and destroys the finished one.
		lifecycle(finished, () -> finished.pause().stop().destroy());
		if (front() != null)
			stack.peek().restart().resume().visible();
	}

	/**
	 * Runs a lifecycle change. libGDX's pause and destroy wait until its GL thread has drawn a
	 * frame, so for a game a GL thread draws while the change runs.
	 */
	private void lifecycle(ActivityController<? extends Activity> controller, Runnable change)
			throws InterruptedException {
		if (!(controller.get() instanceof AndroidApplication)) {
			change.run();
			return;
		}
		AndroidGraphics graphics = (AndroidGraphics) ((AndroidApplication) controller.get()).getGraphics();
		AtomicBoolean done = new AtomicBoolean();
		Thread gl = new Thread(() -> {
			while (!done.get()) {
				graphics.onDrawFrame((GL10) NoGL.GL);
				SystemClock.sleep(5);
			}
		});
		gl.start();
		try {
			change.run();
		} finally {
			done.set(true);
			gl.join();
		}
	}

	/**
	 * Plays the GL thread for a game in front: brings up its surface once at the GL view's laid-out
	 * size, then draws until no frame was asked for in the last half second.
	 */
	private void draw() throws InterruptedException {
		if (!(front() instanceof AndroidApplication))
			return;
		AndroidGraphics graphics = (AndroidGraphics) ((AndroidApplication) front()).getGraphics();
		if (surfaces.add(graphics)) {
			shadowOf(Looper.getMainLooper()).idle();
			graphics.setGL20((GL20) NoGL.GL);
			View view = graphics.getView();
			// onSurfaceCreated is never called here; a real GLSurfaceView calls it before the
			// first onSurfaceChanged.
			graphics.onSurfaceChanged((GL10) NoGL.GL, view.getWidth(), view.getHeight());
		}
		do {
			graphics.onDrawFrame((GL10) NoGL.GL);
			Thread.sleep(20);
		} while (System.currentTimeMillis() - ShadowAndroidGraphics.requested < 500);
	}

	/** What shows: the front activity, its views with ids, the dialog and the latest toast. */
	private String screen() {
		if (front() == null)
			return "the app is closed";
		StringBuilder out = new StringBuilder(front().getClass().getName()).append('\n');
		views(front().getWindow().getDecorView(), out);
		Dialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog");
			if (dialog instanceof AlertDialog) {
				ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
				out.append(" \"").append(alert.getTitle()).append("\": ").append(alert.getMessage());
			}
			out.append('\n');
			views(dialog.getWindow().getDecorView(), out);
		}
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null)
			out.append("toast: ").append(toast).append('\n');
		return out.toString();
	}

	private void views(View view, StringBuilder out) {
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
			out.append("  ").append(app.getResources().getResourceEntryName(view.getId()));
			if (view instanceof TextView)
				out.append(" \"").append(((TextView) view).getText()).append('"');
			Drawable background = view.getBackground();
			int resource = background == null ? 0 : shadowOf(background).getCreatedFromResId();
			if (resource >>> 24 == 0x7f)
				out.append(" background ").append(app.getResources().getResourceEntryName(resource));
			out.append('\n');
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				views(((ViewGroup) view).getChildAt(i), out);
	}
}
