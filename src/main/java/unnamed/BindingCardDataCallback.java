/*
 * Reacts to the ResultCode passed to processData. Result 10000 shows a success toast and finishes
 * the binding activity. Result 10003 is passed over without any message. Any other result shows
 * the error message from the ResultCode.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.BindingCardActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

/**
 * Shows the result of binding a credit card and closes the activity on success.
 */
public class BindingCardDataCallback implements DataCallBack {

	final BindingCardActivity activity;

	public BindingCardDataCallback(BindingCardActivity activity) {
		this.activity = activity;
	}

	public void handleResult(ResultCode resultCode) {
		if (resultCode.getResult() == 10000) {
			Toast.makeText(BindingCardActivity.getActivityContext(activity), "绑定信用卡成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (resultCode.getResult() != 10003) {
			Toast.makeText(BindingCardActivity.getActivityContext(activity), resultCode.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object object) {
		// The cast assumes the request was parsed into a ResultCode; any other object throws
		// ClassCastException.
		handleResult((ResultCode) object);
	}
}
