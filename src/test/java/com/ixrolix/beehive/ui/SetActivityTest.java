/*
 * Tests the settings screen. The mode button flips the boolean "test" key in the config
 * preferences, relabels itself and toasts the mode just entered. The three entries each start
 * their own screen.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.Button;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SetActivityTest extends AppTest {

	@Test
	public void theModeSwitchAndTheEntries() {
		SetActivity set = Robolectric.setupActivity(SetActivity.class);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		Button mode = (Button) set.findViewById(R.id.mode_switch_btn);
		// The label names the mode a click switches to, and the toast names the mode now in force.
		// So the default, with the key unset, is end-to-end (true), and the first click stores
		// false for Happy.
		assertEquals("切换模式(Happy)", mode.getText().toString());
		mode.performClick();
		assertFalse(prefs.getBoolean("test", true));
		assertEquals("切换模式(端到端)", mode.getText().toString());
		assertEquals("已经切换到Happy模式", ShadowToast.getTextOfLatestToast());
		mode.performClick();
		assertTrue(prefs.getBoolean("test", false));
		assertEquals("切换模式(Happy)", mode.getText().toString());
		assertEquals("已经切换到端到端模式", ShadowToast.getTextOfLatestToast());

		int[] entries = { R.id.user_guide, R.id.operation_guide, R.id.about_us };
		Class<?>[] screens = { UseGuideActivity.class, GuideActivity.class, AboutUsActivity.class };
		// Entries and screens are paired by index.
		for (int i = 0; i < entries.length; i++) {
			set.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
