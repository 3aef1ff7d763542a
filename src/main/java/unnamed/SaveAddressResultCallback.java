/*
 * Shows whether saving the user's addresses succeeded, based on the ResultCode from the request.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.MyAddressActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class SaveAddressResultCallback implements DataCallBack {
	final MyAddressActivity activity;
	
	public SaveAddressResultCallback(MyAddressActivity activity) {
		this.activity = activity;
	}

	public void handleSaveResult(ResultCode code) {
		// Only 10000 counts as success; every other code shows the failure toast.
		if (code.getResult() == 10000) {
			Toast.makeText(MyAddressActivity.getContext(activity), "保存成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(MyAddressActivity.getContext(activity), "保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data) {
		final ResultCode code = (ResultCode) data;
		handleSaveResult(code);
	}

}
