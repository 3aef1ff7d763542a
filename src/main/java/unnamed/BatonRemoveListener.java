/*
 * Handles removal of list row which: drops the item from the adapter, shows its text in a long
 * toast, and removes that key from the activity's address map.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.ui.BatonActivity;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;

public class BatonRemoveListener implements RemoveListener {
	final BatonActivity batonActivity;

	public BatonRemoveListener(BatonActivity activity) {
		batonActivity = activity;
	}

	@Override
	public void remove(int which) {
		// The item is read before removal, because afterwards the same position holds the next
		// row.
		String item = BatonActivity.getAdapter(batonActivity).getItem(which);
		BatonActivity.getAdapter(batonActivity).remove(
				BatonActivity.getAdapter(batonActivity).getItem(
						which));
		Toast.makeText(BatonActivity.getHostContext(batonActivity), item,
				Toast.LENGTH_LONG).show();
		BatonActivity.getAddressMap(batonActivity).remove(item);
	}

}
