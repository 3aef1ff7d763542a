/*
 * Appends more items to the main list without clearing it, asks the adapter to redraw, then ends
 * the loading state.
 */
package unnamed;

import com.ixrolix.beehive.ui.MainActivity;

public class NotifyAdapterTask implements Runnable {
	final MainActivity activity;
	
	public NotifyAdapterTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MainActivity.addItems(activity);
		MainActivity.getAdapter(activity).notifyDataSetChanged();
		MainActivity.finishLoading(activity);
	}

}
