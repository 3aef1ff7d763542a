/*
 * Confirm button of the terminate-order dialog built by HomeCancelOrderClickListener: it asks the
 * home activity to terminate the order, then dismisses that dialog.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;

class CancelOrderConfirmListener implements View.OnClickListener {

	final HomeCancelOrderClickListener owner;

	CancelOrderConfirmListener(HomeCancelOrderClickListener owner) {
		this.owner = owner;
	}

		@Override
		public void onClick(View view) {
			owner.activity.terminateMyOrder();
			HomeActivity.getDialog(owner.activity).dismiss();
		}
}
