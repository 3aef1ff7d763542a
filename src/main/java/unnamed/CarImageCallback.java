/*
 * Takes a loaded car-model thumbnail and shows it in the home screen's charge icon, reaching the
 * activity through the DrivingCarInfoCallback that created it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.ImageUtil.ImageCallback;

/**
 * 车型缩略图回调方法
 *
 */
class CarImageCallback implements ImageCallback {
	final DrivingCarInfoCallback owner;
	CarImageCallback(DrivingCarInfoCallback callback) {
		this.owner = callback;
	}
    
    @Override
    public void loadImage(Bitmap bitmap, String url) {
    	// The icon is made visible before the bitmap is set; the url argument is not read.
    	HomeActivity.getChargeIcon(owner.activity).setVisibility(View.VISIBLE);
    	HomeActivity.getChargeIcon(owner.activity).setImageBitmap(bitmap);
    }
}
