package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.StartActivity;
import com.ixrolix.beehive.ui.domain.OrderStatus;

public class OrderStatusCallback implements BaseActivity.DataCallBack {
    final StartActivity activity;

    public OrderStatusCallback(StartActivity activity, Intent data) {
        this.activity = activity;
        this.intent = data;
    }

    /**
     * The order state is stored in orderState and in the intent's "state" extra. State 1 also
     * copies the fee, car id and four more fields, states 3 and 4 copy only the car id, and state
     * 2 persists the order id.
     */
    public void onOrderStatus(OrderStatus os) {
        activity.orderState = os.getState();
        // Reset first so that a state other than 1 never keeps the fee from an earlier reply.
        activity.fee = 0.0;
        intent.putExtra("state", activity.orderState);
        if (activity.orderState == 1) {
            activity.fee = os.getFee();
            activity.carId = os.getCarId();
            StartActivity.setIfBlueTooth(activity, os.getIfBlueTeeth());
            StartActivity.setAuthCode(activity, os.getAuthCode());
            StartActivity.setStartTime(activity, os.getStartTime());
        } else if (activity.orderState == 3 || activity.orderState == 4) {
            activity.carId = os.getCarId();
        } else if (activity.orderState == 2) {
            SharedPreferences preferences = StartActivity.getPrefs(activity);
            // commit() writes synchronously on this thread.
            preferences.edit().putString("orderId", os.getOrderId()).commit();
        }
        // Runs for every state, including unrecognised ones.
        new DelayedStartThread(this).start();
    }

    @Override
    public void processData(Object data) {
        OrderStatus os = ((OrderStatus) data);
        onOrderStatus(os);
    }

    private final Intent intent;
}
