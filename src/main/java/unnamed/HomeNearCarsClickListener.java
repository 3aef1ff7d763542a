/*
 * Searches for available cars around the home activity's stored latitude and longitude. It hides
 * the rent button and builds a request to the near-by-cars endpoint whose reply
 * NearByAvailableCarsParser parses. The result goes to a NearCarDataCallback, which either shows a
 * no-car dialog or focuses the map on the first car.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.NearByAvailableCarsParser;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

/**
 * Requests the available cars near the current position.
 */
public class HomeNearCarsClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeNearCarsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View view) {
			// With this flag set, HomeCameraChangeListener only clears it on the next camera stop
			// instead of refreshing nearby cars.
			HomeActivity.setFromResult(activity, true);
			HomeActivity.getRentButton(activity).setVisibility(View.GONE);
			HomeActivity.setRequestUrl(activity, IxrolixURL.SERVER_URL + IxrolixURL.FORMAL_GET_NEAR_BY_AVAILABLE_CARS);
			// The coordinates are sent as strings through String.valueOf, and the radius is passed
			// as the fixed string "1000".
			RequestVo requestVo = new RequestVo(HomeActivity.getRequestUrl(activity), activity.getApplicationContext(), ParamsMapsUtils.getNearByAvailableCars(activity.getApplicationContext(), String.valueOf(HomeActivity.getLatitude(activity)), String.valueOf(HomeActivity.getLongitude(activity)), "1000"), new NearByAvailableCarsParser());
			// The callback is stored on the activity first, and requestServer reads it back from
			// there.
			HomeActivity.setNearCarCallback(activity, new NearCarDataCallback(this));
			HomeActivity.requestServer(activity, requestVo, HomeActivity.getNearCarCallback(activity));
		}
}
