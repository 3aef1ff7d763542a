/*
 * Decodes each response buffer from the speech SDK request as UTF-8 JSON and passes objects whose
 * "sst" field is "reg" to UserInfoTwoActivity.handleRegistResponse; the completion and event
 * callbacks do nothing.
 */
package unnamed;

import android.os.Bundle;

import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeechError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoFaceRequestListener implements RequestListener {
    final UserInfoTwoActivity activity;

    public UserInfoFaceRequestListener(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        String result;
        try {
            // A buffer that is not a JSON object throws JSONException, and the empty catch drops
            // it, so such a buffer has no effect.
            result = new String(buffer, "utf-8");
            JSONObject object = new JSONObject(result);
            String sst = object.optString("sst");
            // optString does not throw on a missing "sst", so a reply without it just fails this
            // check and is ignored.
            if ("reg".equals(sst)) {
                UserInfoTwoActivity.handleRegistResponse(activity, object);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
        }
    }

    @Override
    public void onCompleted(SpeechError error) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
