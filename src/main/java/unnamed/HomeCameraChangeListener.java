package unnamed;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;
import com.ixrolix.beehive.ui.HomeActivity;

/**
 * When the camera stops moving:
 * 1. If it is fromResult, only reset that flag
 * 2. stopRefreshAndDisconnect
 * 3. startNearCarRefresh
 * 4. initNearCarDate
 * 5. resetMapState
 *
 */
public class HomeCameraChangeListener implements AMap.OnCameraChangeListener {

	final HomeActivity activity;

	public HomeCameraChangeListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	/**
	 * Main concern is to start refresh the near car for the camera reflect
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// fromResult swallows exactly one finish event: the flag is cleared and nothing is
		// refreshed.
		if (HomeActivity.isFromResult(activity))
			HomeActivity.setFromResult(activity, false);
		else {
			// The old refresh stops before the new one starts.
			HomeActivity.stopRefreshAndDisconnect(activity);
			HomeActivity.startNearCarRefresh(activity);
			activity.initNearCarDate();
			HomeActivity.resetMapState(activity);
		}
	}
}
