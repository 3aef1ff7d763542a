/*
 * Handles the reply to a coupon activation: on a result of 10000 it toasts and reloads the coupon
 * list, otherwise it toasts the server's error message.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserCouponActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class CouponActivateCallback implements BaseActivity.DataCallBack {
    final UserCouponActivity activity;

    public CouponActivateCallback(UserCouponActivity activity) {
        this.activity = activity;
    }

    public void onCouponActivated(ResultCode result) {
        if (result.getResult() == 10000) {
            Toast.makeText(UserCouponActivity.getActivityContext(activity), "激活成功", Toast.LENGTH_SHORT).show();
            // Reloading reuses the activity's own request object and list callback, so the
            // refreshed coupons arrive through the same path as the first load.
            UserCouponActivity.loadDataFromServer(activity,
                    UserCouponActivity.getRequestVo(activity),
                    UserCouponActivity.getCallBack(activity));
        } else {
            Toast.makeText(UserCouponActivity.getActivityContext(activity), result.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object data) {
        ResultCode result = ((ResultCode) data);
        onCouponActivated(result);
    }
}
