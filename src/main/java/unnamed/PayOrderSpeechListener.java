/*
 * Listens to iFlytek voiceprint model command replies for PayOrderActivity. onBufferReceived
 * parses the buffer as JSON with required "cmd" and "ret" fields. A "que" reply with ret 0 marks
 * the activity's verify token as present, while "del" and any other command change nothing.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.ixrolix.beehive.pay.PayOrderActivity;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderSpeechListener implements SpeechListener {

    final PayOrderActivity activity;

    public PayOrderSpeechListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        // The buffer is decoded with the platform default charset.
        String result = new String(buffer);

        try {
            JSONObject object = new JSONObject(result);
            // getString and getInt throw JSONException when a field is missing or has the wrong
            // type, so such replies only print a stack trace.
            String cmd = object.getString("cmd");
            int ret = object.getInt("ret");

            switch (cmd) {
                case "del":// 删除模型
                    break;
                case "que":// 查询模型
                    if (ret == 0) {
                        // The token is a fixed marker string, so it records only that a model was
                        // found, not which one.
                        PayOrderActivity.setVerifyToken(activity, "vidIsNotEmpty");
                        Log.e("vid", PayOrderActivity.getVerifyToken(activity));
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (error != null) {
            error.getErrorCode();
        }
    }

}
