/*
 * Handles the rent request result. Code 10000 records the current car as the rented car, saves its
 * id and calls rentCarAck while the progress dialog stays open. Code 10004 closes progress and
 * opens CertStepA. Any other code closes progress and shows the error message in a toast.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.pay.CertStepA;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ResultCode;

public class RentCarCallBack implements DataCallBack
{
	public RentCarCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleRentResult(ResultCode result)
	{
		if (result.getResult() == 10000)
		{
			// The id comes from getCurrentCarId, which MapMarkerClickListener sets when a nearby
			// car is tapped.
			HomeActivity.setCarId(activity, HomeActivity.getCurrentCarId(activity));
			HomeActivity.getSharedPrefs(activity).edit().putString("carId", HomeActivity.getCurrentCarId(activity)).commit();
			activity.rentCarAck();
		}
		else if (result.getResult() == 10004)
		{
			Intent certStepIntent = new Intent(activity, CertStepA.class);
			HomeActivity.closeProgress(activity);
			activity.startActivity(certStepIntent);
		}
		else
		{
			HomeActivity.closeProgress(activity);
			Toast.makeText(HomeActivity.getContext(activity), result.getErrMsg(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleRentResult((ResultCode) data);
	}

	final HomeActivity activity;
}
