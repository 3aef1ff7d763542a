package com.ixrolix.beehive;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrolix.beehive.base.net.ThreadPoolManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import server.Backend;

/** The app's screens under Robolectric against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static Backend backend;
	private static final AtomicInteger numbers = new AtomicInteger();

	@BeforeClass
	public static void startBackend() throws Exception {
		backend = Backend.startForApp();
	}

	/** Lets the replies still on their way arrive now: one landing in the next test upsets its looper. */
	@After
	public void settle() throws Exception {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPoolManager.getInstance().getService();
		for (int i = 0; i < 250 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++)
			Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Posts the JSON to the backend as the app does and returns its answer. */
	protected static JsonObject post(String path, String json) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("ixrolix.server") + path).openConnection();
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		out.write(json.getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return JsonParser.parseString(body).getAsJsonObject();
	}

	/** A new number registered through the SMS code, with the password. */
	protected static String newUser(String password) throws Exception {
		String mobileNo = String.valueOf(13900000000L + numbers.incrementAndGet() + 1000 * (System.nanoTime() % 1000));
		post("/usermgr/dynamicPwsGen.c", "{\"mobileNo\":\"" + mobileNo + "\"}");
		post("/usermgr/register.c", "{\"mobileNo\":\"" + mobileNo + "\",\"code\":\"" + backend.smsCode(mobileNo)
				+ "\",\"password\":\"" + password + "\"}");
		return mobileNo;
	}

	/** A small PNG picture, as a user would upload for an avatar. */
	protected static byte[] picture() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
		return png.toByteArray();
	}

	protected static String login(String mobileNo, String password) throws Exception {
		JsonObject answer = post("/usermgr/login.c", "{\"mobileNo\":\"" + mobileNo + "\",\"password\":\"" + password + "\"}");
		return answer.has("authToken") ? answer.get("authToken").getAsString() : null;
	}

	/** Runs the main looper until the condition holds, as the app's replies come from worker threads. */
	protected static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		fail("condition not reached");
	}

	/**
	 * Like idleUntil, drawing the activity's window between turns as the screen does (the map
	 * only loads once it is drawn).
	 */
	protected static void drawUntil(Activity activity, Callable<Boolean> condition) throws Exception {
		View window = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
				Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			window.draw(canvas);
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		fail("condition not reached");
	}

	protected static void idleUntilToast(final String text) throws Exception {
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}
}
