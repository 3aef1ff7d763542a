/*
 * Click handler that calls showMore on the home activity it was built with.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;

public class HomeMoreClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeMoreClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showMore();
	}
}
