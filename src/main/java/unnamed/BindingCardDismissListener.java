/*
 * Dismisses the binding-card activity's dialog when the continue button is clicked. Any other view
 * id falls through the switch with no effect.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.BindingCardActivity;
import com.ixrolix.beehive.view.BaseDialog.NoticeDialogListener;

public class BindingCardDismissListener implements NoticeDialogListener {
	final BindingCardActivity cardActivity;

	public BindingCardDismissListener(BindingCardActivity bindingCardActivity) {
		cardActivity = bindingCardActivity;
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case (R.id.btn_continue):
				BindingCardActivity.getDialog(cardActivity).dismiss();
				break;
			}
		} catch (Exception e) {
			// Exceptions are only printed, so a failed dismiss leaves the dialog showing.
			e.printStackTrace();
		}
	}

}
