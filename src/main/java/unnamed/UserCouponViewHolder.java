/*
 * Caches a coupon row's three views, so CouponAdapter looks them up only once per inflated row.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public class UserCouponViewHolder {
    TextView balanceText;
    TextView validityText;
    LinearLayout layout;
}
