package com.ixrolix.beehive.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PayOrderActivity$MyReceiver extends BroadcastReceiver
{
	final PayOrderActivity activity;
	
	public PayOrderActivity$MyReceiver(PayOrderActivity activity1)
	{
		super();
		activity = activity1;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any delivered broadcast, whatever its extras, ends the activity with RESULT_OK.
		activity.backToHome();
	}
}
