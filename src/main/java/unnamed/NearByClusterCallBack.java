/*
 * Draws cluster markers from a nearby-cluster response unless a rental is active. Existing markers
 * are cleared first. Then one marker per cluster is added at its coordinates, with the big icon
 * centred on the point. The cluster object is attached so that MapMarkerClickListener handles taps
 * on it as a cluster.
 */
package unnamed;

import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.NearByCluster;

public class NearByClusterCallBack implements DataCallBack
{
	public NearByClusterCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleClusters(NearByCluster nearByCluster)
	{
		// While renting, the response is dropped and the map stays as it is.
		if (HomeActivity.isRenting(activity))
		{
			return;
		}
		else
		{
			// With an empty cluster list, the map ends up cleared with no new markers.
			activity.clearMarker();
			int i = 0;
			while (i < nearByCluster.getClusters().size())
			{
				Marker marker = HomeActivity.getAMap(activity).addMarker(new MarkerOptions().anchor(0.5F, 0.5F)
						.position(new LatLng(nearByCluster.getClusters().get(i).getLatitude(), nearByCluster.getClusters().get(i).getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_big_icon)));
				marker.setObject(nearByCluster.getClusters().get(i));
				marker.hideInfoWindow();
				++i;
			}
			HomeActivity.getAMap(activity).invalidate();
			return;
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleClusters((NearByCluster) data);
	}
	
	final HomeActivity activity;
}
