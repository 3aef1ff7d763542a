/*
 * Fills ShareSDK share parameters per target platform just before sharing, keyed on the platform
 * name the library reports. Each matched platform gets its own mix of title, text, image link and
 * page link from fixed strings. Unmatched platforms keep whatever parameters were already set.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixrolix.beehive.fragment.MenuFragment;

public class ShareContentCustomizer
    implements ShareContentCustomizeCallback
{
	final MenuFragment fragment;

    public ShareContentCustomizer(MenuFragment menufragment)
    {
        fragment = menufragment;
    }

    public void onShare(Platform platform, ShareParams shareparams)
    {
        // These are separate ifs rather than else-if. Since getName returns a single name and
        // every literal differs, at most one branch runs.
        if("Wechat".equals(platform.getName()))
        {
            // The first two branches set share type 4 and point at the page with setUrl. The later
            // branches set no share type, and those with titles link through setTitleUrl.
            shareparams.setShareType(4);
            shareparams.setTitle("Soda \u82CF\u6253");
            shareparams.setText("Soda\u82CF\u8FBE \u2014 \u7EFF\u8272\u51FA\u884C\uFF0C\u6309\u5206\u949F\u8BA1\u8D39\uFF0C\u5B9E\u73B0\u90FD\u5E02\u5185\u7684\u81EA\u7531\u79FB\u52A8\u3002");
            shareparams.setImageUrl("http://www.carshare.example/static/icon/share_icon.jpg");
            shareparams.setUrl("http://www.carshare.example/share.html");
        }
        if("WechatMoments".equals(platform.getName()))
        {
            shareparams.setShareType(4);
            // Here the long text string serves as the title, and no text is set.
            shareparams.setTitle("Soda\u82CF\u8FBE \u2014 \u7EFF\u8272\u51FA\u884C\uFF0C\u6309\u5206\u949F\u8BA1\u8D39\uFF0C\u5B9E\u73B0\u90FD\u5E02\u5185\u7684\u81EA\u7531\u79FB\u52A8\u3002");
            shareparams.setImageUrl("http://www.carshare.example/static/icon/share_icon.jpg");
            shareparams.setUrl("http://www.carshare.example/share.html");
        }
        if("SinaWeibo".equals(platform.getName()))
        {
            // No title or page link is set, so the page link is written at the end of the text
            // itself.
            shareparams.setText("Soda\u82CF\u8FBE \u2014 \u7EFF\u8272\u51FA\u884C\uFF0C\u6309\u5206\u949F\u8BA1\u8D39\uFF0C\u5B9E\u73B0\u90FD\u5E02\u5185\u7684\u81EA\u7531\u79FB\u52A8\u3002http://www.carshare.example/share.html");
            shareparams.setImageUrl("http://www.carshare.example/static/icon/share_icon.jpg");
        }
        if("QQ".equals(platform.getName()))
        {
            shareparams.setTitle("Soda \u82CF\u6253");
            shareparams.setTitleUrl("http://www.carshare.example/share.html");
            shareparams.setText("Soda\u82CF\u8FBE \u2014 \u7EFF\u8272\u51FA\u884C\uFF0C\u6309\u5206\u949F\u8BA1\u8D39\uFF0C\u5B9E\u73B0\u90FD\u5E02\u5185\u7684\u81EA\u7531\u79FB\u52A8\u3002");
            shareparams.setImageUrl("http://www.carshare.example/static/icon/share_icon.jpg");
        }
        if("QZone".equals(platform.getName()))
        {
            shareparams.setTitle("Soda \u82CF\u6253");
            shareparams.setTitleUrl("http://www.carshare.example/share.html");
            shareparams.setText("Soda\u82CF\u8FBE \u2014 \u7EFF\u8272\u51FA\u884C\uFF0C\u6309\u5206\u949F\u8BA1\u8D39\uFF0C\u5B9E\u73B0\u90FD\u5E02\u5185\u7684\u81EA\u7531\u79FB\u52A8\u3002");
            shareparams.setImageUrl("http://www.carshare.example/static/icon/share_icon.jpg");
            // Only this last branch adds a site name and site link on top of the title, text and
            // image.
            shareparams.setSite("Soda \u82CF\u6253");
            shareparams.setSiteUrl("http://www.carshare.example/share.html");
        }
    }
}
