/*
 * Walks the certification screens under Robolectric. Step A's next button finishes it and starts
 * step C, and step C's next button finishes it and starts the first profile screen. The two
 * warrant screens each show a two-page pager whose first page is an ImageView, and every action
 * button on the second page closes its screen. Robolectric records started intents without
 * launching them, so each next screen is set up by hand from its class.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.UserInfoOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CertTest extends AppTest {

	/**
	 * Returns the class name of the intent the activity started; getNextStartedActivity takes that
	 * intent off the recorded list, so a second call would see the one after it.
	 */
	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void stepAThenStepCLeadToTheProfile() {
		CertStepA a = Robolectric.setupActivity(CertStepA.class);
		a.findViewById(R.id.cert_step_a_next).performClick();
		assertTrue(a.isFinishing());
		assertEquals(CertStepC.class.getName(), next(a));
		CertStepC c = Robolectric.setupActivity(CertStepC.class);
		c.findViewById(R.id.cert_step_c_next).performClick();
		assertTrue(c.isFinishing());
		assertEquals(UserInfoOneActivity.class.getName(), next(c));
	}

	@Test
	public void theWarrantsShowTwoPagesAndTheirActionsClose() {
		CertCD cd = Robolectric.setupActivity(CertCD.class);
		ViewPager pager = (ViewPager) cd.findViewById(R.id.cert_cd_pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertTrue(CertCD.getPageViews(cd).get(0) instanceof ImageView);
		pager.setCurrentItem(1);
		cd.findViewById(R.id.cert_cd_action).performClick();
		assertTrue(cd.isFinishing());

		// CertDL has two action buttons; each is tried on a fresh screen because a click finishes
		// the screen it is on. Its pager is looked up under cert_cd_pager, the id CertCD's pager
		// uses.
		for (int action : new int[] { R.id.cert_dl_action_1st, R.id.cert_dl_action_2nd }) {
			CertDL dl = Robolectric.setupActivity(CertDL.class);
			pager = (ViewPager) dl.findViewById(R.id.cert_cd_pager);
			assertEquals(2, pager.getAdapter().getCount());
			assertTrue(CertDL.getPageViews(dl).get(0) instanceof ImageView);
			pager.setCurrentItem(1);
			dl.findViewById(action).performClick();
			assertTrue(dl.isFinishing());
		}
	}
}
