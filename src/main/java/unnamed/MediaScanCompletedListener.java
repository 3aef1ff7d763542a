/*
 * Media-scan completion listener tied to FaceStartzc. Its onScanCompleted ignores the scanned path
 * and Uri and does nothing.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixrolix.beehive.pay.FaceStartzc;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final FaceStartzc activity;

    public MediaScanCompletedListener(FaceStartzc activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }

}
