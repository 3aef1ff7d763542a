package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixrolix.beehive.ui.AgreementActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.LoginActivity;

/**
 * Within the arrive radius and not renting, a logged-in user is shown the agreement and
 * others are sent to login; otherwise walking starts.
 */
public class HomeWalkClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeWalkClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The boundary is inclusive: a distance equal to the arrive radius counts as arrived.
		if (HomeActivity.getDistance(activity) <= HomeActivity.getArriveRadius(activity) && !HomeActivity.isRenting(activity)) {
			// Being logged in requires a nonzero mobileNo and a non-null authToken. A stored 0
			// counts as logged out.
			if (HomeActivity.getSharedPrefs(activity).getLong("mobileNo", 0L) != 0L && HomeActivity.getSharedPrefs(activity).getString("authToken", null) != null) {
				// Request code 1 marks the agreement result.
				activity.startActivityForResult(new Intent(activity, AgreementActivity.class), 1);
			} else {
				Toast.makeText(HomeActivity.getContext(activity), "您还有没有登陆", Toast.LENGTH_SHORT).show();
				// The drawer is toggled before the login screen opens.
				HomeActivity.getSlidingDrawer(activity).toggle();
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
		} else {
			activity.walk();
		}
	}
}
