package unnamed;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.NearCarInfo;

/**
 * Replaces the activity's near-car list with the reply, then redraws the markers from it.
 */
public class NearCarInfoCallBack implements DataCallBack
{
	public NearCarInfoCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleNearCars(NearCarInfo car)
	{
		HomeActivity.setNearCars(activity, car.getCars());
		activity.addMarkersToMap();
	}

	@Override
	public void processData(Object paramObject)
	{
		this.handleNearCars((NearCarInfo) paramObject);
	}
	
	final HomeActivity activity;
}
