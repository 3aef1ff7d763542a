/*
 * Adjusts the share parameters for each platform just before sharing, putting the fragment's
 * invitation code into every message. Each if compares the platform name exactly and the names
 * differ, so at most one block applies. Platforms not listed keep the parameters they already had.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixrolix.beehive.fragment.ShareFragment;

public class ShareContentCallback implements ShareContentCustomizeCallback {
	final ShareFragment fragment;

	public ShareContentCallback(ShareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShare(Platform platform, Platform.ShareParams shareParams) {
		if ("Wechat".equals(platform.getName())) {
			// Share type 4 is set only for the two Wechat targets; the other platforms keep the
			// type they already had.
			shareParams.setShareType(4);
			shareParams.setTitle("Breeze 微风");
			shareParams.setText("使用我的邀请码 " + ShareFragment.getInvitationCode(this.fragment) + " 注册微风出行，即送30元优惠券!");
			shareParams.setImageUrl("http://www.breeze.example/static/icon/icons_app1.jpg");
			shareParams.setUrl("http://www.breeze.example/share.html");
		}
		if ("WechatMoments".equals(platform.getName())) {
			shareParams.setShareType(4);
			// For WechatMoments the invitation sentence goes into the title, and no text is set.
			shareParams.setTitle("使用我的邀请码 " + ShareFragment.getInvitationCode(this.fragment) + " 注册微风出行，即送30元优惠券!");
			shareParams.setImageUrl("http://www.breeze.example/static/icon/icons_app1.jpg");
			shareParams.setUrl("http://www.breeze.example/share.html");
		}
		if ("SinaWeibo".equals(platform.getName())) {
			// SinaWeibo gets no separate url field, so the share link is appended to the text
			// itself.
			shareParams.setText("使用我的邀请码 " + ShareFragment.getInvitationCode(this.fragment) + " 注册微风出行，即送30元优惠券!http://www.breeze.example/share.html");
			shareParams.setImageUrl("http://www.breeze.example/static/icon/icons_app1.jpg");
		}
		if ("QQ".equals(platform.getName())) {
			shareParams.setTitle("Breeze 微风");
			// QQ and QZone carry the link as titleUrl, and QZone also sets a site name and site
			// url.
			shareParams.setTitleUrl("http://www.breeze.example/share.html");
			shareParams.setText("使用我的邀请码 " + ShareFragment.getInvitationCode(this.fragment) + " 注册微风出行，即送30元优惠券!");
			shareParams.setImageUrl("http://www.breeze.example/static/icon/icons_app1.jpg");
		}
		if ("QZone".equals(platform.getName())) {
			shareParams.setTitle("Breeze 微风");
			shareParams.setTitleUrl("http://www.breeze.example/share.html");
			shareParams.setText("使用我的邀请码 " + ShareFragment.getInvitationCode(this.fragment) + " 注册微风出行，即送30元优惠券!");
			shareParams.setImageUrl("http://www.breeze.example/static/icon/icons_app1.jpg");
			shareParams.setSite("Breeze 微风");
			shareParams.setSiteUrl("http://www.breeze.example/share.html");
		}
	}
}
