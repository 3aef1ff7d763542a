/*
 * Loads orders into the existing list without resetting lastId or clearing it, then notifies the
 * adapter and ends loading.
 */
package unnamed;

import com.ixrolix.beehive.ui.MyOrderActivity;

public class RefreshOrdersTask implements Runnable {

	final MyOrderActivity activity;
	
	public RefreshOrdersTask(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MyOrderActivity.loadOrders(activity);
		MyOrderActivity.getAdapter(activity).notifyDataSetChanged();
		MyOrderActivity.finishLoading(activity);
	}

}
