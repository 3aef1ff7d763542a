/*
 * Dialog listener that calls initBlueTooth on the activity held by its HomeBluetoothStateHandler,
 * whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class BlueToothInitClickListener implements DialogInterface.OnClickListener
{
	BlueToothInitClickListener(HomeBluetoothStateHandler handler)
	{
		owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		owner.activity.initBlueTooth();
	}
	
	final HomeBluetoothStateHandler owner;
}
