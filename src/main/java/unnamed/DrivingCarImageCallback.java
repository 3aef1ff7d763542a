/*
 * Image callback for a tapped driving car: when the picture arrives it makes the charge icon
 * visible and puts the bitmap into it; the URL is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.ImageUtil;

class DrivingCarImageCallback implements ImageUtil.ImageCallback
{
	DrivingCarImageCallback(MapMarkerClickListener listener)
	{
		owner = listener;
	}

	@Override
	public void loadImage(Bitmap bitmap, String imageUrl)
	{
		HomeActivity.getChargeIcon(owner.activity).setVisibility(View.VISIBLE);
		HomeActivity.getChargeIcon(owner.activity).setImageBitmap(bitmap);		
	}
	
	final MapMarkerClickListener owner;
}
