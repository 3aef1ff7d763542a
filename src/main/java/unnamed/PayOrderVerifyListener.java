/*
 * Receives iFlytek cloud verification replies for PayOrderActivity. onBufferReceived decodes the
 * buffer as UTF-8 JSON and passes it to PayOrderActivity.onVerifyResult only when its "sst" field
 * is "verify". Events and completion are ignored.
 */
package unnamed;

import android.os.Bundle;

import com.ixrolix.beehive.pay.PayOrderActivity;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeechError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderVerifyListener implements RequestListener {

    final PayOrderActivity activity;

    public PayOrderVerifyListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        try {
            String result = new String(buffer, "utf-8");
            JSONObject object = new JSONObject(result);

            // optString returns an empty string for a missing "sst", so replies without it never
            // reach onVerifyResult, and unparsable ones are dropped in the JSONException catch.
            String type = object.optString("sst");
            if ("verify".equals(type)) {
                PayOrderActivity.onVerifyResult(activity, object);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
        }
    }

    @Override
    public void onCompleted(SpeechError error) {
    }

}
