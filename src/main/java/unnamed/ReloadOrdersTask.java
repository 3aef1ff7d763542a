/*
 * Restarts order loading from the beginning with a new adapter.
 */
package unnamed;

import com.ixrolix.beehive.ui.MyOrderActivity;

public class ReloadOrdersTask implements Runnable {
	final MyOrderActivity activity;
	
	public ReloadOrdersTask(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//清空，加载数据
		MyOrderActivity.setLastId(activity, 0L);
		// lastId is reset to 0L and the list cleared before loadOrders, so loading starts afresh
		// into an empty list. A new adapter then replaces the old one.
		MyOrderActivity.getOrders(activity).clear();
		MyOrderActivity.loadOrders(activity);
		MyOrderActivity.setAdapter(activity, new MyOrderActivity.MyExpandableListAdapter(activity));
		// 设置显示样式
		MyOrderActivity.getListView(activity).setAdapter(MyOrderActivity.getAdapter(activity));
		MyOrderActivity.finishLoading(activity);
	}


}
