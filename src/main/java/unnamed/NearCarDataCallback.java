/*
 * Receives the parsed NearCarInfo from the near-cars request. An empty car list shows a
 * no-near-car dialog stored on the home activity, whose buttons NearCarDialogListener handles.
 */
package unnamed;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.NearCarInfo;
import com.ixrolix.beehive.view.DefindCarDialog;

/**
 * Helper class for nearCar, it deal with the result from requestServer
 *
 */
class NearCarDataCallback implements DataCallBack {

	final HomeNearCarsClickListener owner;

	NearCarDataCallback(HomeNearCarsClickListener owner) {
		this.owner = owner;
	}

	public void handleCarInfo(NearCarInfo nearCarInfo) {
		if (nearCarInfo.getCars().size() == 0) {
			HomeActivity.setCarDefineDialog(owner.activity, new DefindCarDialog(owner.activity, R.style.NoticeDialog, new NearCarDialogListener(this)));
			HomeActivity.getCarDefineDialog(owner.activity).setContentView(R.layout.dialog_no_near_car);
			HomeActivity.getCarDefineDialog(owner.activity).show();
		} else {
			// Only index 0 is used, so the parser's order decides which car is focused.
			HomeActivity.focusNearCar(owner.activity, nearCarInfo.getCars().get(0));
		}
	}

	@Override
	public void processData(Object object) {
		// The cast assumes the request used NearByAvailableCarsParser; any other object throws
		// ClassCastException.
		handleCarInfo((NearCarInfo) object);
	}

}
