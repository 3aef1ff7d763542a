/*
 * Keeps the open screens as a stack of ActivityControllers with the top one last. Each turn of the
 * loop advances the main looper by 100 ms, draws the top window, prints the screen if its text
 * changed and prints any new toasts. It then pushes the next started activity or pops a finishing
 * one. The loop ends when time runs out or the stack is empty.
 */
package com.ixrolix.beehive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

/**
 * The README's start command (no test: surefire does not pick it up). It starts the backend
 * stand-in on loopback, launches StartActivity under Robolectric as the launcher would, and lets
 * the app run on for launcher.seconds (30): the clock follows real time, the screen is drawn,
 * started activities are brought up and finished ones closed. Each screen it reaches is printed
 * with its visible texts, and each toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/**
	 * Runs the class through JUnitCore so the app can be started from a plain main; the exit code
	 * is 0 only when the run succeeded.
	 */
	public static void main(String[] args) {
		System.exit(new JUnitCore().run(Launcher.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Backend.startForApp();
		System.out.println("backend on " + System.getProperty("ixrolix.server"));
		List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
		screens.add(Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).setup());
		String shown = null;
		int toasts = 0;
		// The duration comes from the launcher.seconds system property, default 30, giving an end
		// 30000 ms after now.
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launcher.seconds", 30);
		while (System.currentTimeMillis() < end && !screens.isEmpty()) {
			// Moves the looper clock 100 ms per turn; with the 100 ms sleep at the end of the
			// loop, simulated time keeps close to real time and threads have time to reply.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Activity top = screens.get(screens.size() - 1).get();
			View window = top.getWindow().getDecorView();
			// The window has zero width before its first layout, and createBitmap needs positive
			// sizes, so drawing waits until then.
			if (window.getWidth() > 0)
				window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
			String screen = top.getClass().getSimpleName() + ": " + texts(window, new StringBuilder());
			// Prints only when the top class or its visible texts change, so a still screen is
			// printed once.
			if (!screen.equals(shown))
				System.out.println("== " + (shown = screen));
			List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
			// toasts counts how many have been printed; starting from it prints only the toasts
			// shown since the last turn.
			for (; toasts < shownToasts.size(); toasts++)
				System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(shownToasts.get(toasts)), "text"));
			Intent next = shadowOf(top).getNextStartedActivity();
			if (next != null) {
				// The covering screen is paused and stopped before the new one is set up, in the
				// order the system uses.
				screens.get(screens.size() - 1).pause().stop();
				screens.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
			} else if (top.isFinishing()) {
				screens.remove(screens.size() - 1).destroy();
				if (!screens.isEmpty())
					screens.get(screens.size() - 1).restart().start().resume();
			}
			Thread.sleep(100);
		}
	}

	private static String texts(View view, StringBuilder out) {
		// Walks the view tree depth-first and keeps only TextViews that are shown, have a visible
		// area on screen and have text, joined by " | ".
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0)
			out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
		}
		return out.toString();
	}
}
