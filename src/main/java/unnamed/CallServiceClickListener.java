/*
 * Dialog button handler that closes the dialog, then starts a direct call to a fixed service
 * number through the help activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrolix.beehive.ui.HelpActivity;

/**
 * Dismisses the dialog and places a phone call.
 */
public class CallServiceClickListener implements DialogInterface.OnClickListener {

	final HelpActivity activity;

	public CallServiceClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		// ACTION_CALL dials without asking the user and needs the CALL_PHONE permission; without
		// it startActivity throws SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		activity.startActivity(intent);
	}
}
