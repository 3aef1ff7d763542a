/*
 * Saves the downloaded avatar bitmap to a file named HeadImage in the external cache directory,
 * then closes the login screen.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixrolix.beehive.ui.LoginActivity;
import com.ixrolix.beehive.utils.ImageUtil.ImageCallback;
import com.ixrolix.beehive.utils.WLGUtils;

import java.io.File;

public class HeadImageCallback implements ImageCallback {

	final LoginActivity activity;
	public HeadImageCallback(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void loadImage(Bitmap bitmap, String url) {
		// 保存图片到本地缓存
		WLGUtils.saveBitmapFile(bitmap, new File(LoginActivity.getActivityContext(activity)
				.getExternalCacheDir(), "HeadImage").getPath());

		// Runs only after saveBitmapFile returns; the url argument is not used.
		activity.finish();
	}

}
