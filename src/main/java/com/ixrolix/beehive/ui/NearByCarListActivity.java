/*
 * Lists nearby cars, parks or charging posts around the latitude and longitude passed in the
 * intent, choosing which by the action extra. Taps on the header or footer row call reload or
 * loadMore; these set the loading flag and post a runnable. The static load methods send a page
 * request starting at startIndex and hand the reply to a callback for that item type. The adapter
 * draws rows from the parallel titles and distances lists, and resetLoadState clears the flag so
 * the next tap is accepted.
 */
package com.ixrolix.beehive.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.NearByAvailableCarsParser;
import com.ixrolix.beehive.parser.ParksListParser;
import com.ixrolix.beehive.parser.PowerBarsParser;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;
import com.ixrolix.beehive.ui.domain.Park;
import com.ixrolix.beehive.ui.domain.Powerbar;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemViewHolder;
import unnamed.NearByCarItemClickListener;
import unnamed.NearCarsDataCallback;
import unnamed.ParksDataCallback;
import unnamed.PowerBarsDataCallback;
import unnamed.RefreshCarListRunnable;
import unnamed.ReloadCarListRunnable;

/**
 * 附近的车（action 4）、充电桩（5）、停车场（6）列表，按离给定位置的距离排列，每次加载一页。
 * 点击一项把它交回首页。列表第一行是「刷新」，最后一行是「加载更多」。
 */
public class NearByCarListActivity extends BaseActivity {
	/** 每页条数 */
	private static final int PAGE_SIZE = 10;
	/** 查找范围（米） */
	private static final int SCOPE = 5000;
	/** 刷新的次数 */
	private static int pageIndex;

	/**
	 * Comes from the action extra and defaults to 4. A value of 5 gives the charging-post title, 6
	 * the parking title, and anything else the car title.
	 */
	private int action;
	/**
	 * The center point for the search and for every distance.
	 */
	private double latitude;
	private double longitude;
	private TextView titleView;
	private ListView listView;
	private TextView footerView;
	private MyAdapter adapter;
	/**
	 * Offset of the next page sent to the server; 0 makes pageRequest clear the stored item lists
	 * first.
	 */
	private int startIndex;
	private int totalCount;
	/**
	 * Set by reload and loadMore and cleared only by resetLoadState, so taps while a load is
	 * pending are ignored.
	 */
	private boolean loading;
	/**
	 * Created when the activity object is constructed on the main thread, so posted runnables run
	 * on that thread.
	 */
	private Handler handler = new Handler();
	private List<NearByAvailableCars> availableCars = new ArrayList<NearByAvailableCars>();
	private List<Park> parks = new ArrayList<Park>();
	private List<Powerbar> powerbars = new ArrayList<Powerbar>();
	private List<Integer> distances = new ArrayList<Integer>();
	/**
	 * The adapter reads titles and distances at the same row position, so the two lists must hold
	 * the same number of entries.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<Double> latitudes = new ArrayList<Double>();
	private List<Double> longitudes = new ArrayList<Double>();
	private List<Integer> availableCounts = new ArrayList<Integer>();

	@Override
	protected void initView() {
		setContentView(R.layout.activity_near_by_car_list);
		titleView = (TextView) findViewById(R.id.tv_near_by_title);
		listView = (ListView) findViewById(R.id.lv_near_by);
		TextView headerView = listRow();
		headerView.setText("刷新");
		headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reload();
			}
		});
		// Header and footer are added here, before initData sets the adapter, which older ListView
		// versions require. With a header present, item click positions count it as row 0.
		listView.addHeaderView(headerView, null, false);
		footerView = listRow();
		footerView.setText("加载更多");
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		// isSelectable false keeps the row out of item selection and clicks; its own click
		// listener still fires.
		listView.addFooterView(footerView, null, false);
	}

	/** 列表首尾的「刷新」「加载更多」行 */
	private TextView listRow() {
		TextView row = new TextView(this);
		row.setGravity(Gravity.CENTER);
		// 12 dp; at density 3.0 that is 36 px on each side.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		row.setPadding(padding, padding, padding, padding);
		return row;
	}

	@Override
	protected void initData() {
		action = getIntent().getIntExtra("action", 4);
		latitude = getIntent().getDoubleExtra("latitude", 0);
		longitude = getIntent().getDoubleExtra("longitude", 0);
		titleView.setText(action == 5 ? "附近的充电桩" : action == 6 ? "附近的停车场" : "附近的车");
		adapter = new MyAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new NearByCarItemClickListener(this));
		// Loads the first page as soon as the screen opens.
		reload();
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initRequestVo() {
	}

	/** 从第一页重新加载 */
	private void reload() {
		// The footer shows the loading text until resetLoadState restores it.
		if (!loading) {
			loading = true;
			footerView.setText("正在加载...");
			// Posted rather than run inline, so the load starts after this click returns.
			handler.post(new ReloadCarListRunnable(this));
		}
	}

	/** 接着加载下一页 */
	private void loadMore() {
		if (!loading) {
			loading = true;
			footerView.setText("正在加载...");
			handler.post(new RefreshCarListRunnable(this));
		}
	}

	/** 从 startIndex 起的一页，第一页先清空已有的 */
	private RequestVo pageRequest(String path, com.ixrolix.beehive.base.BaseParser<?> parser) {
		// Only these four lists are cleared; titles, distances, latitudes and longitudes are not
		// touched here.
		if (startIndex == 0) {
			availableCars.clear();
			parks.clear();
			powerbars.clear();
			availableCounts.clear();
		}
		// The coordinates go as strings, together with SCOPE, startIndex and PAGE_SIZE, into the
		// parameter map.
		return new RequestVo(IxrolixURL.SERVER_URL + path, context, ParamsMapsUtils.getNearCarList(context,
				latitude + "", longitude + "", SCOPE, startIndex, PAGE_SIZE), parser);
	}

	public int getDistance(NearByAvailableCars car) {
		return distanceTo(car.getLatitude(), car.getLongitude());
	}

	public int getDistance(Park park) {
		return distanceTo(park.getLatitude(), park.getLongitude());
	}

	public int getDistance(Powerbar powerbar) {
		return distanceTo(powerbar.getLatitude(), powerbar.getLongitude());
	}

	private int distanceTo(double lat, double lng) {
		// Straight-line meters from the center, truncated to int; 1234.9 m becomes 1234.
		return (int) AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(lat, lng));
	}

	/**
	 * The RequestVo keeps its default showDialog, so the loading dialog appears for each page, as
	 * it does in the two methods below.
	 */
	public static void loadAvailableCars(NearByCarListActivity a) {
		a.getDataForServer(a.pageRequest(IxrolixURL.FORMAL_GET_NEAR_BY_AVAILABLE_CARS, new NearByAvailableCarsParser()),
				new NearCarsDataCallback(a));
	}

	public static void loadParks(NearByCarListActivity a) {
		a.getDataForServer(a.pageRequest(IxrolixURL.GET_NEAR_BY_Parks, new ParksListParser()), new ParksDataCallback(a));
	}

	public static void loadPowerBars(NearByCarListActivity a) {
		a.getDataForServer(a.pageRequest(IxrolixURL.GET_NEAR_BY_POWER_BARS, new PowerBarsParser()),
				new PowerBarsDataCallback(a));
	}

	/** 一页加载完（或开始加载后）复位底部 */
	public static void resetLoadState(NearByCarListActivity a) {
		// Until this runs, reload and loadMore do nothing.
		a.loading = false;
		a.footerView.setText("加载更多");
	}

	public static int getAction(NearByCarListActivity a) {
		return a.action;
	}

	public static TextView getTitleView(NearByCarListActivity a) {
		return a.titleView;
	}

	public static ListView getListView(NearByCarListActivity a) {
		return a.listView;
	}

	public static MyAdapter getAdapter(NearByCarListActivity a) {
		return a.adapter;
	}

	public static void setAdapter(NearByCarListActivity a, MyAdapter adapter) {
		a.adapter = adapter;
	}

	public static List<NearByAvailableCars> getAvailableCars(NearByCarListActivity a) {
		return a.availableCars;
	}

	public static List<Park> getParks(NearByCarListActivity a) {
		return a.parks;
	}

	public static List<Powerbar> getPowerbars(NearByCarListActivity a) {
		return a.powerbars;
	}

	public static List<Integer> getDistances(NearByCarListActivity a) {
		return a.distances;
	}

	public static List<String> getTitles(NearByCarListActivity a) {
		return a.titles;
	}

	public static List<Double> getLatitudes(NearByCarListActivity a) {
		return a.latitudes;
	}

	public static List<Double> getLongitudes(NearByCarListActivity a) {
		return a.longitudes;
	}

	public static List<Integer> getAvailableCounts(NearByCarListActivity a) {
		return a.availableCounts;
	}

	public static int getStartIndex(NearByCarListActivity a) {
		return a.startIndex;
	}

	public static void setStartIndex(NearByCarListActivity a, int startIndex) {
		a.startIndex = startIndex;
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	public static void setPageIndex(int index) {
		pageIndex = index;
	}

	public static void setTotalCount(NearByCarListActivity a, int count) {
		a.totalCount = count;
	}

	/** 每行：名称和距离 */
	public static class MyAdapter extends BaseAdapter {
		private final NearByCarListActivity activity;

		public MyAdapter(NearByCarListActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// The row count follows titles, not the item lists; the ListView adds the header and
			// footer rows around these rows.
			return activity.titles.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.titles.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemViewHolder holder;
			// A row is inflated only when there is no view to recycle, and its views are kept in a
			// holder stored in the tag.
			if (convertView == null) {
				convertView = View.inflate(activity, R.layout.item_near_by, null);
				holder = new ListItemViewHolder();
				holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.ll_near_by_item);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_near_by_item_title);
				holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_near_by_item_distance);
				convertView.setTag(holder);
			} else {
				holder = (ListItemViewHolder) convertView.getTag();
			}
			holder.titleView.setText(activity.titles.get(position));
			// Distances are whole meters shown with the 米 suffix, for example 850米.
			holder.subtitleView.setText(activity.distances.get(position) + "米");
			return convertView;
		}
	}
}
