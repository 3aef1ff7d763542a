/*
 * Dialog button handler that closes the dialog and takes no further action, whatever button index
 * it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.ui.HelpActivity;

/**
 * Only dismisses the dialog.
 */
public class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final HelpActivity activity;

	public DismissDialogClickListener(HelpActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			dialogInterface.dismiss();
		}
}
