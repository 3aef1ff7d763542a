/*
 * Receives the parking-lot list and either hands it to initParks or shows an error toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ParksList;

public class ParksListCallback implements DataCallBack {
	final HomeActivity activity;
	
	public ParksListCallback(HomeActivity activity) {
		this.activity = activity;
	}
	public void handleParksList(ParksList parksList) {
		// The result is compared as the string "10000", so it must be non-null. On failure the
		// toast appends the list's toString.
		if (parksList.getResult().equals("10000")) {
			//显示停车场
			activity.initParks(parksList);
		} else {
			//否则出错
			Toast.makeText(HomeActivity.getContext(activity), "获取停车场失败"+parksList.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void processData(Object data) {
		final ParksList parksList = (ParksList) data;
		handleParksList(parksList);
	}

}
