/*
 * Appends one page of power bars to the list activity's state. It advances the start index, adds
 * the power bars, and adds each one's distance, description, latitude, longitude and charger count
 * to parallel lists. It then refreshes the adapter and resets the load state.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.NearByCarListActivity;
import com.ixrolix.beehive.ui.domain.PowerBarsList;
import com.ixrolix.beehive.ui.domain.Powerbar;

/**
 * Inner class to handle power bars list response
 */
public class PowerBarsDataCallback implements BaseActivity.DataCallBack {
    final NearByCarListActivity activity;

    public PowerBarsDataCallback(NearByCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handlePowerBars((PowerBarsList) result);
    }

    public void handlePowerBars(PowerBarsList powerBars) {
        // An empty page leaves the start index unchanged, and no message is shown.
        if (powerBars.getPowerbars().size() > 0) {
            NearByCarListActivity.setStartIndex(activity,
                    NearByCarListActivity.getStartIndex(activity) + powerBars.getPowerbars().size());
        }
        NearByCarListActivity.getPowerbars(activity).addAll(powerBars.getPowerbars());
        for (Powerbar item : powerBars.getPowerbars()) {
            int distance = activity.getDistance(item);
            NearByCarListActivity.getDistances(activity).add(Integer.valueOf(distance));
            NearByCarListActivity.getTitles(activity).add(item.getDesp());
            NearByCarListActivity.getLatitudes(activity).add(Double.valueOf(item.getLatitude()));
            NearByCarListActivity.getLongitudes(activity).add(Double.valueOf(item.getLongitude()));
            // The available count is the sum of slow and fast charger numbers, so 3 slow and 2
            // fast give 5.
            NearByCarListActivity.getAvailableCounts(activity).add(Integer.valueOf(item.getSlowChargeNum() + item.getFastChargeNum()));
        }
        NearByCarListActivity.getAdapter(activity).notifyDataSetChanged();
        NearByCarListActivity.resetLoadState(activity);
    }
}
