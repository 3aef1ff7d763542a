/*
 * Parses JSON replies from the speech SDK and, for a query command, toggles the voice-print
 * widgets on the user-info screen. A return of 0 marks a voice print as present and shows the
 * image; a return of -1 shows the status label instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixrolix.beehive.ui.UserInfoTwoActivity;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechResultListener implements SpeechListener {
    final UserInfoTwoActivity activity;

    public SpeechResultListener(UserInfoTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        // The bytes are decoded with the platform default charset.
        String result = new String(buffer);
        try {
            JSONObject object = new JSONObject(result);
            // getString and getInt throw if cmd or ret is missing. The catch below then only
            // prints the trace, and the screen stays unchanged.
            String cmd = object.getString("cmd");
            int ret = object.getInt("ret");
            if ("del".equals(cmd)) {
            } else if ("que".equals(cmd)) {
                // Any ret other than 0 or -1 changes nothing.
                if (ret == 0) {
                    UserInfoTwoActivity.setVoicePrint(activity, "vidIsNotEmpty");
                    UserInfoTwoActivity.getVoiceImage(activity).setVisibility(View.VISIBLE);
                    UserInfoTwoActivity.getVoiceStatusLabel(activity).setVisibility(View.GONE);
                } else if (ret == -1) {
                    UserInfoTwoActivity.getVoiceStatusLabel(activity).setVisibility(View.VISIBLE);
                    UserInfoTwoActivity.getVoiceImage(activity).setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (null != error) {
            error.getErrorCode();
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
