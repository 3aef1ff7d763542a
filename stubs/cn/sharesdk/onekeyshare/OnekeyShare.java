package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Stand-in for ShareSDK's OnekeyShare (not served by Maven Central). show() stands for the user
 * sharing to each platform of ShareSDK's list in turn: for each it lets the customize callback
 * fill the parameters, then sends them through ShareSDK, which records them. It needs initSDK
 * first, as the real one does.
 */
public class OnekeyShare {
	private ShareContentCustomizeCallback customizeCallback;

	/** No platform client signs in here, so there is no single sign-on to turn off. */
	public void disableSSOWhenAuthorize() {
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	public void show(Context context) {
		if (!ShareSDK.isInitialized())
			throw new IllegalStateException("ShareSDK.initSDK was not called");
		for (Platform platform : ShareSDK.getPlatformList()) {
			Platform.ShareParams params = new Platform.ShareParams();
			if (customizeCallback != null)
				customizeCallback.onShare(platform, params);
			ShareSDK.share(platform, params);
		}
	}
}
