/*
 * Handles taps on map markers according to the type of object attached to each marker. For a
 * nearby car, a driving car, a power bar or a park, it resets the other marker icons, gives the
 * tapped marker a pressed icon, fills the activity's shared detail panel and records the
 * selection. For a cluster it zooms onto the cluster and removes that marker. Car taps also start
 * an image load, and its callback puts the picture into the charge icon. Every path returns true.
 */
package unnamed;

import android.view.View;

import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.DrivingCarInfo;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;
import com.ixrolix.beehive.ui.domain.NearByCluster;
import com.ixrolix.beehive.ui.domain.Park;
import com.ixrolix.beehive.ui.domain.Powerbar;
import com.ixrolix.beehive.utils.ImageUtil;

public class MapMarkerClickListener implements OnMarkerClickListener
{
	public MapMarkerClickListener(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	@Override
	public boolean onMarkerClick(Marker marker)
	{
		activity.logMarkers(marker);
		
		// A marker without an attached object changes nothing, but the method still returns true.
		if (marker.getObject() != null)
		{
			// The drawer is closed and the detail panel shown before any type check, so every
			// typed tap starts from the same layout.
			if (HomeActivity.getSlidingDrawer(activity).isOpened())
			{
				HomeActivity.getSlidingDrawer(activity).toggle();
			}
			if (HomeActivity.getDetailPanel(activity).getVisibility() != View.VISIBLE)
			{
				HomeActivity.getDetailPanel(activity).setVisibility(View.VISIBLE);
			}
			
			// Both ids are cleared here first. Only the power bar and park branches set one again,
			// so after a car, cluster or unknown-type tap both stay 0.
			HomeActivity.setSelectedPowerbarId(activity, 0);
			HomeActivity.setSelectedParkId(activity, 0);
			
			HomeActivity.getRentButton(activity).setVisibility(View.GONE);
			
			if (marker.getObject() instanceof NearByAvailableCars)
			{
				// replaceAllMarkerIcon runs before the pressed icon is set, so only the tapped
				// marker keeps the pressed look.
				activity.replaceAllMarkerIcon();
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_press_car));

				NearByAvailableCars car = (NearByAvailableCars) marker.getObject();
				String carId = car.getCarId();
				// The id goes to preferences and to the current car id, which RentCarCallBack
				// later copies into the rented car id.
				HomeActivity.getSharedPrefs(activity).edit().putString("carId", carId).commit();
				HomeActivity.setCurrentCarId(activity, carId);
				
				HomeActivity.getSharedPrefs(activity).edit().putString("carId", HomeActivity.getCurrentCarId(activity)).commit();

				HomeActivity.setTargetLatitude(activity, car.getLatitude());
				HomeActivity.setTargetLongitude(activity, car.getLongitude());
				
				HomeActivity.getTitleText(activity).setText(car.getDesp());
				HomeActivity.getAddressText(activity).setText(car.getCarInfo());
				// The power fraction becomes a truncated whole percent: 0.873 gives (int) 87.3 =
				// 87, shown as "87%".
				HomeActivity.getPriceText(activity).setText((int) (car.getPowerPercent() * 100.0) + "%");

				// Type 1 shows the fuel icon, any other value the power icon.
				if (car.getPowerType() == 1)
				{
					HomeActivity.getPowerIcon(activity).setVisibility(View.GONE);
					HomeActivity.getFuelIcon(activity).setVisibility(View.VISIBLE);
				}
				else
				{
					HomeActivity.getFuelIcon(activity).setVisibility(View.GONE);
					HomeActivity.getPowerIcon(activity).setVisibility(View.VISIBLE);
				}
				// The Bluetooth icon shows only when getIfBlueTeeth is exactly 1; any other value
				// hides it.
				HomeActivity.getBluetoothIcon(activity).setVisibility(car.getIfBlueTeeth() == 1 ? View.VISIBLE : View.GONE);
				NearCarImageCallback callback = new NearCarImageCallback(this);

				// Straight-line distance in metres from the user's stored position to the marker,
				// truncated to int; for example, 152.8 becomes 152.
				HomeActivity.setDistance(activity, (int)AMapUtils.calculateLineDistance(new LatLng(HomeActivity.getLatitude(activity), HomeActivity.getLongitude(activity)), marker.getPosition()));
				HomeActivity.getDistanceText(activity).setText("距离您" + HomeActivity.getDistance(activity) + "米");
				
				// The test is strict. With an arrive radius of 200, a car at 199 m gets the rent
				// action and a car at 200 m gets the walk action.
				if(HomeActivity.getDistance(activity) < HomeActivity.getArriveRadius(activity))
				{
					HomeActivity.getNavIcon(activity).setImageResource(R.drawable.new_rent);
					HomeActivity.getActionText(activity).setText("租用");
					HomeActivity.getActionText(activity).setTextColor(0xff7cbfaf);
				}
				else
				{
					HomeActivity.getNavIcon(activity).setImageResource(R.drawable.new_walk);
					HomeActivity.getActionText(activity).setText("步行");
					HomeActivity.getActionText(activity).setTextColor(0xffec6a6d);
				}
				
				// NearCarImageCallback makes the charge icon visible with the bitmap only when
				// this load reports back.
				ImageUtil.loadNoCacheImage(HomeActivity.getContext(activity), car.getImageUrl(), callback);
			}
			else if (marker.getObject() instanceof DrivingCarInfo)
			{
				// Unlike the nearby-car branch, this one hides the info panel and leaves the
				// target coordinates, title, address and price text as they were.
				activity.replaceAllMarkerIcon();
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_press_car));
				HomeActivity.getInfoPanel(activity).setVisibility(View.GONE);
				
				HomeActivity.setDistance(activity, (int)AMapUtils.calculateLineDistance(new LatLng(HomeActivity.getLatitude(activity), HomeActivity.getLongitude(activity)), marker.getPosition()));
				HomeActivity.getDistanceText(activity).setText("距离您" + HomeActivity.getDistance(activity) + "米");			

				if (HomeActivity.getDetailPanel(activity).getVisibility() != View.VISIBLE)
				{
					HomeActivity.getDetailPanel(activity).setVisibility(View.VISIBLE);
				}
				
				DrivingCarInfo drivingCar = (DrivingCarInfo) marker.getObject();
				
				if (drivingCar.getPowerType() == 1)
				{
					HomeActivity.getFuelIcon(activity).setVisibility(View.VISIBLE);
					HomeActivity.getPowerIcon(activity).setVisibility(View.GONE);
				}
				else
				{
					HomeActivity.getFuelIcon(activity).setVisibility(View.GONE);
					HomeActivity.getPowerIcon(activity).setVisibility(View.VISIBLE);
				}
				HomeActivity.getBluetoothIcon(activity).setVisibility(drivingCar.getIfBlueTeeth() == 1 ? View.VISIBLE : View.GONE);
				DrivingCarImageCallback callback = new DrivingCarImageCallback(this);
				
				ImageUtil.loadNoCacheImage(HomeActivity.getContext(activity), drivingCar.getImageUrl(), callback);
			}
			else if ((marker.getObject() instanceof NearByCluster.Clusters))
			{
				// The cluster branch zooms to level 17 on the cluster centre, destroys this marker
				// and clears the selection. Returning here skips the selection step at the end.
				NearByCluster.Clusters clusters = (NearByCluster.Clusters) marker.getObject();
				if (HomeActivity.getSlidingDrawer(activity).isOpened())
				{
					HomeActivity.getSlidingDrawer(activity).toggle();
				}
				// The panel shown at the top is hidden again; INVISIBLE keeps its layout space.
				HomeActivity.getDetailPanel(activity).setVisibility(View.INVISIBLE);
				HomeActivity.getAMap(activity).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(clusters.getLatitude(), clusters.getLongitude()), 17.0f));
				marker.destroy();
				HomeActivity.setSelectedMarker(activity, null);
				return true;
			}
			else if ((marker.getObject() instanceof Powerbar))
			{
				// A power bar hides all three car icons, shows its operator, address and parking
				// fee, and sets the action to go. Its id becomes the selected power bar.
				activity.replaceAllMarkerIcon();
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_press_oil));
				HomeActivity.getFuelIcon(activity).setVisibility(View.GONE);
				HomeActivity.getPowerIcon(activity).setVisibility(View.GONE);
				HomeActivity.getChargeIcon(activity).setVisibility(View.GONE);
				Powerbar powerbar = (Powerbar) marker.getObject();
				HomeActivity.setTargetLatitude(activity, powerbar.getLatitude());
				HomeActivity.setTargetLongitude(activity, powerbar.getLongitude());
				HomeActivity.getTitleText(activity).setText(powerbar.getOperator());
				
				HomeActivity.setDistance(activity, (int)AMapUtils.calculateLineDistance(new LatLng(HomeActivity.getLatitude(activity), HomeActivity.getLongitude(activity)), marker.getPosition()));
				HomeActivity.getDistanceText(activity).setText("距离您" + HomeActivity.getDistance(activity) + "米");			
				
				HomeActivity.getAddressText(activity).setText(powerbar.getAddr());
				HomeActivity.getPriceText(activity).setText(powerbar.getParkingFee());
				HomeActivity.getInfoPanel(activity).setVisibility(View.VISIBLE);
				HomeActivity.getNavIcon(activity).setImageResource(R.drawable.new_go);
				HomeActivity.getActionText(activity).setText("前往");
				HomeActivity.getActionText(activity).setTextColor(0xffec6a6d);
				HomeActivity.setSelectedPowerbarId(activity, powerbar.getId());
			}
			else if (marker.getObject() instanceof Park)
			{
				activity.replaceAllMarkerIcon();
				// The park branch uses the same layout as the power bar, but the park's desp fills
				// both the title and the price text, and its id becomes the selected park.
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_press_park));
				HomeActivity.getFuelIcon(activity).setVisibility(View.GONE);
				HomeActivity.getPowerIcon(activity).setVisibility(View.GONE);
				HomeActivity.getChargeIcon(activity).setVisibility(View.GONE);
				
				Park park = (Park) marker.getObject();
				HomeActivity.setTargetLatitude(activity, park.getLatitude());
				HomeActivity.setTargetLongitude(activity, park.getLongitude());
				HomeActivity.getTitleText(activity).setText(park.getDesp());
				
				HomeActivity.setDistance(activity, (int)AMapUtils.calculateLineDistance(new LatLng(HomeActivity.getLatitude(activity), HomeActivity.getLongitude(activity)), marker.getPosition()));
				HomeActivity.getDistanceText(activity).setText("距离您" + HomeActivity.getDistance(activity) + "米");			

				HomeActivity.getAddressText(activity).setText(park.getAddr());
				HomeActivity.getPriceText(activity).setText(park.getDesp());
				HomeActivity.getInfoPanel(activity).setVisibility(View.VISIBLE);
				HomeActivity.getNavIcon(activity).setImageResource(R.drawable.new_go);
				HomeActivity.getActionText(activity).setText("前往");
				HomeActivity.getActionText(activity).setTextColor(0xffec6a6d);
				HomeActivity.setSelectedParkId(activity, park.getId());
			}
			
			// Every branch except the cluster one reaches this step. An object of any other type
			// is also selected here, with the panel open but unfilled.
			HomeActivity.setSelectedMarker(activity, marker);
			HomeActivity.getAMap(activity).invalidate();
			return true;
		}
		return true;
	}
	
	final HomeActivity activity;
}
