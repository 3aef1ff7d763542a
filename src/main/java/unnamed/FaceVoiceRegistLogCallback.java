/*
 * Writes the face and voice registration reply passed to processData to the debug log through its
 * toString, with no effect on the screen.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.ixrolix.beehive.ui.domain.FaceVoiceRegist;
import com.lidroid.xutils.util.LogUtils;

public class FaceVoiceRegistLogCallback implements BaseActivity.DataCallBack {
    final UserInfoTwoActivity activity;

    public FaceVoiceRegistLogCallback(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    public void logRegistResult(FaceVoiceRegist result) {
        LogUtils.d(result.toString());

    }

    @Override
    public void processData(Object data) {
        // Casting null succeeds, so a null payload fails only at the toString call.
        FaceVoiceRegist result = ((FaceVoiceRegist) data);
        logRegistResult(result);
    }
}
