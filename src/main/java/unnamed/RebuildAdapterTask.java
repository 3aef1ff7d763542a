/*
 * Rebuilds the main list from scratch. It bumps the shared refresh count, copies it to the
 * activity's counter, refills the items and installs a fresh adapter on the list view.
 */
package unnamed;

import com.ixrolix.beehive.ui.MainActivity;

public class RebuildAdapterTask implements Runnable {
	final MainActivity activity;
	
	public RebuildAdapterTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The refresh count is static on MainActivity, so every instance shares it.
		final int count = MainActivity.getRefreshCount()+1;
		MainActivity.setRefreshCount(count);
		MainActivity.setCounter(activity, count);
		MainActivity.getItems(this.activity).clear();
		MainActivity.addItems(activity);
		MainActivity.setAdapter(activity, new MainActivity.MyExpandableListAdapter(activity));
		MainActivity.getListView(activity).setAdapter(MainActivity.getAdapter(activity));
		
		// Loading is finished only after the new adapter is attached.
		MainActivity.finishLoading(activity);
	}
	
}
