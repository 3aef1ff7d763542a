/*
 * When ImageUtil delivers a loaded bitmap, saves it through WLGUtils.saveBitmapFile to a file
 * named HeadImage in StartActivity's external cache directory. The imageUrl argument is not used.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixrolix.beehive.ui.StartActivity;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.WLGUtils;

import java.io.File;

/**
 * Image callback for head image
 */
public class HeadImageSaveCallback implements ImageUtil.ImageCallback {
    final StartActivity activity;

    public HeadImageSaveCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(Bitmap imageBitmap, String imageUrl) {
        WLGUtils.saveBitmapFile(imageBitmap,
                new File(StartActivity.getActivityContext(activity).getExternalCacheDir(), "HeadImage").getPath());
    }
}
