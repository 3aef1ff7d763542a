/*
 * Tests the user-info screen. With auth states set in the backend, it waits for the labels and
 * checks which rows accept clicks. The avatar test follows camera, crop and upload, then fetches
 * the image from the server. The logout test uses the IS_RENT flag and checks what is cleared. The
 * last test delivers a camera result to a screen recreated from saved state. shows builds the text
 * condition that idleUntil polls.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.crop.ClipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import server.Backend;

public class UserInfoOneTest extends SignedInTest {

	/**
	 * Compares the label's current text each time it is polled, so it can be used while the screen
	 * is still loading.
	 */
	private static Callable<Boolean> shows(final TextView view, final String text) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(view.getText().toString());
			}
		};
	}

	@Test
	public void showsTheChecksAndOpensEachRow() throws Exception {
		Backend.User user = signIn();
		// With states 2 and 1, the name label reads "已认证" and the head label "认证中". The card and
		// licence rows are not clickable.
		user.id5AuthState = 2;
		user.driverLicAuthState = 1;
		ActivityController<UserInfoOneActivity> controller = Robolectric.buildActivity(UserInfoOneActivity.class).setup();
		UserInfoOneActivity activity = controller.get();
		TextView headLabel = (TextView) activity.findViewById(R.id.headLabel);
		TextView nameLabel = (TextView) activity.findViewById(R.id.nameLabel);
		idleUntil(shows(nameLabel, "已认证"));
		assertEquals("认证中", headLabel.getText().toString());
		assertFalse(activity.findViewById(R.id.bindingCardLayout).isClickable());
		assertFalse(activity.findViewById(R.id.carUploadLayout).isClickable());

		// back from another screen the states are asked again
		user.id5AuthState = 0;
		user.driverLicAuthState = 3;
		// Pausing and resuming makes the screen ask the backend again, so the changed states show
		// without rebuilding it.
		controller.pause().resume();
		idleUntil(shows(nameLabel, "认证失败"));
		assertEquals("未认证", headLabel.getText().toString());
		// After states 0 and 3, each of the three rows is clickable and opens its own screen,
		// matched by index across both arrays.
		int[] rows = { R.id.userInfoTwoLayout, R.id.bindingCardLayout, R.id.carUploadLayout };
		Class<?>[] opened = { UserInfoTwoActivity.class, BindingCardActivity.class, UserCarUploadActivity.class };
		for (int i = 0; i < rows.length; i++) {
			assertTrue(activity.findViewById(rows[i]).isClickable());
			activity.findViewById(rows[i]).performClick();
			assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theAvatarIsPhotographedCroppedUploadedAndShown() throws Exception {
		Backend.User user = signIn();
		// Storage is marked mounted before the screen is built, so the camera option has somewhere
		// to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<UserInfoOneActivity> controller = Robolectric.buildActivity(UserInfoOneActivity.class).setup();
		UserInfoOneActivity activity = controller.get();
		activity.findViewById(R.id.user_info_one_headimage).performClick();
		// Picks "拍一张" (take a photo) in the sheet that opened from the avatar click.
		Sheets.choose(activity, "拍一张");
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
		FileOutputStream out = new FileOutputStream(photo);
		// The 40x30 photo is written where the camera intent asked for it.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

		// The camera result leads straight to the crop screen, which receives the same file path.
		ShadowActivity.IntentForResult clip = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(ClipActivity.class.getName(), clip.intent.getComponent().getClassName());
		assertEquals(photo, clip.intent.getStringExtra("path"));
		ClipActivity clipActivity = Robolectric.buildActivity(ClipActivity.class, clip.intent).setup().get();
		clipActivity.findViewById(R.id.clip_ok).performClick();
		assertTrue(clipActivity.isFinishing());
		Intent cropped = shadowOf(clipActivity).getResultIntent();
		Bitmap square = BitmapFactory.decodeFile(cropped.getStringExtra("path"));
		// The crop is square with the shorter side of the photo: 40x30 gives 30x30.
		assertEquals(30, square.getWidth());
		assertEquals(30, square.getHeight());
		// The crop screen's own result code and intent are handed back to the info screen, which
		// then uploads.
		shadowOf(activity).receiveResult(clip.intent, shadowOf(clipActivity).getResultCode(), cropped);
		idleUntilToast("头像上传成功");

		Bitmap uploaded = BitmapFactory.decodeByteArray(user.headImage, 0, user.headImage.length);
		// The backend holds a 320x320 image, so the 30x30 crop is scaled up before upload.
		assertEquals(320, uploaded.getWidth());
		assertEquals(320, uploaded.getHeight());
		// Reads the avatar back over HTTP from the server named by the ixrolix.server property,
		// one byte at a time until -1, and compares it with the stored bytes.
		InputStream in = new URL(System.getProperty("ixrolix.server") + "/userImage/getIma.c?mobileNo=" + user.mobileNo).openStream();
		ByteArrayOutputStream served = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read())
			served.write(b);
		in.close();
		assertArrayEquals(user.headImage, served.toByteArray());
		// After resume, the avatar view holds a bitmap.
		controller.pause().resume();
		assertTrue(((ImageView) activity.findViewById(R.id.user_info_one_headimage)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void logoutIsRefusedWhileRentingAndOtherwiseForgetsTheUser() throws Exception {
		signIn();
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		File avatar = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "HeadImage");
		// A saved avatar lets the test check that logout deletes it.
		WLGUtils.saveBitmapFile(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), avatar.getPath());
		// An order in progress makes logout refuse with a toast, leaving the token and the screen
		// in place.
		prefs.edit().putBoolean("IS_RENT", true).commit();
		UserInfoOneActivity activity = Robolectric.setupActivity(UserInfoOneActivity.class);
		activity.logout(null);
		Sheets.choose(activity, "退出帐号");
		assertEquals("您还有未完成的订单，不能退出登陆", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertTrue(prefs.contains("authToken"));

		prefs.edit().putBoolean("IS_RENT", false).commit();
		activity.logout(null);
		Sheets.choose(activity, "退出帐号");
		assertTrue(activity.isFinishing());
		// A successful logout removes the token, the mobile number and the cached avatar, and
		// finishes the screen.
		assertFalse(prefs.contains("authToken"));
		assertFalse(prefs.contains("mobileNo"));
		assertFalse(avatar.exists());
	}

	@Test
	public void aPhotoReturnedToARecreatedScreenIsCropped() throws Exception {
		signIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<UserInfoOneActivity> controller = Robolectric.buildActivity(UserInfoOneActivity.class).setup();
		// Calls the camera method directly instead of going through the sheet.
		controller.get().imageFromCamara();
		Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
		// the system drops the screen while the camera is open
		Bundle state = new Bundle();
		// Destroys the screen after saving its state, just as Android does while the camera app is
		// in front.
		controller.pause().saveInstanceState(state).stop().destroy();
		UserInfoOneActivity again = Robolectric.buildActivity(UserInfoOneActivity.class).setup(state).get();
		shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null);
		Intent clip = shadowOf(again).getNextStartedActivityForResult().intent;
		// The recreated screen still knows where the photo was written and passes that path to the
		// crop screen.
		assertEquals(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), clip.getStringExtra("path"));
	}
}
