/*
 * Handles the unlock request result. Code 10000 shows a success toast, sets lock action 0, clears
 * the map markers and reloads the stations; any other code shows a failure toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class UnlockCallBack implements DataCallBack
{
	public UnlockCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleUnlockResult(ResultCode result)
	{
		if (result.getResult() == 10000)
		{
			Toast.makeText(HomeActivity.getContext(activity), "解锁成功", Toast.LENGTH_SHORT).show();
			// With lock action 0, the next CarLockClickListener click calls lock instead of
			// unlock.
			HomeActivity.setLockAction(activity, 0);
			activity.clearMarker();
			HomeActivity.loadStations(activity);
		}
		else
		{
			Toast.makeText(HomeActivity.getContext(activity), "解锁失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleUnlockResult((ResultCode) data);
	}
	
	final HomeActivity activity;
}
