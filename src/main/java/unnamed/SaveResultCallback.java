/*
 * Reports the outcome of an address save: a ResultCode whose result is 10000 shows the success
 * toast, and any other value shows the failure toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.MyAddressFragment;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class SaveResultCallback implements DataCallBack {
	final MyAddressFragment fragment;

	public SaveResultCallback(MyAddressFragment fragment) {
		this.fragment = fragment;
	}

	public void showSaveResult(ResultCode result) {
		// Nothing checks for a null ResultCode first, so a null one throws NullPointerException
		// here.
		if (result.getResult() == 10000) {
			Toast.makeText(this.fragment.context, "保存成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.fragment.context, "保存失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object object) {
		this.showSaveResult((ResultCode)object);
	}
}
