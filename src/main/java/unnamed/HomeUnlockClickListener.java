/*
 * Click handler that calls the unlock method of the home activity it was built with.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;

public class HomeUnlockClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeUnlockClickListener(HomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View view) {
			activity.unlock();
		}
}
