package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.ImageUtil.ImageCallback;

/**
 * Shows the loaded bitmap in the charge icon.
 */
public class HomeImageCallback implements ImageCallback {

	final HomeActivity activity;

	public HomeImageCallback(HomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void loadImage(Bitmap bitmap, String s) {
			// The icon is made visible on each completed load, before the bitmap is set.
			HomeActivity.getChargeIcon(activity).setVisibility(View.VISIBLE);
			HomeActivity.getChargeIcon(activity).setImageBitmap(bitmap);
		}

}
