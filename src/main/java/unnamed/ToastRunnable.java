package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a long toast when run on the UI thread.
 */
public class ToastRunnable implements Runnable {
    final Activity activity;
    private final String info;

    public ToastRunnable(Activity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        Toast.makeText(activity, info, Toast.LENGTH_LONG).show();
    }
}
