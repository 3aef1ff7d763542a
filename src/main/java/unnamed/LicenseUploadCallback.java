/*
 * Handles the driver-licence upload reply by storing the ResultCode on the upload screen. On a
 * result of 10000 it toasts success and closes the screen; otherwise it toasts failure and leaves
 * the screen open for another try.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserCarUploadActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class LicenseUploadCallback implements BaseActivity.DataCallBack {
    final UserCarUploadActivity activity;

    public LicenseUploadCallback(UserCarUploadActivity activity) {
        this.activity = activity;
    }

    public void onLicenseUploaded(ResultCode result) {
        // The reply is stored before the check, so the activity keeps the latest reply even when
        // the upload failed.
        UserCarUploadActivity.setResultCode(activity, result);
        if (UserCarUploadActivity.getResultCode(activity).getResult() == 10000) {
            Toast.makeText(UserCarUploadActivity.getActivityContext(activity), "驾照上传成功", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(UserCarUploadActivity.getActivityContext(activity), "驾照上传失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void processData(Object data) {
        ResultCode result = ((ResultCode) data);
        onLicenseUploaded(result);
    }
}
