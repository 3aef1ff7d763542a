/*
 * Handles the splash delay on a background thread. It sleeps two seconds, then points the
 * activity's order intent at GuideActivity, starts it and finishes StartActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import com.ixrolix.beehive.ui.GuideActivity;
import com.ixrolix.beehive.ui.StartActivity;

/**
 * Thread to handle splash screen delay
 */
public class SplashThread extends Thread {
    final StartActivity activity;

    public SplashThread(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // SystemClock.sleep ignores interrupts, so the full 2000 ms always passes before
        // navigation.
        SystemClock.sleep(2000);
        StartActivity.setOrderIntent(activity, new Intent(activity, GuideActivity.class));
        activity.startActivity(StartActivity.getOrderIntent(activity));
        activity.finish();
    }
}
