/*
 * Handles the mobile-number check response for the pay screen. It always stores the response and
 * its coupon list on the activity first. On result 10000 it builds a CouponListAdapter, attaches
 * and sizes the coupon list, and shows the collapsed tip text. Otherwise it hides the list, the
 * tip and two layouts.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;

public class UserMobileCheckCallback implements DataCallBack {
	final PayOrderActivity payActivity;

	public UserMobileCheckCallback(PayOrderActivity payOrderActivity) {
		payActivity = payOrderActivity;
	}

	public void handleMobileCheck(CheckUserMobileNo mobileinfo) {
		PayOrderActivity.setMobileInfo(payActivity, mobileinfo);
		// Coupons are stored before the adapter is created because the adapter reads them from the
		// activity on every call.
		PayOrderActivity.setCoupons(payActivity, mobileinfo.getUserCoupon());
		// Handle mobile no check
		if (mobileinfo.getResult() == 10000
				&& PayOrderActivity.getMobileInfo(payActivity) != null) {
			PayOrderActivity.setCouponAdapter(payActivity,
					new CouponListAdapter(payActivity));
			PayOrderActivity.getOrderListView(payActivity).setAdapter(
					PayOrderActivity.getCouponAdapter(payActivity));
			PayOrderActivity.Utility.setListViewHeightBasedOnChildren(PayOrderActivity.getOrderListView(payActivity));
			PayOrderActivity.getCouponAdapter(payActivity).notifyDataSetChanged();
			PayOrderActivity.getOrderListView(payActivity).setVisibility(View.VISIBLE);
			// The collapsed text makes getCount cap the list at three rows until the tip is
			// tapped.
			PayOrderActivity.getCouponTipView(payActivity).setText("点击展开显示全部优惠券");
			PayOrderActivity.getCouponTipView(payActivity).setGravity(Gravity.CENTER);
			PayOrderActivity.getCouponTipView(payActivity).setVisibility(View.VISIBLE);
			PayOrderActivity.getCouponHintView(payActivity).setVisibility(View.GONE);
		} else {
			// INVISIBLE keeps the list's space in the layout, while the tip and the two layouts
			// are removed with GONE.
			PayOrderActivity.getOrderListView(payActivity).setVisibility(View.INVISIBLE);
			PayOrderActivity.getCouponTipView(payActivity).setVisibility(View.GONE);
			PayOrderActivity.getLayoutL(payActivity).setVisibility(View.GONE);
			PayOrderActivity.getLayoutM(payActivity).setVisibility(View.GONE);
		}
	}

	@Override
	public void processData(Object object) {
		handleMobileCheck((CheckUserMobileNo) object);

	}

}
