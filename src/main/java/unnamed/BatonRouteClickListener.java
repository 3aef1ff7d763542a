/*
 * Forwards any click, whatever the view, to the activity's recommended_route method.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.BatonActivity;

public class BatonRouteClickListener implements View.OnClickListener {
	final BatonActivity batonActivity;
	public BatonRouteClickListener(BatonActivity activity) {
		batonActivity = activity;
	}

	@Override
	public void onClick(View view) {
		batonActivity.recommended_route();
	}

}
