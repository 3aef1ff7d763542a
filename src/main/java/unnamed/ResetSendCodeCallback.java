/*
 * Confirms that the password-reset verification code was sent. processData casts the answer to
 * DynamicPwsGen. handleCodeSent shows a long toast through the activity's context.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.ResetPasswordSetupOneActivity;
import com.ixrolix.beehive.ui.domain.DynamicPwsGen;

/**
 * Inner class to handle dynamic password sending response
 */
public class ResetSendCodeCallback implements BaseActivity.DataCallBack {
    final ResetPasswordSetupOneActivity activity;

    public ResetSendCodeCallback(ResetPasswordSetupOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleCodeSent((DynamicPwsGen) result);
    }

    public void handleCodeSent(DynamicPwsGen response) {
        // Only result 10000 has any effect; every other result is ignored with no toast and no
        // log.
        if (response.getResult() == 10000) {
            Toast.makeText(ResetPasswordSetupOneActivity.getActivityContext(activity), "验证短信已经发送", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
