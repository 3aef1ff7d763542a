/*
 * Gives the drag-sort list its auto-scroll speed from w: ten times w up to 0.8, so 0.5 gives 5,
 * and above that the adapter's item count per millisecond.
 */
package unnamed;

import com.ixrolix.beehive.ui.BatonActivity;
import com.mobeta.android.dslv.DragSortListView.DragScrollProfile;

public class BatonDragScrollProfile implements DragScrollProfile {
	final BatonActivity batonActivity;
	public BatonDragScrollProfile(BatonActivity activity) {
		batonActivity = activity;
	}

	@Override
	public float getSpeed(float w, long t) {
		if (w > 0.8f) {
			// Traverse all views in a millisecond
			return ((float) BatonActivity.getAdapter(batonActivity).getCount()) / 0.001f;
		} else {
			return 10.0f * w;
		}
	}

}
