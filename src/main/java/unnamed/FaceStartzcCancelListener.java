/*
 * When the dialog this listener is attached to is cancelled, it calls cancel on FaceStartzc's
 * current face request if one exists. With no request present, cancelling does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.pay.FaceStartzc;

public class FaceStartzcCancelListener implements DialogInterface.OnCancelListener {

    final FaceStartzc activity;

    public FaceStartzcCancelListener(FaceStartzc activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (FaceStartzc.getFaceRequest(activity) != null) {
            FaceStartzc.getFaceRequest(activity).cancel();
        }
    }
}
