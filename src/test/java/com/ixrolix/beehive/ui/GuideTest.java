/*
 * Tests that the two-page guide opens the home screen from the start button on its second page,
 * finishes, and records the `is_first` flag in the "config" preferences.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GuideTest extends AppTest {

	@Test
	public void theStartButtonOnThePageTwoOpensHome() throws Exception {
		GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		pager.setCurrentItem(1);
		// Idling lets the page change settle, so the second page's views exist before `btn_start`
		// is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pager.findViewById(R.id.btn_start).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		// Defaults to false, so the assertion passes only if the guide wrote true.
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getBoolean("is_first", false));
	}
}
