/*
 * Handles the lock request result. Code 10000 shows a success toast, sets lock action 1 and
 * reloads the car details; any other code shows a failure toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class LockCallBack implements DataCallBack
{
	public LockCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleLockResult(ResultCode result)
	{
		if (result.getResult() == 10000)
		{
			Toast.makeText(HomeActivity.getContext(activity), "锁车成功", Toast.LENGTH_SHORT).show();
			// With lock action 1, the next CarLockClickListener click calls unlock instead of
			// lock.
			HomeActivity.setLockAction(activity, 1);
			HomeActivity.loadCarDetail(activity);
		}
		else
		{
			Toast.makeText(HomeActivity.getContext(activity), "锁车失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleLockResult((ResultCode) data);		
	}
	
	final HomeActivity activity;
}
