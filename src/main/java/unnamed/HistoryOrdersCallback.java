/*
 * Stores the HistoryOrders result on the fragment. When the result is present, its order list and
 * count are copied into the fragment, and a new HistoryOrderAdapter is built over those orders and
 * set on the fragment's list view. A null result leaves the list untouched and shows a toast
 * instead.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.TestFragment;
import com.ixrolix.beehive.ui.domain.HistoryOrders;

public class HistoryOrdersCallback implements DataCallBack {
	final TestFragment fragment;

	public HistoryOrdersCallback(TestFragment fragment) {
		this.fragment = fragment;
	}

	public void showOrders(HistoryOrders orders) {
		TestFragment.setHistoryOrders(this.fragment, orders);
		Log.e("isornot null", String.valueOf(TestFragment.getHistoryOrders(this.fragment) == null));
		if (TestFragment.getHistoryOrders(this.fragment) != null) {
			TestFragment.setPendingOrders(this.fragment, TestFragment.getHistoryOrders(this.fragment).getOrders());
			TestFragment.setPage(this.fragment, (int)TestFragment.getHistoryOrders(this.fragment).getOrderCount());
			// A count below 20 hides the fragment's layout: 12 orders hides it, while 20 or more
			// leaves it as it was.
			if (TestFragment.getPage(this.fragment) < 20) {
				TestFragment.getLayout(this.fragment).setVisibility(View.GONE);
			}
			TestFragment.setAdapter(this.fragment, new HistoryOrderAdapter(this.fragment, this.fragment.context, TestFragment.getPendingOrders(this.fragment)));
			TestFragment.getListView(this.fragment).setAdapter(TestFragment.getAdapter(this.fragment));
			TestFragment.getAdapter(this.fragment).notifyDataSetChanged();
		} else {
			Toast.makeText(this.fragment.context, "没有订单记录", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object object) {
		this.showOrders((HistoryOrders)object);
	}
}
