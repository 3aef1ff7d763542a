/*
 * Receives a loaded poster bitmap, wraps it in a BitmapDrawable, and sets it as the background of
 * PayFinishActivity's image view. The image URL argument is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.utils.ImageUtil;

public class PosterImageCallback implements ImageUtil.ImageCallback {

    final PayFinishActivity activity;

    public PosterImageCallback(PayFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(Bitmap bitmap, String imageUrl) {
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        PayFinishActivity.getImageView(activity).setBackgroundDrawable(bd);
    }

}
