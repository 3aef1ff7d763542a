/*
 * Holds one row's child views, which HistoryOrderAdapter finds once when it inflates the row and
 * keeps in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderViewHolder {
	ImageView icon;
	TextView dateText;
	TextView feeText;
	LinearLayout detailLayout;
	LinearLayout container;
	TextView orderIdText;

	OrderViewHolder() {}
}
