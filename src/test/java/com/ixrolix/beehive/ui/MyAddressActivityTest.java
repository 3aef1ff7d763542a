/*
 * Checks the address screen of a signed-in user against the in-process backend. The saved home and
 * company places are loaded into two text fields, and picking a company through the destination
 * search fills its field. The next button then saves the places back into the backend user record.
 * The second test keeps the saved places from arriving, then confirms that next only asks for
 * them.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Backend;

public class MyAddressActivityTest extends SignedInTest {

	@Test
	public void showsTheSavedAddressesAndSavesANewPick() throws Exception {
		Backend.User user = signIn();
		// The places are put on the backend user before the activity starts, so the load started
		// by setupActivity returns them.
		user.home = JsonParser.parseString("{latitude:39.9163,longitude:116.3972,name:'故宫博物院'}").getAsJsonObject();
		user.corp = JsonParser.parseString("{latitude:39.9087,longitude:116.4599,name:'国贸商城'}").getAsJsonObject();
		MyAddressActivity activity = Robolectric.setupActivity(MyAddressActivity.class);
		final TextView corpText = (TextView) activity.findViewById(R.id.corp_text);
		// The load finishes off the main thread, so the test polls until the company text arrives
		// before it reads the home text.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "国贸商城".equals(corpText.getText().toString());
			}
		});
		assertEquals("故宫博物院", ((TextView) activity.findViewById(R.id.home_text)).getText().toString());

		activity.findViewById(R.id.ll_corp).performClick();
		ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(DestinationActivity.class.getName(), search.intent.getComponent().getClassName());
		// Delivers result code 100 with a name and coordinates, as the search screen would return
		// them. The field is updated synchronously, so no idling is needed before the next assert.
		shadowOf(activity).receiveResult(search.intent, 100,
				new Intent().putExtra("address", "中关村").putExtra("latitude", 39.9837).putExtra("longitude", 116.3164));
		assertEquals("中关村", corpText.getText().toString());
		activity.findViewById(R.id.btn_next).performClick();
		idleUntilToast("保存成功");
		// After the save toast, the backend's company record holds the new pick while home keeps
		// the loaded value, so only the changed place is replaced.
		assertEquals("中关村", user.corp.get("name").getAsString());
		assertEquals(116.3164, user.corp.get("longitude").getAsDouble(), 1e-9);
		assertEquals("故宫博物院", user.home.get("name").getAsString());
	}

	@Test
	public void nextBeforeTheAddressesAreKnownAsksForThem() throws Exception {
		signIn();
		// the saved addresses have not come back yet
		synchronized (backend) {
			MyAddressActivity activity = Robolectric.setupActivity(MyAddressActivity.class);
			activity.findViewById(R.id.btn_next).performClick();
		}
		assertEquals("请选择家和公司地址", ShadowToast.getTextOfLatestToast());
	}
}
