/*
 * Receives the DrivingCarInfo for the car in use and renders it on the HomeActivity. It stores the
 * info, replaces the rented-car map marker and fills the detail panel. It then starts an image
 * load whose CarImageCallback shows the model thumbnail. processData only casts the result and
 * hands it to showCarInfo.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.DrivingCarInfo;
import com.ixrolix.beehive.utils.ImageUtil;

public class DrivingCarInfoCallback implements DataCallBack {
	final HomeActivity activity;
	
	public DrivingCarInfoCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void showCarInfo(DrivingCarInfo info) {
		HomeActivity.setDrivingCarInfo(activity, info);
		// An existing marker is destroyed only if it is visible. A hidden one is left in place,
		// and its reference is overwritten below if a new marker is added.
		if (HomeActivity.getRentedMarker(activity) != null) {
			if (HomeActivity.getRentedMarker(activity).isVisible()) {
				HomeActivity.getRentedMarker(activity).destroy();
			}
		}
		
		// A new marker is drawn only when the lock action stored by CarLockStateCallback is 1. The
		// 0.5 anchor centres the icon on the car's coordinates.
		if (HomeActivity.getLockAction(activity) == 1) {
			HomeActivity.setRentedMarker(activity,
					HomeActivity.getAMap(activity).addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_normal_car))
							.position(new LatLng(info.getLatitude(), info.getLongitude()))
					)
			);
			// Attaches the info object to the marker so it can be read back from the marker.
			HomeActivity.getRentedMarker(activity).setObject(info);
		}
		
		HomeActivity.getDetailPanel(activity).setVisibility(View.VISIBLE);
		HomeActivity.getTitleText(activity).setText(info.getDesp());
		HomeActivity.getDistanceText(activity).setText("距离您"+HomeActivity.getDistance(activity)+"米");
		HomeActivity.getAddressText(activity).setText(info.getCarInfo());
		// powerPercent is a fraction. For example, 0.8 becomes 80.0 and shows as "80.0%", because
		// concatenating a float keeps the decimal.
		final float batteryPercent = info.getPowerPercent() * 100;
		HomeActivity.getPriceText(activity).setText(batteryPercent+"%");
		// Power type 1 shows the fuel icon and hides the power icon; any other value does the
		// reverse.
		if (info.getPowerType() == 1) {
			HomeActivity.getPowerIcon(activity).setVisibility(View.GONE);
			HomeActivity.getFuelIcon(activity).setVisibility(View.VISIBLE);
		} else {
			HomeActivity.getFuelIcon(activity).setVisibility(View.GONE);
			HomeActivity.getPowerIcon(activity).setVisibility(View.VISIBLE);
		}
		
		// The Bluetooth icon shows only when ifBlueTeeth is exactly 1.
		HomeActivity.getBluetoothIcon(activity).setVisibility((info.getIfBlueTeeth()==1)? View.VISIBLE: View.GONE);
		
		//加载车辆型号缩略图
		final CarImageCallback callback = new CarImageCallback(this);
		// The thumbnail arrives later through CarImageCallback, which uses this instance to reach
		// the activity.
		ImageUtil.loadImageDefault(HomeActivity.getContext(activity), activity.getCacheDir(), info.getImageUrl(), callback);
	}
	
	@Override
	public void processData(Object data) {
		final DrivingCarInfo carInfo = (DrivingCarInfo) data;
		showCarInfo(carInfo);
	}

}
