/*
 * Tests the help menu. Each info item opens `HelpInfoActivity` with its title and loads a page URL
 * built from the `ixrolix.server` system property. The test then fetches that URL over HTTP to
 * check that the page's heading matches the title. Other tests cover the rescue item, which asks
 * before dialing, the about screen's version name, and the use guide's close handler.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HelpTest extends AppTest {

	/**
	 * Does a real HTTP GET and fails unless the status is 200. The `\A` delimiter makes `Scanner`
	 * return the whole stream as one token, so an empty body would throw instead of returning "".
	 */
	private static String fetch(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, conn.getResponseCode());
		InputStream in = conn.getInputStream();
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return body;
	}

	private static Intent open(HelpActivity help, int item) {
		help.findViewById(item).performClick();
		// Takes the intent off the shadow's queue of started activities, so each call returns the
		// intent that this click started.
		return shadowOf(help).getNextStartedActivity();
	}

	@Test
	public void eachItemShowsItsPageFromTheBackend() throws Exception {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		int[] items = { R.id.ll_guize, R.id.ll_xieyi, R.id.ll_zhidu, R.id.ll_jiedu, R.id.ll_baozhengjin, R.id.ll_wenti };
		// These arrays run parallel to `items`. The second title keeps a trailing space because
		// that is how the screen shows it; it is trimmed before the heading is matched.
		String[] titles = { "平台规则", "用户协议 ", "会员制度", "法律解读", "违章处理", "常见问题" };
		String[] pages = { "pingTaiGuiZe", "yongHuXieYi", "huiYuanJiBie", "faLvJieDu", "weiZhangChuLi", "changJianWenTi" };
		for (int i = 0; i < items.length; i++) {
			// The info screen is started with the exact intent the click produced, so its title
			// and URL come from that intent.
			HelpInfoActivity info = Robolectric.buildActivity(HelpInfoActivity.class, open(help, items[i])).setup().get();
			assertEquals(titles[i], ((TextView) info.findViewById(R.id.title)).getText().toString());
			String url = shadowOf((WebView) info.findViewById(R.id.wv)).getLastLoadedUrl();
			// The URL is the server property, then "/htm/", then the page name, then ".html".
			assertEquals(System.getProperty("ixrolix.server") + "/htm/" + pages[i] + ".html", url);
			assertTrue(fetch(url).contains("<h1>" + titles[i].trim() + "</h1>"));
		}
	}

	@Test
	public void theRescueItemAsksBeforeCalling() {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		help.findViewById(R.id.ll_other).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请问是否拨打救援电话：4000000000", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The call intent is started only after the looper runs the dialog's button handler.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void aboutShowsTheVersionName() {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, open(help, R.id.ll_about)).setup().get();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());
	}

	@Test
	public void theUseGuideOpens() {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		Intent intent = open(help, R.id.ll_help);
		assertEquals(UseGuideActivity.class.getName(), intent.getComponent().getClassName());
		UseGuideActivity guide = Robolectric.buildActivity(UseGuideActivity.class, intent).setup().get();
		assertFalse(guide.isFinishing());
		// `finish(View)` is the screen's click handler, called here with a null view.
		guide.finish(null);
		assertTrue(guide.isFinishing());
	}
}
