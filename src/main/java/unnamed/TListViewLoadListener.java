/*
 * Supplies TListView's refresh and load-more callbacks. Each sleeps two seconds on the calling
 * thread, then sends 257 for refresh or 258 for load more to the fragment's handler.
 */
package unnamed;

import com.ixrolix.beehive.fragment.TListView;
import com.ixrolix.beehive.fragment.TestFragment;

public class TListViewLoadListener implements TListView.onTListViewListener {
	final TestFragment fragment;

	public TListViewLoadListener(TestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		try {
			Thread.sleep(2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		TestFragment.getHandler(this.fragment).sendEmptyMessage(258);
	}

	@Override
	public void onRefresh() {
		try {
			Thread.sleep(2000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		TestFragment.getHandler(this.fragment).sendEmptyMessage(257);
	}
}
