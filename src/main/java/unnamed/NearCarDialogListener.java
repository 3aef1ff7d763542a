/*
 * Handles the no-near-car dialog buttons: enter_cancel only dismisses the dialog, while
 * enter_check opens the near car list and then dismisses it. It reaches the home activity through
 * its owners.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.view.BaseDialog;

class NearCarDialogListener implements BaseDialog.NoticeDialogListener {

	final NearCarDataCallback owner;

	NearCarDialogListener(NearCarDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Any exception is printed and swallowed; if openNearCarList throws, the dismiss after it
		// is skipped and the dialog stays open.
		try {
			if (view.getId() == R.id.enter_cancel) {
				HomeActivity.getCarDefineDialog(owner.owner.activity).dismiss();
			}
			if (view.getId() == R.id.enter_check) {
				HomeActivity.openNearCarList(owner.owner.activity);
				HomeActivity.getCarDefineDialog(owner.owner.activity).dismiss();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
