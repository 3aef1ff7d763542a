/*
 * Tests the identity upload. A fresh user signs in, enters a name and ID number, answers the
 * gallery request for the front and back card photos, and submits. With the first number the
 * backend's auth state becomes 1 and the screen finishes. With the second, a failure toast
 * appears, the screen stays open and the state stays 0.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

public class RealNameTest extends AppTest {

	/** Picks a photo of the card side from the gallery. */
	private static void pick(RealNameActivity activity, int button) throws Exception {
		// Robolectric records the gallery intent instead of opening anything. The test answers
		// that intent with a PNG it writes itself.
		activity.findViewById(button).performClick();
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		File file = File.createTempFile("card", ".png", RuntimeEnvironment.getApplication().getCacheDir());
		// A solid 400x250 bitmap, blue for the front and grey for the back, so the two uploaded
		// files differ. PNG is lossless, so the quality value 100 has no effect.
		Bitmap photo = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
		photo.eraseColor(button == R.id.id_card ? Color.BLUE : Color.GRAY);
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Returns RESULT_OK with a file Uri as the data, as a gallery pick would.
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	/**
	 * Signs in, fills both fields, picks both sides, then calls submit directly with a null view.
	 * It returns the activity so callers can check whether it finished.
	 */
	private RealNameActivity upload(String mobileNo, String name, String number) throws Exception {
		UserCarUploadTest.signIn(mobileNo, login(mobileNo, "secret1"));
		RealNameActivity activity = Robolectric.setupActivity(RealNameActivity.class);
		((EditText) activity.findViewById(R.id.id_name)).setText(name);
		((EditText) activity.findViewById(R.id.id_no)).setText(number);
		pick(activity, R.id.id_card);
		pick(activity, R.id.id_card_back);
		activity.submit(null);
		return activity;
	}

	@Test
	public void uploadsTheIdentityWhichTheBackendRecordsVerified() throws Exception {
		String mobileNo = newUser("secret1");
		RealNameActivity activity = upload(mobileNo, "张三", "11010519491231002X");
		idleUntilToast("身份证上传成功");
		assertTrue(activity.isFinishing());
		// The backend user's auth state is read directly from the in-process record.
		assertEquals(1, backend.users.get(mobileNo).id5AuthState);
	}

	@Test
	public void anIdNumberWithAWrongCheckDigitFails() throws Exception {
		String mobileNo = newUser("secret1");
		RealNameActivity activity = upload(mobileNo, "张三", "110101199003071234");
		idleUntilToast("身份证上传失败");
		assertFalse(activity.isFinishing());
		// The state keeps its initial 0 because the backend rejected the number.
		assertEquals(0, backend.users.get(mobileNo).id5AuthState);
	}
}
