/*
 * Dialog button handler for the pay-order screen. Any button press dismisses the dialog and does
 * nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.pay.PayOrderActivity;

public class PayOrderAlertDismissListener implements DialogInterface.OnClickListener {
	final PayOrderActivity payActivity;

	public PayOrderAlertDismissListener(PayOrderActivity payOrderActivity) {
		payActivity = payOrderActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
