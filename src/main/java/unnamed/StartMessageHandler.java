/*
 * Chooses where StartActivity goes next from a message code. A what of 1 targets GuideActivity. A
 * what of 2 targets HomeActivity and carries the current order details as extras. Any other value
 * targets a plain HomeActivity. In every case the intent is stored on the activity and started,
 * and then StartActivity finishes.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixrolix.beehive.ui.GuideActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.StartActivity;

/**
 * Inner class to handle navigation logic
 */
public class StartMessageHandler extends Handler {
    final StartActivity activity;

    public StartMessageHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Should navigate to GuideActivity
                StartActivity.setOrderIntent(activity, new Intent(activity, GuideActivity.class));
                break;
            }
            case 2: {
                // The state, fee, carId, ifBlueTooth, authCode and startTime extras are read from
                // the activity when the message is handled, not when it was sent.
                StartActivity.setOrderIntent(activity, new Intent(activity, HomeActivity.class));
                StartActivity.getOrderIntent(activity).putExtra("state", activity.orderState);
                StartActivity.getOrderIntent(activity).putExtra("fee", activity.fee);
                StartActivity.getOrderIntent(activity).putExtra("carId", activity.carId);
                StartActivity.getOrderIntent(activity).putExtra("ifBlueTooth", StartActivity.getIfBlueTooth(activity));
                StartActivity.getOrderIntent(activity).putExtra("authCode", StartActivity.getAuthCode(activity));
                StartActivity.getOrderIntent(activity).putExtra("startTime", StartActivity.getStartTime(activity));
                break;
            }
            default: {
                StartActivity.setOrderIntent(activity, new Intent(activity, HomeActivity.class));
                break;
            }
        }
        // Each branch only builds the intent; starting it and finishing the activity happen once
        // here for all three cases.
        activity.startActivity(StartActivity.getOrderIntent(activity));
        activity.finish();
    }
}
