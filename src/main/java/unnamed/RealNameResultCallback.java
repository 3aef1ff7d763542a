/*
 * Reports the result of the real-name upload as a long toast. processData casts the answer to
 * ResultCode. Result 10000 shows one message and finishes RealNameActivity, and any other result
 * shows a different message.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.RealNameActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

/**
 * Inner class to handle real name upload result
 */
public class RealNameResultCallback implements BaseActivity.DataCallBack {
    final RealNameActivity activity;

    public RealNameResultCallback(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleResult((ResultCode) result);
    }

    public void handleResult(ResultCode resultCode) {
        if (resultCode.getResult() == 10000) {
            Toast.makeText(RealNameActivity.getHostContext(activity), "身份证上传成功", Toast.LENGTH_LONG).show();
            // The screen closes only on result 10000, so it stays open on every other code.
            activity.finish();
        } else {
            Toast.makeText(RealNameActivity.getHostContext(activity), "身份证上传失败", Toast.LENGTH_LONG).show();
        }
    }
}
