/*
 * Restarts the list from the beginning. It increments the page index and copies it into
 * totalCount, sets the start index to 0, and clears the title, distance, latitude and longitude
 * lists. It then starts the load for the current action and installs a fresh MyAdapter on the list
 * view.
 */
package unnamed;

import com.ixrolix.beehive.ui.NearByCarListActivity;

/**
 * Inner class to reload car list
 */
public class ReloadCarListRunnable implements Runnable {
    final NearByCarListActivity activity;

    public ReloadCarListRunnable(NearByCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // getPageIndex and setPageIndex take no activity argument, unlike the other accessors, so
        // this counter is not tied to this instance.
        int newPageIndex = NearByCarListActivity.getPageIndex() + 1;
        NearByCarListActivity.setPageIndex(newPageIndex);
        // A page index of 2 becomes 3, and totalCount is set to 3 as well.
        NearByCarListActivity.setTotalCount(activity, newPageIndex);
        NearByCarListActivity.setStartIndex(activity, 0);
        NearByCarListActivity.getTitles(activity).clear();
        NearByCarListActivity.getDistances(activity).clear();
        NearByCarListActivity.getLatitudes(activity).clear();
        NearByCarListActivity.getLongitudes(activity).clear();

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

        // A new adapter is built and attached instead of the old one being notified.
        NearByCarListActivity.setAdapter(activity, new NearByCarListActivity.MyAdapter(activity));
        NearByCarListActivity.getListView(activity).setAdapter(NearByCarListActivity.getAdapter(activity));
        NearByCarListActivity.resetLoadState(activity);
    }
}
