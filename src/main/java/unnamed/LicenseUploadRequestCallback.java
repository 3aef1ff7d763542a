/*
 * Receives the raw HTTP reply of the licence upload from xUtils and parses it with Gson into a
 * ResultCode. It then either closes the screen or shows the server's error message. Before the
 * request starts, it logs the activity's carParams as JSON.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.ui.UserCarUploadActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class LicenseUploadRequestCallback extends RequestCallBack<String> {
    final UserCarUploadActivity activity;

    public LicenseUploadRequestCallback(UserCarUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LogUtils.e(new Gson().toJson(activity.carParams));
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        ResultCode code = new Gson().fromJson(responseInfo.result, ResultCode.class);
        // Unlike LicenseUploadCallback, a failed upload here shows the server's errMsg instead of
        // a fixed text.
        if (code.getResult() == 10000) {
            Toast.makeText(UserCarUploadActivity.getActivityContext(activity), "驾照上传成功", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(UserCarUploadActivity.getActivityContext(activity), code.getErrMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {

    }
}
