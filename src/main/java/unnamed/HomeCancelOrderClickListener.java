/*
 * Builds a new terminate-order dialog on each click and stores it on the home activity.
 * CancelOrderConfirmListener and CancelOrderDismissListener find the dialog there to dismiss it,
 * and the confirm listener also asks the activity to terminate the order.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;

/**
 * Shows a dialog asking whether to terminate the current order.
 */
public class HomeCancelOrderClickListener implements View.OnClickListener {

	final HomeActivity activity;

	public HomeCancelOrderClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The stored dialog is replaced on every click, so the two listeners always dismiss the
		// most recent one.
		HomeActivity.setDialog(activity, new Dialog(activity, R.style.MyDialog));
		HomeActivity.getDialog(activity).setContentView(R.layout.dialog_terminate_order);
		Window window = HomeActivity.getDialog(activity).getWindow();
		window.setContentView(R.layout.dialog_terminate_order);
		// In dialog_terminate_order, enter_search acts as the confirm view and arrived_oder as the
		// dismiss view.
		TextView confirmView = (TextView) window.findViewById(R.id.enter_search);
		TextView dismissView = (TextView) window.findViewById(R.id.arrived_oder);
		confirmView.setOnClickListener(new CancelOrderConfirmListener(this));
		dismissView.setOnClickListener(new CancelOrderDismissListener(this));
		HomeActivity.getDialog(activity).show();
	}

}
