/*
 * Stores the car list from a near-car response on the activity and then calls addMarkersToMap, so
 * the new list is in place before that call runs.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.NearCarInfo;

public class NearCarInfoCallBack implements DataCallBack
{
	public NearCarInfoCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleNearCars(NearCarInfo nearCarInfo)
	{
		HomeActivity.setNearCars(activity, nearCarInfo.getCars());
		activity.addMarkersToMap();
	}

	@Override
	public void processData(Object data)
	{
		this.handleNearCars((NearCarInfo) data);
	}
	
	final HomeActivity activity;
}
