/*
 * Tests the driving-licence upload screen. fill builds the screen with external storage mounted
 * and takes both photos through the camera intent. It then picks an expiry date in the dialog,
 * types the licence number and ticks the agreement. Two tests submit a filled form to the backend
 * and wait for its toast. A third breaks one field at a time to reach the screen's own checks. The
 * last test destroys the screen while the camera is open and delivers the photo to a new instance
 * restored from the saved state.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class UserCarUploadTest extends AppTest {

	/**
	 * Stores the mobile number and token in the "config" preferences where the screen looks for
	 * the signed-in user. The number must be all digits for Long.parseLong.
	 */
	static void signIn(String mobileNo, String authToken) {
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putLong("mobileNo", Long.parseLong(mobileNo)).putString("authToken", authToken).commit();
	}

	/** Takes a photo for the side: the camera writes it where the screen asked, and answers OK. */
	private static void photograph(UserCarUploadActivity activity, int button, int width, int height) throws Exception {
		// Clicking a photo button must start an image-capture intent. Its EXTRA_OUTPUT Uri names
		// the file that the screen later reads back.
		activity.findViewById(button).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A solid colour, written as PNG at full quality, stands for the photograph. An empty
		// bitmap would serve the same purpose.
		photo.eraseColor(Color.rgb(200, 120, 40));
		FileOutputStream out = new FileOutputStream(new File(output.getPath()));
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Delivering RESULT_OK with no data intent means the screen must find the photo at the
		// output path it chose itself.
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
	}

	/** Fills the whole form: both photos, the expiry date from the picker, the number, the agreement. */
	private UserCarUploadActivity fill(int expiryYear, String number) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserCarUploadActivity activity = Robolectric.setupActivity(UserCarUploadActivity.class);
		// The front is shot landscape at 320x200 and the back portrait at 200x320, so both
		// orientations reach the screen.
		photograph(activity, R.id.ImageBmp1, 320, 200);
		photograph(activity, R.id.ImageBmp2, 200, 320);
		activity.findViewById(R.id.usercarmiddle).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 5 is June and the button shows "2031年6月30日" for
		// year 2031.
		picker.updateDate(expiryYear, 5, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the positive button posted, so the chosen date is on the button before the
		// number is typed.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.platenumber)).setText(number);
		((CheckBox) activity.findViewById(R.id.auth_delegate_check)).setChecked(true);
		return activity;
	}

	@Test
	public void uploadsTheLicenceWhichTheBackendThenReportsVerified() throws Exception {
		String mobileNo = newUser("secret1");
		signIn(mobileNo, login(mobileNo, "secret1"));
		// An eighteen-character licence number, the length that passes the screen's number check.
		UserCarUploadActivity activity = fill(2031, "110101199003071234");
		assertEquals("2031年6月30日", ((Button) activity.findViewById(R.id.usercarmiddle)).getText().toString());
		activity.submit(null);
		idleUntilToast("驾照上传成功");
		assertTrue(activity.isFinishing());
		// Once the backend has the upload, it reports the licence state as 1.
		assertEquals(1, backend.users.get(mobileNo).driverLicAuthState);
	}

	@Test
	public void anExpiredLicenceIsRefusedWithTheServersMessage() throws Exception {
		String mobileNo = newUser("secret1");
		signIn(mobileNo, login(mobileNo, "secret1"));
		// June 30, 2015 is already past, so the backend refuses the licence and its own message
		// appears as the toast.
		UserCarUploadActivity activity = fill(2015, "110101199003071234");
		activity.submit(null);
		idleUntilToast("驾照已过期");
		assertFalse(activity.isFinishing());
		// The refused upload leaves the licence state at 0 and the screen open.
		assertEquals(0, backend.users.get(mobileNo).driverLicAuthState);
	}

	@Test
	public void theScreensOwnChecks() throws Exception {
		// No photos are taken here, so the incomplete-upload toast appears even though every other
		// field is valid.
		UserCarUploadActivity empty = Robolectric.setupActivity(UserCarUploadActivity.class);
		((EditText) empty.findViewById(R.id.platenumber)).setText("110101199003071234");
		((CheckBox) empty.findViewById(R.id.auth_delegate_check)).setChecked(true);
		((Button) empty.findViewById(R.id.usercarmiddle)).setText("2031年6月30日");
		empty.submit(null);
		assertEquals("驾照没有上传完整", ShadowToast.getTextOfLatestToast());

		UserCarUploadActivity activity = fill(2031, "110101199003071234");
		((CheckBox) activity.findViewById(R.id.auth_delegate_check)).setChecked(false);
		activity.submit(null);
		assertEquals("您未同意Soda对用户的审核标准", ShadowToast.getTextOfLatestToast());
		((CheckBox) activity.findViewById(R.id.auth_delegate_check)).setChecked(true);
		((EditText) activity.findViewById(R.id.platenumber)).setText("11010119900307");
		activity.submit(null);
		assertEquals("驾照号码不正确", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPhotoTheCameraReturnsToARecreatedScreenFillsTheSideAsked() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<UserCarUploadActivity> controller = Robolectric.buildActivity(UserCarUploadActivity.class).setup();
		UserCarUploadActivity activity = controller.get();
		activity.findViewById(R.id.ImageBmp2).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		// the system drops the screen while the camera is open
		Bundle state = new Bundle();
		// The state is saved before the screen is destroyed, just as Android does when it reclaims
		// a screen in the background.
		controller.pause().saveInstanceState(state).stop().destroy();
		// Moves Robolectric's clock five milliseconds before the photo file is written.
		SystemClock.sleep(5);
		Bitmap photo = Bitmap.createBitmap(200, 320, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// A fresh instance is restored from the saved bundle, so anything the first screen
		// remembered comes only from that state.
		UserCarUploadActivity again = Robolectric.buildActivity(UserCarUploadActivity.class).setup(state).get();
		shadowOf(again).receiveResult(camera.intent, Activity.RESULT_OK, null);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		// The back button was the one clicked, so only image_back is stored while image stays
		// unset. The side that was asked for survives recreation.
		assertNotNull(prefs.getString("image_back", null));
		assertNull(prefs.getString("image", null));
}
}
