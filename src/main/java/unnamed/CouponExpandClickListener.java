/*
 * Toggles the pay screen's coupon list between every coupon and at most three, using the tip
 * view's own text as the state. Each click swaps the text, centres it, resizes the order list view
 * and refreshes the coupon adapter.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.ixrolix.beehive.pay.PayOrderActivity;

class CouponExpandClickListener implements View.OnClickListener {

	final CouponListAdapter adapter;

	CouponExpandClickListener(CouponListAdapter couponListAdapter) {
		adapter = couponListAdapter;
	}

	@Override
	public void onClick(View v) {
		if ("点击展开显示全部优惠券".equals(PayOrderActivity.getCouponTipView(adapter.payActivity)
				.getText())) {
			// The text is set before the refresh because CouponListAdapter.getCount reads it to
			// choose the row count.
			PayOrderActivity.getCouponTipView(adapter.payActivity).setText("点击收起显示部分优惠券");
			PayOrderActivity.getCouponTipView(adapter.payActivity).setGravity(Gravity.CENTER);
			PayOrderActivity.Utility
					.setListViewHeightBasedOnChildren(PayOrderActivity.getOrderListView(adapter.payActivity));
			PayOrderActivity.getCouponAdapter(adapter.payActivity).notifyDataSetChanged();
		} else {
			PayOrderActivity.getCouponTipView(adapter.payActivity).setText("点击展开显示全部优惠券");
			PayOrderActivity.getCouponTipView(adapter.payActivity).setGravity(Gravity.CENTER);
			PayOrderActivity.Utility
					.setListViewHeightBasedOnChildren(PayOrderActivity.getOrderListView(adapter.payActivity));
			PayOrderActivity.getCouponAdapter(adapter.payActivity).notifyDataSetChanged();
		}
	}
}
