/*
 * Shows the server's registration answer as a long toast. processData casts the answer to
 * ResultCode. handleRegisterResult finishes RegistActivity only on result 10000. Otherwise the
 * screen stays open and shows the failure text.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.RegistActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

/**
 * Inner class to handle registration response
 */
public class RegisterResultCallback implements BaseActivity.DataCallBack {
    final RegistActivity activity;

    public RegisterResultCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleRegisterResult((ResultCode) result);
    }

    public void handleRegisterResult(ResultCode response) {
        if (response.getResult() == 10000) {
            Toast.makeText(RegistActivity.getActivityContext(activity), "注册成功,请登录", Toast.LENGTH_LONG).show();
            // Closing the screen after the toast returns the user to whatever activity started
            // registration.
            activity.finish();
        } else {
            // Other results append getErrMsg(), or nothing when the answer carries none.
            Toast.makeText(RegistActivity.getActivityContext(activity), "注册失败:" + (response.getErrMsg() == null ? "" : response.getErrMsg()),
                    Toast.LENGTH_LONG).show();
        }
    }
}
