/*
 * Looks up the clicked order in the fragment's pending-orders list at the clicked position minus
 * one, so position 1 maps to the first order and position 0 would give index -1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixrolix.beehive.fragment.TestFragment;
import com.ixrolix.beehive.ui.domain.HistoryOrder;

public class HistoryOrderItemClickListener implements OnItemClickListener {
	final TestFragment fragment;

	public HistoryOrderItemClickListener(TestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
		HistoryOrder order = TestFragment.getPendingOrders(this.fragment).get(n - 1);
	}
}
