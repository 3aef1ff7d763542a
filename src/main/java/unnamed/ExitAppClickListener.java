/*
 * Dialog button handler that dismisses the dialog and then finishes the HomeActivity to leave the
 * app.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.ui.HomeActivity;

public class ExitAppClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	public ExitAppClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 退出应用
		activity.finish();
	}

}
