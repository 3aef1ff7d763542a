/*
 * Appends one page of parks to the list activity's state. It advances the start index, adds the
 * parks, and adds each park's distance, description, latitude, longitude and parking number to
 * parallel lists. It then refreshes the adapter and resets the load state.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.NearByCarListActivity;
import com.ixrolix.beehive.ui.domain.Park;
import com.ixrolix.beehive.ui.domain.ParksList;

/**
 * Inner class to handle parks list response
 */
public class ParksDataCallback implements BaseActivity.DataCallBack {
    final NearByCarListActivity activity;

    public ParksDataCallback(NearByCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleParks((ParksList) result);
    }

    public void handleParks(ParksList parks) {
        // With a start index of 0 and 15 parks, the next offset is 15. An empty page keeps the
        // offset and shows a long toast instead.
        if (parks.getParks().size() > 0) {
            NearByCarListActivity.setStartIndex(activity,
                    NearByCarListActivity.getStartIndex(activity) + parks.getParks().size());
        } else {
            Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_LONG).show();
        }
        NearByCarListActivity.getParks(activity).addAll(parks.getParks());
        for (Park item : parks.getParks()) {
            int distance = activity.getDistance(item);
            NearByCarListActivity.getDistances(activity).add(Integer.valueOf(distance));
            NearByCarListActivity.getTitles(activity).add(item.getDesp());
            NearByCarListActivity.getLatitudes(activity).add(Double.valueOf(item.getLatitude()));
            NearByCarListActivity.getLongitudes(activity).add(Double.valueOf(item.getLongitude()));
            // getParkingNum fills availableCounts, so this list stays aligned with the other
            // per-item lists, one entry per park.
            NearByCarListActivity.getAvailableCounts(activity).add(Integer.valueOf(item.getParkingNum()));
        }
        NearByCarListActivity.getAdapter(activity).notifyDataSetChanged();
        NearByCarListActivity.resetLoadState(activity);
    }
}
