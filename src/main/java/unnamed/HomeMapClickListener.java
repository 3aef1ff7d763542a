/*
 * Map tap handler that ignores the tapped coordinates, so a tap anywhere on the map has the same
 * effect on the home activity.
 */
package unnamed;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.ixrolix.beehive.ui.HomeActivity;

public class HomeMapClickListener implements AMap.OnMapClickListener {

	final HomeActivity activity;

	public HomeMapClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * resetMapState() is the method it calls!
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		HomeActivity.resetMapState(activity);
	}
}
