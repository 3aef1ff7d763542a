/*
 * Dialog button handler that closes the dialog and starts a direct phone call to a fixed number
 * through the activity; the pressed button is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixrolix.beehive.ui.HomeActivity;

public class HomeCallServiceClickListener implements DialogInterface.OnClickListener {
	
	final HomeActivity activity;
	
	public HomeCallServiceClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// ACTION_CALL dials without asking the user and requires the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		activity.startActivity(intent);
	}

}
