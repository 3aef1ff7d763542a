package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.RegistActivity;

/**
 * Inner class to handle messages
 */
public class RegistMessageHandler extends Handler {
    final RegistActivity activity;

    public RegistMessageHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        // Only what 60 is handled; other messages are dropped.
        switch (msg.what) {
            case 60: {
                // The countdown restarts at 60, with resend blocked and the button disabled,
                // before runCountdown runs.
                RegistActivity.setCountdownSeconds(activity, 60);
                RegistActivity.getVerifyButton(activity).setClickable(false); // gray
                RegistActivity.getVerifyButton(activity).setBackgroundResource(R.drawable.get_dynamic_pws_unable);
                RegistActivity.setCanResend(activity, false);
                activity.runCountdown();
                break;
            }
            default:
                break;
        }
    }
}
