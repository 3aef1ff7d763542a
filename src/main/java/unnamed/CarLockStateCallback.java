/*
 * Takes a CarLockState from a data request and stores its lock state on the HomeActivity as an
 * int.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.CarLockState;

public class CarLockStateCallback implements DataCallBack {
	final HomeActivity activity;
	
	public CarLockStateCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void handleLockState(CarLockState state) {
		final String lockState = state.getLockState();
		// A null state leaves the stored lock action as it was. A non-numeric string makes
		// parseInt throw NumberFormatException. DrivingCarInfoCallback draws its marker only when
		// this value is 1.
		if (lockState != null) {
			HomeActivity.setLockAction(activity, Integer.parseInt(lockState));
		}
	}

	@Override
	public void processData(Object data) {
		final CarLockState state = (CarLockState) data;
		handleLockState(state);
	}

}
