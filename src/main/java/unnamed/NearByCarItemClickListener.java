/*
 * Returns the tapped nearby item to the calling screen. It builds an Intent for HomeActivity and
 * attaches the chosen object from the list that matches the activity's action code. It then sets
 * the title text and ends the activity with RESULT_OK and that intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.NearByCarListActivity;

/**
 * Click handler for nearby car list items
 */
public class NearByCarItemClickListener implements AdapterView.OnItemClickListener {
    final NearByCarListActivity activity;

    public NearByCarItemClickListener(NearByCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // Action 4 sends an entry of the available cars, 6 a park, and 5 a powerbar, each under
        // its own extra key. Any other action returns the intent with no extra.
        switch (NearByCarListActivity.getAction(activity)) {
            case 4:
                Bundle carBundle = new Bundle();
                carBundle.putSerializable("NearByAvailableCars",
                        NearByCarListActivity.getAvailableCars(activity).get(position - 1));
                intent.putExtras(carBundle);
                NearByCarListActivity.getTitleView(activity).setText("附近的车");
                break;
            case 6:
                Bundle parkBundle = new Bundle();
                parkBundle.putSerializable("Park", NearByCarListActivity.getParks(activity).get(position - 1));
                intent.putExtras(parkBundle);
                NearByCarListActivity.getTitleView(activity).setText("附近的停车场");
                break;
            case 5:
                Bundle powerbarBundle = new Bundle();
                powerbarBundle.putSerializable("Powerbar",
                        NearByCarListActivity.getPowerbars(activity).get(position - 1));
                intent.putExtras(powerbarBundle);
                NearByCarListActivity.getTitleView(activity).setText("附近的充电桩");
                break;
        }
        // setResult is called before finish, so the caller receives this intent as the result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
