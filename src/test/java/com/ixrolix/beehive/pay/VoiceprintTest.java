/*
 * Tests voiceprint enrolment and holds helpers that VoiceVerificationTest shares. touch sends one
 * touch event, start creates and resumes a screen, wentOn steps the main looper until a screen
 * finishes and returns the class it started, and enrol runs every round of the input screen with
 * the button held. The tests walk the start, wait, input and finish screens, and check that
 * pressing and releasing twice before the rounds are done leads to the failure screen, after which
 * a fresh enrolment still completes.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

public class VoiceprintTest extends SignedInTest {

	static void touch(View button, int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, at point (1,1) with meta state 0; down and up are
		// separate calls so a test can hold the button across other work.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}

	static <T extends Activity> ActivityController<T> start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup();
	}

	/**
	 * Runs the app's turns one at a time until the screen finishes, then lets it be destroyed as
	 * the system does, and tells the screen it went on to.
	 */
	static String wentOn(ActivityController<? extends Activity> screen) throws Exception {
		Activity activity = screen.get();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// At most 500 passes: each runs one queued task, or sleeps 20 ms when the queue is empty
		// so background work can post its answer, which bounds the sleeping at about 10 seconds
		// before the assertion fails.
		for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
			if (looper.isIdle())
				Thread.sleep(20);
			else
				looper.runOneTask();
		}
		assertTrue(activity.isFinishing());
		// The finished screen is paused, stopped and destroyed so its teardown has run before the
		// next screen is built.
		screen.pause().stop().destroy();
		// getNextStartedActivity takes the intent off the recorded list, so each finished screen
		// must have started exactly one screen for this to name it.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Holds the voice button down while the pass phrase is read through every enrolment round. */
	static String enrol() throws Exception {
		ActivityController<VoiceInputzc> input = start(VoiceInputzc.class);
		View button = input.get().findViewById(R.id.btn_voice);
		// The button is held through every round and released only after the screen has finished.
		touch(button, MotionEvent.ACTION_DOWN);
		String next = wentOn(input);
		touch(button, MotionEvent.ACTION_UP);
		// successnum must be 2 after a complete enrolment.
		assertEquals(2, input.get().successnum);
		return next;
	}

	@Test
	public void theVoiceprintEnrolsInTheRoundsSetAndFinishes() throws Exception {
		signIn();
		ActivityController<VoiceStartzc> start = start(VoiceStartzc.class);
		start.get().startVoice(null);
		assertEquals(VoiceInputWait.class.getName(), wentOn(start));
		assertEquals(VoiceInputzc.class.getName(), wentOn(start(VoiceInputWait.class)));

		assertEquals(VoiceFinishzc.class.getName(), enrol());
		VoiceFinishzc finish = start(VoiceFinishzc.class).get();
		assertNotNull(finish.findViewById(android.R.id.content));
		finish.finishVoicezc(null);
		assertEquals(UserInfoTwoActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSecondPressBeforeTheRoundsAreDoneFailsAndTriesAgain() throws Exception {
		signIn();
		ActivityController<VoiceInputzc> input = start(VoiceInputzc.class);
		View button = input.get().findViewById(R.id.btn_voice);
		// Each press is released at once, twice over, before the enrolment rounds are done.
		for (int press = 0; press < 2; press++) {
			touch(button, MotionEvent.ACTION_DOWN);
			touch(button, MotionEvent.ACTION_UP);
		}
		assertEquals(VoiceInputzcFail.class.getName(), wentOn(input));
		ActivityController<VoiceInputzcFail> fail = start(VoiceInputzcFail.class);
		fail.get().tryAgain(null);
		assertEquals(VoiceInputWait.class.getName(), wentOn(fail));
		// nothing was enrolled: the new try goes through all its rounds
		assertEquals(VoiceFinishzc.class.getName(), enrol());
	}
}
