package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ShareSDK (not served by Maven Central; the platforms are outside services). It
 * knows the platforms the app customises its shares for, and records every share made through
 * OnekeyShare, in order: the platform's name and the parameters sent (also written to the log
 * under the tag ShareSDK).
 */
public class ShareSDK {
	private static final String[] PLATFORMS = { "Wechat", "WechatMoments", "SinaWeibo", "QQ", "QZone" };
	private static final List<Map.Entry<String, Platform.ShareParams>> shared = new ArrayList<Map.Entry<String, Platform.ShareParams>>();
	private static boolean initialized;

	public static void initSDK(Context context) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static Platform[] getPlatformList() {
		Platform[] platforms = new Platform[PLATFORMS.length];
		for (int i = 0; i < PLATFORMS.length; i++)
			platforms[i] = new Platform(PLATFORMS[i]);
		return platforms;
	}

	/** Records a share sent to the platform. */
	public static synchronized void share(Platform platform, Platform.ShareParams params) {
		Log.i("ShareSDK", platform.getName() + ": " + params);
		shared.add(new AbstractMap.SimpleImmutableEntry<String, Platform.ShareParams>(platform.getName(), params));
	}

	/** Every share so far: platform name and parameters. */
	public static synchronized List<Map.Entry<String, Platform.ShareParams>> getShared() {
		return Collections.unmodifiableList(new ArrayList<Map.Entry<String, Platform.ShareParams>>(shared));
	}
}
