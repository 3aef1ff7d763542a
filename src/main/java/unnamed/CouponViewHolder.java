/*
 * Caches a coupon row's views so CouponListAdapter can bind recycled rows without looking them up
 * again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class CouponViewHolder {
	CheckBox checkBox;
	ImageView icon;
	TextView amountView;
	TextView titleView;
	TextView extraView;

	CouponViewHolder() {}
}
