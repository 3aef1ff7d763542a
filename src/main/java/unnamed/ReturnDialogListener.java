/*
 * Click handler for the return-park dialog. Cancel dismisses it, the positive button opens the
 * park list and then dismisses it, and other views do nothing.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.view.BaseDialog.NoticeDialogListener;

class ReturnDialogListener implements NoticeDialogListener
{
	ReturnDialogListener(RentTerminateCallBack callback)
	{
		owner = callback;
	}

	@Override
	public void onClick(View view)
	{
		// Any exception thrown here is printed and swallowed, so it never leaves the click
		// handler.
		try
		{
			if (view.getId() == R.id.dialog_cancel)
			{
				HomeActivity.getReturnDialog(owner.activity).dismiss();
			}
			if (view.getId() == R.id.dialog_positive)
			{
				HomeActivity.openParkList(owner.activity);
				HomeActivity.getReturnDialog(owner.activity).dismiss();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	final RentTerminateCallBack owner;
}
