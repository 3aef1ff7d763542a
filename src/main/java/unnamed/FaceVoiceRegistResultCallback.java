/*
 * Receives a face and voice registration reply through processData, casts it, and reads its result
 * code in onFaceVoiceRegistResult.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.ixrolix.beehive.ui.domain.FaceVoiceRegist;

public class FaceVoiceRegistResultCallback implements BaseActivity.DataCallBack {
    final UserInfoTwoActivity activity;

    public FaceVoiceRegistResultCallback(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    public void onFaceVoiceRegistResult(FaceVoiceRegist result) {
        int code = result.getResult();
    }

    @Override
    public void processData(Object data) {
        FaceVoiceRegist result = ((FaceVoiceRegist) data);
        onFaceVoiceRegistResult(result);
    }
}
