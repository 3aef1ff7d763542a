/*
 * Handles the rent-ack result, chosen by result string. "10000" starts the rental: it sets and
 * saves the renting flag, stops refreshing, stores the auth token and start time in memory and
 * preferences, hides the rent button, records the Bluetooth flag, closes progress, opens CertCD
 * and calls initRentState. "11000" closes progress and shows the error in a toast. Anything else
 * leaves progress open with the message and calls rentCarAck again after 300 ms.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.pay.CertCD;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.RentCarAck;
import com.lidroid.xutils.util.LogUtils;

public class RentCarAckCallBack implements DataCallBack
{
	public RentCarAckCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleRentAck(RentCarAck result)
	{
		LogUtils.e("ACK回复" + result.toString());
		// The constant sits on the left, so a null result skips both matches and falls into the
		// retry branch.
		if ("10000".equals(result.getResult()))
		{
			HomeActivity.setRenting(activity, true);
			HomeActivity.getSharedPrefs(activity).edit().putBoolean("IS_RENT", HomeActivity.isRenting(activity)).commit();
			HomeActivity.stopRefreshAndDisconnect(activity);
			
			// BlueToothDeviceMatcher turns this auth code into the device name it expects.
			HomeActivity.setAuthCode(activity, result.getAuthToken()); //mCarAuthToken
			HomeActivity.setStartTime(activity, result.getStartTime());
			// DriveTimeUpdater subtracts this saved startTime from the current time to show the
			// driven time.
			HomeActivity.getSharedPrefs(activity).edit().putLong("startTime", HomeActivity.getStartTime(activity)).commit();
			HomeActivity.getSharedPrefs(activity).edit().putString("mCarAuthToken", HomeActivity.getAuthCode(activity)).commit();
			HomeActivity.getRentButton(activity).setVisibility(View.GONE);
			HomeActivity.setBlueToothFlag(activity, result.getIfBlueTooth());
			HomeActivity.closeProgress(activity);
						
			Intent certCDIntent = new Intent(activity, CertCD.class);
			activity.startActivity(certCDIntent);
			activity.initRentState();
		}
		else if ("11000".equals(result.getResult()))
		{
			HomeActivity.closeProgress(activity);
			Toast.makeText(HomeActivity.getContext(activity), result.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.delayHandler.postDelayed(new RentAckRetryRunnable(this), 300L);
			HomeActivity.setProgressText(activity, result.getMessage().toString());
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleRentAck((RentCarAck) data);
	}

	final HomeActivity activity;
}
