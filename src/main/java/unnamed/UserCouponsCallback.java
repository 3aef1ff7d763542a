/*
 * Loads the user's coupons into the coupon list by saving the reply and its coupon list on the
 * activity. On a result of 10000 it attaches a new CouponAdapter; otherwise it toasts that this
 * user has no coupons.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserCouponActivity;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;

public class UserCouponsCallback implements BaseActivity.DataCallBack {
    final UserCouponActivity activity;

    public UserCouponsCallback(UserCouponActivity activity) {
        this.activity = activity;
    }

    public void onCouponsLoaded(CheckUserMobileNo result) {
        UserCouponActivity.setCheckResult(activity, result);
        // The coupons are set before the result check because CouponAdapter reads them from the
        // activity, not from this reply.
        UserCouponActivity.setCoupons(activity, result.getUserCoupon());
        if (result.getResult() == 10000 && UserCouponActivity.getCheckResult(activity) != null) {
            CouponAdapter adapter = new CouponAdapter(activity);
            UserCouponActivity.getCouponListView(activity).setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(UserCouponActivity.getActivityContext(activity), "没有这个用户的优惠券", 2).show();
        }
    }

    @Override
    public void processData(Object data) {
        CheckUserMobileNo result = ((CheckUserMobileNo) data);
        onCouponsLoaded(result);
    }
}
