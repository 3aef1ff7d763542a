/*
 * Cancel button of the terminate-order dialog: it dismisses the dialog stored on the home activity
 * and leaves the order as it is.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.ui.HomeActivity;

class CancelOrderDismissListener implements View.OnClickListener {

	final HomeCancelOrderClickListener owner;

	CancelOrderDismissListener(HomeCancelOrderClickListener owner) {
		this.owner = owner;
	}

		@Override
		public void onClick(View view) {
			HomeActivity.getDialog(owner.activity).dismiss();
		}
}
