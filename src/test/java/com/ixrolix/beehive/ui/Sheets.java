/*
 * Test helper that taps an action sheet item by its text. It runs pending main-looper work so the
 * sheet is shown, then searches the window's view tree for a clickable TextView with exactly that
 * text. It clicks that view and runs the looper again so the click's effects are applied.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Picks an item of the action sheet an activity shows, as the user taps it. */
public class Sheets {

	public static void choose(Activity activity, String item) {
		shadowOf(Looper.getMainLooper()).idle();
		View button = find(activity.getWindow().getDecorView(), item);
		if (button == null)
			fail("no sheet item " + item);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static View find(View view, String text) {
		if (view instanceof TextView && view.isClickable() && text.equals(((TextView) view).getText().toString()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
