/*
 * Holds a row's label TextView, which DestinationListAdapter stores as the tag of the row view.
 */
package unnamed;

import android.widget.TextView;

public class DestinationViewHolder {
	TextView label;

    DestinationViewHolder() {}

}
