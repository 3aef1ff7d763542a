/*
 * Handles the end-rental result. Code 10000 calls rentCarTerminateAck, the same call
 * OrderAckRetryRunnable repeats. Code 10006 shows a return-to-park dialog. Any other code shows
 * the error message in a toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;
import com.ixrolix.beehive.view.ReturnDialog;

public class RentTerminateCallBack implements DataCallBack
{
	public RentTerminateCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}
	
	public void handleResult(ResultCode result)
	{
		if (result.getResult() == 10000)
		{
			activity.rentCarTerminateAck();
		}
		else if (result.getResult() == 10006)
		{
			// A new ReturnDialog is built on each 10006 answer and stored on the activity,
			// replacing the earlier reference, so ReturnDialogListener dismisses the latest one.
			HomeActivity.setReturnDialog(activity, new ReturnDialog(activity, R.style.NoticeDialog, new ReturnDialogListener(this)));
			
			HomeActivity.getReturnDialog(activity).setContentView(R.layout.dialog_return_park);
			HomeActivity.getReturnDialog(activity).show();
		}
		else
		{
			Toast.makeText(HomeActivity.getContext(activity), result.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleResult((ResultCode)data);
	}
	
	final HomeActivity activity;
}
