/*
 * Dialog listener whose action depends on the activity state, checked in this order: a pending
 * lock blows the horn, a pending unlock flashes the car, and otherwise lock action 1 unlocks and
 * any other value locks.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixrolix.beehive.ui.HomeActivity;

class CarLockClickListener implements DialogInterface.OnClickListener
{
	CarLockClickListener(HomeBluetoothStateHandler handler)
	{
		owner = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(HomeActivity.isLockPending(owner.activity))
		{
			HomeActivity.blowHorn(owner.activity);
		}
		else if(HomeActivity.isUnlockPending(owner.activity))
		{
			HomeActivity.flashCar(owner.activity);
		}
		else if(HomeActivity.getLockAction(owner.activity) == 1)
		{
			owner.activity.unlock();	// 解锁
		}
		else
		{
			owner.activity.lock();		// 锁车
		}
	}
	
	final HomeBluetoothStateHandler owner;
}
