/*
 * Feeds the coupon screen's list view from the activity's coupon list, which it reads again on
 * every call instead of keeping its own copy. getCount, getItem and getView therefore see whatever
 * list the activity holds at that moment. Each row shows the balance as a whole number, an expiry
 * date, and a background that marks the coupon as expired or still valid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.UserCouponActivity;
import com.ixrolix.beehive.ui.domain.Coupons;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponAdapter extends BaseAdapter {
    final UserCouponActivity activity;

    CouponAdapter(UserCouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return UserCouponActivity.getCoupons(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return UserCouponActivity.getCoupons(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a coupon when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserCouponViewHolder holder = null;
        // A recycled row already carries its holder in the tag, so the three findViewById lookups
        // happen only when a row is first inflated.
        if (convertView != null) {
            holder = ((UserCouponViewHolder) convertView.getTag());
        } else {
            convertView = View.inflate(UserCouponActivity.getActivityContext(activity),
                    R.layout.listitem_coupon, null);
            holder = new UserCouponViewHolder();
            holder.layout = ((LinearLayout) convertView
                    .findViewById(R.id.layout_secondpart));
            holder.balanceText = ((TextView) convertView
                    .findViewById(R.id.coupon_money));
            holder.validityText = ((TextView) convertView
                    .findViewById(R.id.coupon_validity));
            convertView.setTag(holder);
        }
        Coupons c = (Coupons) UserCouponActivity.getCoupons(activity).get(position);

        // The overdue time is in seconds, and multiplying by the long literal 1000 gives
        // milliseconds in long arithmetic. For example, 100 becomes 100000 ms, which is before
        // now, so the expired background is used.
        if (c.getOverdueTime() * 1000l < System.currentTimeMillis()) {
            holder.layout.setBackgroundResource(R.drawable.overdue_bg);
        } else {
            holder.layout.setBackgroundResource(R.drawable.alive_bg);
        }
        // The cast drops any fraction, so a balance of 12.9 shows as 12.
        holder.balanceText.setText("" + (int) c.getCouponBalance());
        Date date = new Date(c.getOverdueTime() * 1000l);
        // This formatter uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String dateStr = sdf.format(date);
        holder.validityText.setText("有效期至 " + dateStr);
        return convertView;
    }
}
