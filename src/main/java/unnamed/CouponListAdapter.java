/*
 * Adapter for the pay screen's coupon list that reads coupons straight from PayOrderActivity on
 * every call. Its row count depends on the coupon tip text, which CouponExpandClickListener
 * toggles, and rows are recycled through CouponViewHolder tags. Each bound row also looks up the
 * tip view again, attaches a new click listener to it, and sets the activity's selected coupon to
 * the row's coupon.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.Coupons;

import java.text.DecimalFormat;

public class CouponListAdapter extends BaseAdapter {
	/**
	 * Holds the last value returned by getCount; it is recomputed on each call.
	 */
	int count = 0;
	final PayOrderActivity payActivity;

	CouponListAdapter(PayOrderActivity payOrderActivity) {
		super();
		payActivity = payOrderActivity;
	}

	@Override
	public int getCount() {
		// The expanded text shows every coupon; otherwise the list is capped at three, so 5
		// coupons give 3 rows and 2 coupons give 2.
		if ("点击收起显示部分优惠券".equals(PayOrderActivity.getCouponTipView(payActivity)
				.getText())) {
			count = PayOrderActivity.getCoupons(payActivity).size();
		} else if (PayOrderActivity.getCoupons(payActivity).size() > 3) {
			count = 3;
		} else {
			count = PayOrderActivity.getCoupons(payActivity).size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return PayOrderActivity.getCoupons(payActivity).get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		if (convertView != null) {
			holder = (CouponViewHolder) convertView.getTag();
		} else {
			// A new row is inflated and its views are cached in a holder tag, so recycled rows
			// skip findViewById.
			convertView = View.inflate(payActivity, R.layout.item_coupon, null);
			holder = new CouponViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.left);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.coupon_balance);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.coupon_title);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.coupon_extra);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.couponChecked);
			convertView.setTag(holder);
		}

		PayOrderActivity.setCouponTipView(payActivity, (TextView) payActivity.findViewById(R.id.coupon_tip));
		PayOrderActivity.getCouponTipView(payActivity).setOnClickListener(
				new CouponExpandClickListener(this));
		// The selected coupon is set to this row's coupon so the checkbox and amount below read
		// from it.
		PayOrderActivity.setSelectedCoupon(payActivity, (Coupons) PayOrderActivity.getCoupons(payActivity).get(position));
		holder.checkBox.setChecked(PayOrderActivity.getSelectedCoupon(payActivity).isChecked());
		holder.titleView.setText("优惠券");
		// The balance is formatted to two decimals with a 元 suffix, so 12.5 becomes 12.50元.
		holder.amountView.setText(new DecimalFormat("#0.00")
				.format(PayOrderActivity.getSelectedCoupon(payActivity).getCouponBalance()) + "元");
		return convertView;
	}
}
