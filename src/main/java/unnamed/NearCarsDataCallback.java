/*
 * Appends one page of nearby available cars to the list activity's state. It advances the start
 * index by the page size and adds the cars. It adds each car's distance, description, latitude and
 * longitude to parallel lists in the same order, then refreshes the adapter and resets the load
 * state.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.NearByCarListActivity;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;
import com.ixrolix.beehive.ui.domain.NearCarInfo;

/**
 * Inner class to handle near cars list response
 */
public class NearCarsDataCallback implements BaseActivity.DataCallBack {
    final NearByCarListActivity activity;

    public NearCarsDataCallback(NearByCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void processData(Object result) {
        handleNearCars((NearCarInfo) result);
    }

    public void handleNearCars(NearCarInfo nearCars) {
        // A start index of 20 with a page of 10 cars becomes 30. An empty page leaves it unchanged
        // and, unlike the parks handler, shows no message.
        if (nearCars.getCars().size() > 0) {
            NearByCarListActivity.setStartIndex(activity,
                    NearByCarListActivity.getStartIndex(activity) + nearCars.getCars().size());
        }
        NearByCarListActivity.getAvailableCars(activity).addAll(nearCars.getCars());
        // 1.add distance, title and position of each car
        for (NearByAvailableCars item : nearCars.getCars()) {
            int distance = activity.getDistance(item);
            NearByCarListActivity.getDistances(activity).add(Integer.valueOf(distance));
            NearByCarListActivity.getTitles(activity).add(item.getDesp());
            NearByCarListActivity.getLatitudes(activity).add(Double.valueOf(item.getLatitude()));
            NearByCarListActivity.getLongitudes(activity).add(Double.valueOf(item.getLongitude()));
        }
        // 2.refresh the list
        NearByCarListActivity.getAdapter(activity).notifyDataSetChanged();
        // 3.reset load state
        NearByCarListActivity.resetLoadState(activity);
    }
}
