/*
 * Tests voice verification before paying, using VoiceprintTest's helpers. speak waits out
 * VoiceVerWait, presses the button on VoiceVerIng and returns the screen it went on to. An
 * enrolled voice leads to VoiceVerSuc, which starts the pay screen with a "voiceversuc" extra; a
 * voiceprint trained on another phrase leads to VoiceVerFail, whose retry goes back to the wait
 * screen. A user without a voiceprint gets a toast and VoiceVerIng stays open.
 */
package com.ixrolix.beehive.pay;

import static com.ixrolix.beehive.pay.VoiceprintTest.enrol;
import static com.ixrolix.beehive.pay.VoiceprintTest.start;
import static com.ixrolix.beehive.pay.VoiceprintTest.touch;
import static com.ixrolix.beehive.pay.VoiceprintTest.wentOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.iflytek.cloud.SpeakerVerifier;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.VerifierListener;
import com.iflytek.cloud.VerifierResult;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

public class VoiceVerificationTest extends SignedInTest {

	/** Waits out VoiceVerWait, then speaks on VoiceVerIng, and tells where it went on to. */
	private static String speak() throws Exception {
		// VoiceVerWait finishes by itself and must go on to VoiceVerIng; since started intents are
		// only recorded, each screen is then built by hand.
		assertEquals(VoiceVerIng.class.getName(), wentOn(start(VoiceVerWait.class)));
		ActivityController<VoiceVerIng> ing = start(VoiceVerIng.class);
		// Only a press is sent, with no release; wentOn then runs the looper until the screen
		// finishes with the verification outcome.
		touch(ing.get().findViewById(R.id.btn_yes), MotionEvent.ACTION_DOWN);
		return wentOn(ing);
	}

	@Test
	public void anEnrolledVoicePassesAndReopensThePayScreen() throws Exception {
		signIn();
		enrol();
		assertEquals(VoiceVerSuc.class.getName(), speak());
		VoiceVerSuc suc = start(VoiceVerSuc.class).get();
		suc.voiceVerSuc(null);
		Intent pay = shadowOf(suc).getNextStartedActivity();
		assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("voiceversuc", pay.getStringExtra("voiceversuc"));
	}

	@Test
	public void anotherVoiceFailsAndTriesOnceMore() throws Exception {
		Backend.User user = signIn();
		// the voiceprint on record was enrolled reading another phrase
		SpeakerVerifier other = SpeakerVerifier.createVerifier(RuntimeEnvironment.getApplication(), null);
		other.setParameter("sst", "train");
		other.setParameter("auth_id", "m" + user.mobileNo);
		other.setParameter("ptxt", "天王盖地虎");
		other.setParameter("rgn", "1");
		other.startListening(new VerifierListener() {
			@Override
			public void onVolumeChanged(int volume) {
			}

			@Override
			public void onResult(VerifierResult result) {
			}

			@Override
			public void onError(SpeechError error) {
			}

			@Override
			public void onEndOfSpeech() {
			}

			@Override
			public void onBeginOfSpeech() {
			}

			@Override
			public void onEvent(int eventType, int arg1, int arg2, android.os.Bundle obj) {
			}
		});
		// Speaking the app's phrase against that record must fail and lead to VoiceVerFail.
		assertEquals(VoiceVerFail.class.getName(), speak());
		ActivityController<VoiceVerFail> fail = start(VoiceVerFail.class);
		fail.get().onceMore(null);
		assertEquals(VoiceVerWait.class.getName(), wentOn(fail));
	}

	@Test
	public void aUserWithoutAVoiceprintIsToldToRegister() throws Exception {
		signIn();
		assertEquals(VoiceVerIng.class.getName(), wentOn(start(VoiceVerWait.class)));
		ActivityController<VoiceVerIng> ing = start(VoiceVerIng.class);
		touch(ing.get().findViewById(R.id.btn_yes), MotionEvent.ACTION_DOWN);
		// Without any voiceprint the screen toasts a request to register first and does not
		// finish.
		idleUntilToast("请 先注册 后验证");
		assertFalse(ing.get().isFinishing());
	}
}
