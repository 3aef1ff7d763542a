/*
 * DataCallBack for the face-state request. processData casts the response, and onFaceState applies
 * it only when the result is "10000". It stores the face string on the activity and shows either
 * the face image or the status label.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.domain.FaceVoiceState;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;

/**
 * Shows whether a face print is registered: the image when face_info holds one, the status label
 * otherwise.
 */
public class FaceStateCallback implements BaseActivity.DataCallBack {
    final UserInfoTwoActivity activity;

    public FaceStateCallback(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    public void onFaceState(FaceVoiceState state) {
        if (!"10000".equals(state.getResult())) {
            // Any other result leaves the previous display and stored value unchanged.
            return;
        }
        // A null face_info is treated as empty, which hides the image and shows the label.
        String face = state.getFace_info() == null ? "" : state.getFace_info();
        UserInfoTwoActivity.setFacePrint(activity, face);
        UserInfoTwoActivity.getFaceImage(activity).setVisibility(face.isEmpty() ? View.GONE : View.VISIBLE);
        UserInfoTwoActivity.getFaceStatusLabel(activity).setVisibility(face.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void processData(Object data) {
        // Data of any other type throws ClassCastException.
        onFaceState((FaceVoiceState) data);
    }
}
