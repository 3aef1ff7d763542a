/*
 * Handles the server reply to a horn request and shows the outcome in a toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class HornResultCallback implements DataCallBack {
	final HomeActivity activity;
	
	public HornResultCallback(HomeActivity activity) {
		this.activity = activity;
	}

	public void handleHornResult(ResultCode code) {
		// Result 10000 is success and clears the lock-pending flag. Any other code leaves the flag
		// unchanged and shows the failure toast.
		if (code.getResult() == 10000) {
			HomeActivity.setLockPending(activity, false);
			Toast.makeText(activity, "鸣笛成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "鸣笛失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data) {
		final ResultCode code = (ResultCode) data;
		handleHornResult(code);
	}

}
