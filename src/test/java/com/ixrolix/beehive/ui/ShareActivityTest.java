/*
 * Tests the share screen. It collects the text of every TextView under the content view and checks
 * that the title is among them. It then clicks the back button, found by its label, and expects
 * the activity to finish.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrolix.beehive.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ShareActivityTest extends AppTest {

	/**
	 * Depth-first walk. A Button is also a TextView, so its label is collected, and both type
	 * checks can apply to the same view.
	 */
	private static void texts(View view, List<String> texts) {
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), texts);
	}

	@Test
	public void showsItsLayoutAndGoesBack() {
		ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
		List<String> texts = new ArrayList<String>();
		texts(activity.findViewById(android.R.id.content), texts);
		// The collected list is the failure message, so a missing title shows what was found
		// instead.
		assertTrue(texts.toString(), texts.contains("分享"));
		// Only touchable views are searched. Every button labeled 返回 is clicked.
		for (View view : activity.findViewById(android.R.id.content).getTouchables())
			if (view instanceof Button && "返回".equals(((Button) view).getText().toString()))
				view.performClick();
		assertTrue(activity.isFinishing());
	}
}
