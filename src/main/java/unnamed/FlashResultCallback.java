/*
 * Handles the server reply to a flash-lights request and shows a toast for success or failure.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class FlashResultCallback implements DataCallBack {
	final HomeActivity activity;
	
	public FlashResultCallback(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void handleFlashResult(ResultCode code) {
		// Only result 10000 counts as success. That case also clears the unlock-pending flag; on
		// failure the flag stays as it was.
		if (code.getResult() == 10000) {
			HomeActivity.setUnlockPending(activity, false);
			Toast.makeText(activity, "闪灯成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "闪灯失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data) {
		final ResultCode code = (ResultCode) data;
		handleFlashResult(code);
	}

}
