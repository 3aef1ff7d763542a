/*
 * Dialog button handler that only dismisses the dialog; it reads neither the stored HomeActivity
 * nor the which argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.ui.HomeActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	public DismissDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
