/*
 * Loads the next batch for the list's current mode without clearing earlier items: action 4 loads
 * cars, 6 parks and 5 power bars. It then refreshes the adapter and resets the load state.
 */
package unnamed;

import com.ixrolix.beehive.ui.NearByCarListActivity;

/**
 * Inner class to refresh car list
 */
public class RefreshCarListRunnable implements Runnable {
    final NearByCarListActivity activity;

    public RefreshCarListRunnable(NearByCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any other action loads nothing, but it still refreshes the adapter and resets the load
        // state.
        switch (NearByCarListActivity.getAction(activity)) {
            case 4:
                NearByCarListActivity.loadAvailableCars(activity);
                break;
            case 6:
                NearByCarListActivity.loadParks(activity);
                break;
            case 5:
                NearByCarListActivity.loadPowerBars(activity);
                break;
        }

        NearByCarListActivity.getAdapter(activity).notifyDataSetChanged();
        NearByCarListActivity.resetLoadState(activity);
    }
}
