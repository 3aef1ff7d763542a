/*
 * Click handler that calls the lock method of the home activity it was built with.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;

public class HomeLockClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeLockClickListener(HomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View view) {
			activity.lock();
		}
}
