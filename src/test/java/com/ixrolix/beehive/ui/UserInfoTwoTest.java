/*
 * Tests the second user-info screen. open builds it and polls until the name from the backend
 * fills the edit box. The first test changes name and gender, saves, and reopens to see the stored
 * values. It also shows that a blank name is refused. The second test checks how face and
 * voiceprint states toggle their views, and where each row leads.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.pay.VoiceStartzc;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import server.Backend;

public class UserInfoTwoTest extends SignedInTest {

	/**
	 * The name arrives asynchronously, so the screen is returned only once it shows the expected
	 * text.
	 */
	private static UserInfoTwoActivity open(String name) throws Exception {
		UserInfoTwoActivity activity = Robolectric.setupActivity(UserInfoTwoActivity.class);
		final EditText nameEdit = (EditText) activity.findViewById(R.id.nameEdit);
		final String shown = name;
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shown.equals(nameEdit.getText().toString());
			}
		});
		return activity;
	}

	@Test
	public void theNameAndGenderAreShownChangedAndSaved() throws Exception {
		Backend.User user = signIn();
		user.username = "张三";
		// Gender "0" is displayed as "男".
		user.gender = "0";
		UserInfoTwoActivity activity = open("张三");
		TextView sexText = (TextView) activity.findViewById(R.id.sexText);
		assertEquals("男", sexText.getText().toString());
		((EditText) activity.findViewById(R.id.nameEdit)).setText("李四");
		sexText.performClick();
		// Picks "女" in the sheet opened by tapping the gender text.
		Sheets.choose(activity, "女");
		activity.findViewById(R.id.saveButton).performClick();
		idleUntilToast("修改成功");
		assertEquals("李四", user.username);
		// A new screen shows the saved gender, so the choice reached the backend and not just this
		// view.
		assertEquals("女", ((TextView) open("李四").findViewById(R.id.sexText)).getText().toString());

		// a name is required
		((EditText) activity.findViewById(R.id.nameEdit)).setText(" ");
		activity.findViewById(R.id.saveButton).performClick();
		idleUntilToast("修改失败");
		assertEquals("李四", user.username);
	}

	@Test
	public void theFaceAndVoiceprintStatesAndTheRows() throws Exception {
		Backend.User user = signIn();
		// Any face record marks the face as registered, and no voiceprint is set.
		user.faceInfo = "g" + user.mobileNo;
		final UserInfoTwoActivity activity = Robolectric.setupActivity(UserInfoTwoActivity.class);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.findViewById(R.id.faceImage).getVisibility() == View.VISIBLE;
			}
		});
		// A registered face shows its image and hides its status label. The missing voiceprint
		// shows its label and hides its image.
		assertEquals(View.GONE, activity.findViewById(R.id.faceStatusLabel).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.voiceStatusLabel).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.voiceImage).getVisibility());

		activity.findViewById(R.id.passwordLayout).performClick();
		assertEquals(UpdatePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// a registered face is offered to register anew, a voiceprint missing is registered
		activity.findViewById(R.id.faceLayout).performClick();
		// The face row's sheet appears only after the main looper runs.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(Sheets.find(activity.getWindow().getDecorView(), "删除脸部锁，重新注册"));
		activity.findViewById(R.id.voiceLayout).performClick();
		assertEquals(VoiceStartzc.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Opening voiceprint registration also finishes this screen.
		assertTrue(activity.isFinishing());
	}
}
