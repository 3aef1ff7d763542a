/*
 * Moves a dragged item from position from to position to in the activity's adapter by removing it
 * and then inserting it again at the target index.
 */
package unnamed;

import com.ixrolix.beehive.ui.BatonActivity;
import com.mobeta.android.dslv.DragSortListView.DropListener;

public class BatonDropListener implements DropListener {
	final BatonActivity batonActivity;

	public BatonDropListener(BatonActivity activity) {
		batonActivity = activity;
	}

	@Override
	public void drop(int from, int to) {
		String item = BatonActivity.getAdapter(batonActivity).getItem(from);
		BatonActivity.getAdapter(batonActivity).notifyDataSetChanged();
		// Because the item is removed first, to is applied to the shortened list, so dropping row
		// 1 at 3 puts it at index 3 of the list without it.
		BatonActivity.getAdapter(batonActivity).remove(item);
		BatonActivity.getAdapter(batonActivity).insert(item, to);
	}

}
