/*
 * Handles a tap on the destination list, whose meaning depends on whether a search keyword is
 * entered. With an empty keyword the rows are history entries, so the tapped entry starts an
 * asynchronous POI search in the city 北京. With a keyword the rows are POI results, so the tapped
 * POI's name fills the search box, its coordinates are stored on the activity, and saveAddress is
 * called.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrolix.beehive.ui.DestinationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Without a keyword, a history entry starts a POI search; otherwise the chosen POI is saved.
 */
public class DestinationItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Replaced on each history tap and holds only the latest copy of the history.
	 */
	private List<String> historyList;

	final DestinationActivity activity;

	public DestinationItemClickListener(DestinationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (TextUtils.isEmpty(DestinationActivity.getKeyword(activity))) {
			// The history is a set, so it is copied into a list that the tapped position can
			// index; the entry chosen is the one at that position in the set's iteration order.
			historyList = new ArrayList<String>();
			historyList.addAll(DestinationActivity.getHistory(activity));
			DestinationActivity.setQuery(activity, new PoiSearch.Query(historyList.get(position), "", "北京"));
			// Each result page holds at most 20 POIs.
			DestinationActivity.getQuery(activity).setPageSize(20);
			DestinationActivity.getPoiSearch(activity).setQuery(DestinationActivity.getQuery(activity));
			DestinationActivity.getPoiSearch(activity).searchPOIAsyn();
		} else {
			DestinationActivity.getSearchInput(activity).setText(((String) DestinationActivity.getPoiNames(activity).get(position)).toString());
			// getPoiNames and getPois are read at the same position, so the two lists must stay
			// parallel.
			LatLonPoint latLonPoint = ((PoiItem) DestinationActivity.getPois(activity).get(position)).getLatLonPoint();
			DestinationActivity.setLatitude(activity, latLonPoint.getLatitude());
			DestinationActivity.setLongitude(activity, latLonPoint.getLongitude());
			activity.saveAddress();
		}
	}
}
