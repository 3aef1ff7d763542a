/*
 * Waits one second on its own thread, then sends the start screen's handler message 1 or 2,
 * depending on the stored is_first flag.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Message;

import com.ixrolix.beehive.ui.StartActivity;

class DelayedStartThread extends Thread {
    DelayedStartThread(OrderStatusCallback callback) {
        this.callback = callback;
    }

    public void run() {
        try {
            Message msg = new Message();
            // If the thread is interrupted during the sleep, no message is sent at all.
            Thread.sleep(1000);
            SharedPreferences prefs = StartActivity.getPrefs(callback.activity);
            // A missing flag reads as false, so a fresh install also gets message 1.
            boolean isFirst = prefs.getBoolean("is_first", false);
            if (!isFirst) {
                msg.what = 1;
                callback.activity.handler.sendMessage(msg);
            } else {
                msg.what = 2;
                callback.activity.handler.sendMessage(msg);
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    final OrderStatusCallback callback;
}
