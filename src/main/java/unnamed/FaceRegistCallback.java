/*
 * Receives the face registration reply for FaceStartzc as a FaceVoiceRegist and logs it. It closes
 * the screen when the integer result is 10000 and otherwise shows a registration-failure toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.FaceStartzc;
import com.ixrolix.beehive.ui.domain.FaceVoiceRegist;
import com.lidroid.xutils.util.LogUtils;

public class FaceRegistCallback implements BaseActivity.DataCallBack {

    final FaceStartzc activity;

    public FaceRegistCallback(FaceStartzc activity) {
        this.activity = activity;
    }

    public void handleRegistResult(FaceVoiceRegist faceVoiceRegist) {
        LogUtils.d(faceVoiceRegist.toString());
        int result =faceVoiceRegist.getResult();
        if (result==10000){
            //任务执行成功
            activity.finish();
        }else{
            // Failure leaves FaceStartzc open. The toast uses the context returned by
            // FaceStartzc.getActivityContext.
            Toast.makeText(FaceStartzc.getActivityContext(activity),"注册失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object object) {
        FaceVoiceRegist faceVoiceRegist = (FaceVoiceRegist) object;
        handleRegistResult(faceVoiceRegist);
    }

}
