package unnamed;

import android.os.Message;

import com.ixrolix.beehive.ui.HomeActivity;

/**
 * Sends the Bluetooth timeout, an empty message with code 120, to the activity's delay handler.
 */
public class BluetoothTimeoutRunnable implements Runnable
{
	public BluetoothTimeoutRunnable(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	@Override
	public void run()
	{
		Message msg = new Message();
		msg.what = 120;
		msg.setTarget(activity.delayHandler);
		msg.sendToTarget();
	}
	
	final HomeActivity activity;
}
