/*
 * Appends one page of order history to the order screen, or shows a toast when no more orders come
 * back.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.MyOrderActivity;
import com.ixrolix.beehive.ui.domain.HistoryOrders;

/**
 * 历史订单数据回调
 */
public class MyOrderHistoryCallback implements DataCallBack {
	final MyOrderActivity activity;
	public MyOrderHistoryCallback(MyOrderActivity activity) {
		this.activity = activity;
	}
	

	public void handleHistoryOrders(HistoryOrders orders) {
		if (orders.getOrderCount() > 0) {
			// The id of the last order in this page is kept as lastId; ReloadOrdersTask resets it
			// to 0L. A positive orderCount must come with a non-empty orders list, or get fails.
			MyOrderActivity.setLastId(activity, orders.getOrders()
					.get(orders.getOrders()
							.size() - 1)
							.getOrderId());
			MyOrderActivity.getOrders(activity).addAll(orders.getOrders());
			MyOrderActivity.getAdapter(activity).notifyDataSetChanged();
		} else {
			// 没有更多数据了
			Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_LONG)
					.show();
		}
		// Called on both branches, so loading is finished whether or not data arrived.
		MyOrderActivity.finishLoading(activity);
	}

	@Override
	public void processData(Object data) {
		final HistoryOrders orders = (HistoryOrders) data;
		handleHistoryOrders(orders);
	}

}
