/*
 * Reports the result of a password change by first storing the reply on the activity. Any result
 * other than 10000 toasts failure and keeps the screen open; 10000 toasts success and finishes it.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UpdatePasswordActivity;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;

public class PasswordChangeCallback implements BaseActivity.DataCallBack {
    final UpdatePasswordActivity activity;

    public PasswordChangeCallback(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    public void onPasswordChanged(CheckUserMobileNo result) {
        // The reply is stored even on failure, so the activity holds the last reply either way.
        UpdatePasswordActivity.setMobileCheckResult(activity, result);
        if (result.getResult() != 10000) {
            Toast.makeText(UpdatePasswordActivity.getActivityContext(activity), "密码修改失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(UpdatePasswordActivity.getActivityContext(activity), "密码修改成功", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    @Override
    public void processData(Object data) {
        CheckUserMobileNo result = ((CheckUserMobileNo) data);
        onPasswordChanged(result);
    }
}
