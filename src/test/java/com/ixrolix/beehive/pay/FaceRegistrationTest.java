/*
 * Drives face registration. FaceStartzc asks for a camera capture; the test plays the camera by
 * writing a JPEG to the requested output Uri and answering RESULT_OK, after which the screen
 * registers the photo with the backend. Success shows as the backend user's faceInfo being set,
 * which happens later and is therefore polled with idleUntil. Other tests answer a screen
 * recreated from saved state while the camera was open, and a registration made with an expired
 * auth token. takePhoto and answer are package-visible so PayOrderTest can reuse them.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import server.Backend;

public class FaceRegistrationTest extends SignedInTest {

	/** Asks for a photo and hands the camera's picture back, as the camera app would. */
	static void takePhoto(FaceStartzc activity) throws Exception {
		// startFace must start the capture for result, or getNextStartedActivityForResult returns
		// null and answer fails on it.
		activity.startFace(null);
		answer(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
	}

	/** The camera writes the face where it was asked to and answers the activity. */
	static void answer(Activity activity, Intent camera) throws Exception {
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// A 64 by 80 bitmap filled with one opaque colour stands for the face and is written as a
		// JPEG at quality 90 to the path of the EXTRA_OUTPUT Uri, so that Uri has to be a file Uri
		// with a path.
		Bitmap face = Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888);
		face.eraseColor(0xFFE0B090);
		FileOutputStream out = new FileOutputStream(output.getPath());
		face.compress(Bitmap.CompressFormat.JPEG, 90, out);
		// The stream is closed before the result is delivered so the activity reads a complete
		// file.
		out.close();
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
	}

	@Test
	public void thePhotoIsRegisteredAndItsGroupIdStored() throws Exception {
		final Backend.User user = signIn();
		FaceStartzc activity = Robolectric.setupActivity(FaceStartzc.class);
		takePhoto(activity);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return user.faceInfo != null;
			}
		});
		assertTrue(user.faceInfo.startsWith("wfr"));
		assertTrue(activity.isFinishing());
		assertEquals(FaceFinishzc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		FaceFinishzc finish = Robolectric.setupActivity(FaceFinishzc.class);
		finish.finishFacezc(null);
		assertEquals(UserInfoTwoActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPhotoReturnedToARecreatedScreenIsRegistered() throws Exception {
		final Backend.User user = signIn();
		ActivityController<FaceStartzc> controller = Robolectric.buildActivity(FaceStartzc.class).setup();
		controller.get().startFace(null);
		Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		// the system drops the screen while the camera is open
		Bundle state = new Bundle();
		// The state saved while the first instance is torn down is handed to the new instance,
		// which receives the camera intent the first one started; the registration can only
		// succeed if the output location survives through that bundle.
		controller.pause().saveInstanceState(state).stop().destroy();
		answer(Robolectric.buildActivity(FaceStartzc.class).setup(state).get(), camera);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return user.faceInfo != null;
			}
		});
	}

	@Test
	public void aRegistrationTheBackendRefusesToastsFailure() throws Exception {
		Backend.User user = signIn();
		// Replacing the stored auth token makes the backend refuse the registration, so the
		// failure toast shows and faceInfo stays null.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("authToken", "expired").commit();
		FaceStartzc activity = Robolectric.setupActivity(FaceStartzc.class);
		takePhoto(activity);
		idleUntilToast("注册失败");
		assertNull(user.faceInfo);
	}
}
