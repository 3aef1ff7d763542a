/*
 * Holds one list row's container layout and its title and subtitle text views, with public fields
 * and no behaviour.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder for list items
 */
public class ListItemViewHolder {
    public LinearLayout containerLayout;
    public TextView titleView;
    public TextView subtitleView;
}
