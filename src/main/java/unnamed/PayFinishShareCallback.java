/*
 * Customizes ShareSDK one-key share content per target platform, matched by platform name, for the
 * payment-finished screen. Every listed platform gets the activity's current image path as the
 * image URL. Wechat and WechatMoments also get share type 4 and a link URL, QQ gets a title URL,
 * and QZone additionally gets a title, text, site name and site URL.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixrolix.beehive.pay.PayFinishActivity;

public class PayFinishShareCallback implements ShareContentCustomizeCallback {

    final PayFinishActivity activity;

    public PayFinishShareCallback(PayFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        //这里可以针对不同的分享平台设置不同的分享内容
        if ("Wechat".equals(platform.getName())) {
            paramsToShare.setShareType(4);
            paramsToShare.setImageUrl(PayFinishActivity.getImagePath(activity));
            paramsToShare.setUrl("http://www.app.example/share.html");
        }
        if ("WechatMoments".equals(platform.getName())) {
            paramsToShare.setShareType(4);
            paramsToShare.setImageUrl(PayFinishActivity.getImagePath(activity));
            paramsToShare.setUrl("http://www.app.example/share.html");
        }
        if ("SinaWeibo".equals(platform.getName())) {
            paramsToShare.setImageUrl(PayFinishActivity.getImagePath(activity));
        }
        if ("QQ".equals(platform.getName())) {
            paramsToShare.setTitleUrl("http://www.app.example/share.html");
            paramsToShare.setImageUrl(PayFinishActivity.getImagePath(activity));
        }
        if ("QZone".equals(platform.getName())) {
            // QZone is the only platform given its own title and text here; every other platform
            // keeps whatever title and text the share setup already holds.
            paramsToShare.setTitle("Ride 骑行");
            paramsToShare.setTitleUrl("http://www.app.example/share.html");
            paramsToShare.setText("BANG!我跑步,我骑车,我用绿色Ride共享车!我是Rider");
            paramsToShare.setImageUrl(PayFinishActivity.getImagePath(activity));
            paramsToShare.setSite("Ride 骑行");
            paramsToShare.setSiteUrl("http://www.app.example/share.html");
        }

    }
}
