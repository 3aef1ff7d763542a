/*
 * Reacts to the server's answer to a mobile-number check on the registration screen. processData
 * casts the answer and handleCheckResult branches on its result code. On 10000 it paints the
 * countdown label green, sets its text, and at once sends the code request through the activity's
 * shared request object with SendCodeCallback. On 10003 it paints the label red, and on 10001 it
 * only logs.
 */
package unnamed;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.RegistActivity;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;
import com.lidroid.xutils.util.LogUtils;

/**
 * Inner class to handle mobile number check response
 */
public class CheckMobileCallback implements BaseActivity.DataCallBack {
    final RegistActivity activity;

    public CheckMobileCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleCheckResult((CheckUserMobileNo) result);
    }

    public void handleCheckResult(CheckUserMobileNo response) {
        // Any result code other than 10001, 10000 and 10003 matches no branch and changes nothing.
        if (response.getResult() == 10001) {
            LogUtils.d("服务器挂了");
        } else if (response.getResult() == 10000) {
            // text is green
            RegistActivity.getCountdownLabel(activity).setTextColor(activity.getResources().getColor(R.color.font_green));
            RegistActivity.getCountdownLabel(activity).setText("用户未注册");
            // The show-dialog flag is cleared on the shared request object before it is reused for
            // the follow-up request.
            RegistActivity.getRequestVo(activity).setShowDialog(false);
            RegistActivity.requestServer(activity, RegistActivity.getRequestVo(activity),
                    RegistActivity.getSendCodeCallback(activity));
        } else if (response.getResult() == 10003) {
            // text is red
            RegistActivity.getCountdownLabel(activity).setTextColor(activity.getResources().getColor(R.color.font_red));
            RegistActivity.getCountdownLabel(activity).setText("用户已注册");
        }
    }
}
