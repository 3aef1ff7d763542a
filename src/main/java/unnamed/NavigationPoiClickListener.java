/*
 * Handles taps in the navigation search list, which shows search history when the keyword is empty
 * and POI results otherwise. A history tap runs an asynchronous POI search for that entry. A
 * result tap copies the POI's name and coordinates to the activity and saves the address.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixrolix.beehive.ui.NavigationActivity;

import java.util.ArrayList;
import java.util.List;

public class NavigationPoiClickListener implements AdapterView.OnItemClickListener {
	
    /**
     * Rebuilt from the activity's history set on every history tap.
     */
    private List<String> history;

    final NavigationActivity activity;
	public NavigationPoiClickListener(NavigationActivity activity) {
		this.activity = activity;
	}
    
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
			   final int position, final long id) {
    	if (TextUtils.isEmpty(NavigationActivity.getKeyword(activity))) {
			// 历史搜索
    		history = new ArrayList<String>();
			// The tapped position indexes this fresh copy of the set, so the copy must iterate in
			// the same order as the displayed history list.
			history.addAll(NavigationActivity.getHistorySet(activity));
			//keyWord表示搜索字符串，
		    //第二个参数表示POI搜索类型，
		    //第三个参数表示POI搜索区域
    		NavigationActivity.setQuery(activity, new PoiSearch.Query(history.get(position), "", "北京")); 
	        //设置每页最多返回多少条poiitem
    		NavigationActivity.getQuery(activity).setPageSize(20);         
    		// The query must be stored on the activity before it is read back and given to the
    		// search; the search limits each page to 20 items.
    		NavigationActivity.getPoiSearch(activity).setQuery(NavigationActivity.getQuery(activity)); 
    		NavigationActivity.getPoiSearch(activity).searchPOIAsyn();
		} else {
			// Position indexes both the name list and the POI item list, so the two must have the
			// same length and order.
			NavigationActivity.getSearchInput(activity).setText(NavigationActivity.getPoiNames(activity).get(position).toString());
			final PoiItem poiItem = NavigationActivity.getPoiItems(activity).get(position);
			final LatLonPoint latLonPoint = poiItem.getLatLonPoint();
			NavigationActivity.setLatitude(activity, latLonPoint.getLatitude());
			NavigationActivity.setLongitude(activity, latLonPoint.getLongitude());
			
			activity.saveAddress();
		}
    }
}
