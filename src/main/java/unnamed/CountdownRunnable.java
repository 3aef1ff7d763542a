/*
 * Runs one tick of the registration countdown. It blocks resending, shows the current seconds on
 * the verify button, stores the seconds minus one, then calls runCountdown for the next tick.
 */
package unnamed;

import android.widget.Button;

import com.ixrolix.beehive.ui.RegistActivity;

/**
 * Inner class to handle countdown timer
 */
public class CountdownRunnable implements Runnable {
    final RegistActivity activity;

    public CountdownRunnable(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RegistActivity.setCanResend(activity, false);
        Button verifyButton = RegistActivity.getVerifyButton(activity);
        int seconds = RegistActivity.getCountdownSeconds(activity);
        RegistActivity.setCountdownSeconds(activity, seconds - 1);
        // The button shows the value read before the decrement, so with 60 stored it shows 60 and
        // leaves 59.
        verifyButton.setText(String.valueOf(seconds));
        activity.runCountdown();
    }
}
