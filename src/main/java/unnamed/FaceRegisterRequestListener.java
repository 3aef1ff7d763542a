/*
 * Listens to an iFlytek cloud request that performs face registration for FaceStartzc. Each data
 * and completion callback first dismisses the activity's progress dialog if one exists.
 * onBufferReceived decodes the buffer as UTF-8 JSON and forwards it to
 * FaceStartzc.handleResponseOf only when its "sst" field is "reg". onCompleted shows the error's
 * plain description when the request failed.
 */
package unnamed;

import android.os.Bundle;

import com.ixrolix.beehive.pay.FaceStartzc;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeechError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceRegisterRequestListener implements RequestListener {

    final FaceStartzc activity;

    public FaceRegisterRequestListener(FaceStartzc activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        // Both onBufferReceived and onCompleted dismiss the dialog, so whichever arrives first
        // closes it. The null check avoids a crash when no dialog has been set.
        if (FaceStartzc.getProgressDialog(activity) != null) {
            FaceStartzc.getProgressDialog(activity).dismiss();
        }

        try {
            String result = new String(buffer, "utf-8");
            JSONObject object = new JSONObject(result);

            // optString yields an empty string when "sst" is absent, so such replies are skipped
            // rather than throwing.
            String type = object.optString("sst");
            if ("reg".equals(type)) {
                FaceStartzc.handleResponseOf(activity,object);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
        }
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (FaceStartzc.getProgressDialog(activity) != null) {
            FaceStartzc.getProgressDialog(activity).dismiss();
        }
        if (error != null) {
            FaceStartzc.showToastOf(activity, error.getPlainDescription(true));
        }
    }
}
