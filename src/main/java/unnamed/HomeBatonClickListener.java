/*
 * Click handler that forwards to HomeActivity.openBatonActivity for the home activity it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;

public class HomeBatonClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeBatonClickListener(HomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View view) {
			HomeActivity.openBatonActivity(activity);
		}
}
