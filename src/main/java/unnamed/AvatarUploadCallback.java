/*
 * Reports the outcome of an avatar upload with a short toast: the ResultCode passed to processData
 * is cast and checked, and nothing else on the screen changes.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoOneActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class AvatarUploadCallback implements BaseActivity.DataCallBack {
    final UserInfoOneActivity activity;

    public AvatarUploadCallback(UserInfoOneActivity activity) {
        this.activity = activity;
    }

    public void onAvatarUploaded(ResultCode result) {
        String mes;
        // Only a result of exactly 10000 shows the success text; any other code shows the failure
        // text.
        if (result.getResult() == 10000) {
            mes = "头像上传成功";
        } else {
            mes = "头像上传失败";
        }
        Toast.makeText(UserInfoOneActivity.getActivityContext(activity), mes,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void processData(Object data) {
        ResultCode result = ((ResultCode) data);
        onAvatarUploaded(result);
    }
}
