/*
 * Drives the navigation screen from a baton started with one stop, and checks what it says by
 * reading the log entries Robolectric keeps under the SpeechSynthesizer tag. The second test
 * brings the screen back with a new intent while the navigator has no path yet. It then checks
 * that the announcement for the longer route comes only after the main looper runs.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.ixrolix.beehive.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The turn-by-turn screen: guidance on the calculated route, spoken through TTSController. */
public class SimpleNaviTest extends AppTest {

	/**
	 * Collects the message of each entry logged under the SpeechSynthesizer tag, in log order. The
	 * tests count each one as a spoken sentence, so the list accumulates across a test.
	 */
	private static List<String> spoken() {
		List<String> texts = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer"))
			texts.add(item.msg);
		return texts;
	}

	@Test
	public void guidesAlongTheCalculatedRouteAndSpeaks() throws Exception {
		BatonActivity baton = BatonTest.openBaton();
		BatonTest.addStop(baton, "天坛");
		BatonTest.start(baton);
		// The baton's start leaves the navigation intent queued on its shadow, and the screen is
		// built from that intent.
		Intent intent = shadowOf(baton).getNextStartedActivity();
		ActivityController<SimpleNaviActivity> navi = Robolectric.buildActivity(SimpleNaviActivity.class, intent).setup();
		assertEquals("[开始导航，全程3.0公里，约6分钟]", spoken().toString());
		navi.pause().stop().destroy();
	}

	@Test
	public void broughtBackBeforeTheNextRouteIsReadyItWaitsForIt() throws Exception {
		BatonActivity baton = BatonTest.openBaton();
		BatonTest.addStop(baton, "天坛");
		BatonTest.start(baton);
		ActivityController<SimpleNaviActivity> navi = Robolectric.buildActivity(SimpleNaviActivity.class,
				shadowOf(baton).getNextStartedActivity()).setup();
		// Moves the main looper's clock thirty seconds ahead and runs any task that falls due in
		// that time. This happens before a second stop is added.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		BatonTest.addStop(baton, "前门");
		baton.start(null);
		// The route to the added stop is not calculated yet, so the new intent reaches a screen
		// whose navigator has no path.
		assertNull(AMapNavi.getInstance(baton).getNaviPath());
		navi.newIntent(shadowOf(baton).getNextStartedActivity());
		// Only the first announcement is logged at the moment the intent arrives. Idling the
		// looper runs the posted work that speaks for the new 4.8 km route.
		assertEquals(1, spoken().size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, spoken().size());
		assertEquals("开始导航，全程4.8公里，约8分钟", spoken().get(1));
		navi.pause().stop().destroy();
	}
}
