/*
 * Finishes the given BaseActivity when a dialog using this listener is cancelled, so cancelling
 * that dialog also closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.base.BaseActivity;

public class FinishOnCancelListener
    implements DialogInterface.OnCancelListener
{
	final BaseActivity activity;

    public FinishOnCancelListener(BaseActivity baseActivity)
    {
        activity = baseActivity;
    }

    public void onCancel(DialogInterface dialog)
    {
        activity.finish();
    }
}
