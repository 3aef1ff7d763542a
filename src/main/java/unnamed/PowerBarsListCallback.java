/*
 * Receives the charging-pile list and either hands it to initPowerBars or shows an error toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.PowerBarsList;

public class PowerBarsListCallback implements DataCallBack {

	final HomeActivity activity;
	public PowerBarsListCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void handlePowerBars(PowerBarsList powerBarsList) {
		// The result is compared as the string "10000" and must be non-null. On failure the toast
		// appends the list's toString.
		if (powerBarsList.getResult().equals("10000")) {
			//显示充电桩
			activity.initPowerBars(powerBarsList);
		} else {
			//否则出错
			Toast.makeText(HomeActivity.getContext(activity), "获取充电桩失败"+powerBarsList.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data) {
		final PowerBarsList powerBarsList = (PowerBarsList) data;
		handlePowerBars(powerBarsList);
	}

}
