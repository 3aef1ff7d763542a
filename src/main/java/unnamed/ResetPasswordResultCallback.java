/*
 * Handles the answer to a password reset. Result 10000 shows a short toast, sets RESULT_OK with
 * the activity's next intent and finishes. Result 10001 shows a failure toast with no detail. Any
 * other code appends getErrMsg() to the failure text.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.ResetPasswordSetupTwoActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

/**
 * Inner class to handle password reset result
 */
public class ResetPasswordResultCallback implements BaseActivity.DataCallBack {
    final ResetPasswordSetupTwoActivity activity;

    public ResetPasswordResultCallback(ResetPasswordSetupTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleResetResult((ResultCode) result);
    }

    public void handleResetResult(ResultCode response) {
        if (response.getResult() == 10000) {
            Toast.makeText(activity, "重置密码成功", Toast.LENGTH_SHORT).show();
            // setResult comes before finish, so the caller receives RESULT_OK together with the
            // data from getNextIntent.
            activity.setResult(Activity.RESULT_OK, ResetPasswordSetupTwoActivity.getNextIntent(activity));
            activity.finish();
        } else if (response.getResult() == 10001) {
            Toast.makeText(activity, "重置密码失败,", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "重置密码失败," + response.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
