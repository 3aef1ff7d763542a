/*
 * Lets the user pick a destination in three ways: typing a keyword for an AMap POI search limited
 * to Beijing, tapping a stored home or company address, or using the saved search history. Each
 * keystroke replaces the query and searches asynchronously. onPoiSearched keeps only the reply to
 * the current query and fills the list, while an empty keyword shows the history instead. Both
 * choosing paths shown here end in saveAddress, which returns the place, adds it to the history
 * preference and finishes. The static accessors give the separate listener and callback classes
 * access to this state.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.MyAddressParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ClearHistoryClickListener;
import unnamed.NavigationListAdapter;
import unnamed.NavigationPoiClickListener;
import unnamed.NavigationAddressCallback;

/**
 * 接力途经点选择：按关键字搜索地点，或选家、公司（常用地址），以结果码 10 返回地址和经纬度
 */
public class NavigationActivity extends BaseActivity implements TextWatcher, OnPoiSearchListener {
	private EditText searchInput;
	private TextView homeText, corpText, headerText;
	private View historyLayout;
	private ListView listView;
	private NavigationListAdapter adapter;
	private PoiSearch.Query query;
	private PoiSearch poiSearch;
	/** 输入框里的关键字，为空时列表显示搜索历史 */
	private String keyword;
	/**
	 * A copy of the stored history, replaced by a new set before each save.
	 */
	private Set<String> historySet;
	/**
	 * The rows currently shown: either the history or the names from the latest accepted search.
	 */
	private List<String> displayList = new ArrayList<String>();
	private List<String> poiNames = new ArrayList<String>();
	/**
	 * Results of the latest accepted search, index-aligned with poiNames.
	 */
	private List<PoiItem> poiItems = new ArrayList<PoiItem>();
	private double latitude;
	private double longitude;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_navigation);
		searchInput = (EditText) findViewById(R.id.navigation_search);
		homeText = (TextView) findViewById(R.id.navigation_home);
		corpText = (TextView) findViewById(R.id.navigation_corp);
		headerText = (TextView) findViewById(R.id.navigation_header);
		historyLayout = findViewById(R.id.navigation_clear);
		listView = (ListView) findViewById(R.id.navigation_list);
	}

	@Override
	protected void initData() {
		// The initial query has an empty keyword; onTextChanged swaps in a real one before any
		// search runs.
		query = new PoiSearch.Query("", "", "北京");
		poiSearch = new PoiSearch(getApplicationContext(), query);
		poiSearch.setOnPoiSearchListener(this);
		// 复制一份，sp 返回的集合不能直接修改
		historySet = new HashSet<String>(sp.getStringSet("history", new HashSet<String>()));
		adapter = new NavigationListAdapter(this);
		listView.setAdapter(adapter);
		// 家和公司
		String url = IxrolixURL.SERVER_URL + "/usermgr/getCommonDestination.c";
		// Fetches the stored home and company addresses without a loading dialog; the reply goes
		// to NavigationAddressCallback.
		RequestVo vo = new RequestVo(url, context, ParamsMapsUtils.getMyAddress(context), new MyAddressParser());
		vo.setShowDialog(false);
		getDataForServer(vo, new NavigationAddressCallback(this));
	}

	@Override
	protected void initLinstener() {
		searchInput.addTextChangedListener(this);
		listView.setOnItemClickListener(new NavigationPoiClickListener(this));
		historyLayout.setOnClickListener(new ClearHistoryClickListener(this));
		homeText.setOnClickListener(this);
		corpText.setOnClickListener(this);
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first resume keyword is still null, so the history is shown.
		if (TextUtils.isEmpty(keyword))
			showHistory();
	}

	private void showHistory() {
		// A HashSet has no order, so history rows may appear in any order.
		displayList = new ArrayList<String>(historySet);
		// With no history, the clear row is removed but the header is only made invisible, so the
		// header keeps its space in the layout.
		historyLayout.setVisibility(displayList.isEmpty() ? View.GONE : View.VISIBLE);
		headerText.setVisibility(displayList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	/** 家或公司：用常用地址里存的名称和经纬度 */
	@Override
	public void onClick(View v) {
		// Only the home and company texts are registered with this listener, so any id other than
		// home means company.
		String prefix = v.getId() == R.id.navigation_home ? "home" : "corp";
		String name = sp.getString(prefix + "_name", null);
		if (TextUtils.isEmpty(name))
			return;
		// Coordinates are stored as strings; a missing value falls back to "0", which parses to
		// 0.0.
		latitude = Double.parseDouble(sp.getString(prefix + "_latitude", "0"));
		longitude = Double.parseDouble(sp.getString(prefix + "_longitude", "0"));
		// saveAddress reads the address from the input box, so the name must be set first.
		searchInput.setText(name);
		saveAddress();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is trimmed, so input of only spaces counts as empty and shows the history.
		keyword = s.toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			showHistory();
		} else {
			// A new Query object is made on each change; onPoiSearched compares against it to
			// recognise the latest reply.
			query = new PoiSearch.Query(keyword, "", "北京");
			// Each search asks for up to 20 results.
			query.setPageSize(20);
			poiSearch.setQuery(query);
			poiSearch.searchPOIAsyn();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// 只用最新一次搜索的结果
		if (rCode != 0 || result == null || !query.equals(result.getQuery()))
			return;
		poiItems = result.getPois();
		poiNames = new ArrayList<String>();
		for (PoiItem poi : poiItems) {
			// Each row shows the result of PoiItem.toString.
			poiNames.add(poi.toString());
		}
		if (TextUtils.isEmpty(keyword)) {
			// 点了搜索历史：直接用第一个结果
			if (poiItems.isEmpty())
				return;
			LatLonPoint point = poiItems.get(0).getLatLonPoint();
			latitude = point.getLatitude();
			longitude = point.getLongitude();
			searchInput.setText(poiNames.get(0));
			saveAddress();
			return;
		}
		// Search rows replace the history, so the clear row and the header are hidden.
		displayList = poiNames;
		historyLayout.setVisibility(View.GONE);
		headerText.setVisibility(View.INVISIBLE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 记入搜索历史，以结果码 10 返回地址和经纬度
	 */
	public void saveAddress() {
		String address = searchInput.getText().toString();
		Intent intent = new Intent();
		intent.putExtra("address", address);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		setResult(10, intent);
		// A fresh set is stored because the set read from SharedPreferences must not be modified,
		// and writing back the same instance may not be saved.
		historySet = new HashSet<String>(historySet);
		historySet.add(address);
		// commit writes synchronously, so the history is saved before finish. A repeated address
		// stays a single entry because this is a set.
		sp.edit().putStringSet("history", historySet).commit();
		finish();
	}

	public static String getKeyword(NavigationActivity activity) {
		return activity.keyword;
	}

	public static Set<String> getHistorySet(NavigationActivity activity) {
		return activity.historySet;
	}

	public static void setHistorySet(NavigationActivity activity, Set<String> historySet) {
		activity.historySet = historySet;
	}

	public static PoiSearch.Query getQuery(NavigationActivity activity) {
		return activity.query;
	}

	/**
	 * Whoever sets the query here decides which search reply onPoiSearched accepts.
	 */
	public static void setQuery(NavigationActivity activity, PoiSearch.Query query) {
		activity.query = query;
	}

	public static PoiSearch getPoiSearch(NavigationActivity activity) {
		return activity.poiSearch;
	}

	public static EditText getSearchInput(NavigationActivity activity) {
		return activity.searchInput;
	}

	public static List<String> getPoiNames(NavigationActivity activity) {
		return activity.poiNames;
	}

	public static List<PoiItem> getPoiItems(NavigationActivity activity) {
		return activity.poiItems;
	}

	public static void setLatitude(NavigationActivity activity, double latitude) {
		activity.latitude = latitude;
	}

	public static void setLongitude(NavigationActivity activity, double longitude) {
		activity.longitude = longitude;
	}

	public static TextView getHomeText(NavigationActivity activity) {
		return activity.homeText;
	}

	public static TextView getCorpText(NavigationActivity activity) {
		return activity.corpText;
	}

	public static SharedPreferences getSharedPrefs(NavigationActivity activity) {
		return activity.sp;
	}

	public static View getHistoryLayout(NavigationActivity activity) {
		return activity.historyLayout;
	}

	public static View getHeaderText(NavigationActivity activity) {
		return activity.headerText;
	}

	public static List<String> getDisplayList(NavigationActivity activity) {
		return activity.displayList;
	}

	public static void setDisplayList(NavigationActivity activity, List<String> displayList) {
		activity.displayList = displayList;
	}

	public static BaseAdapter getAdapter(NavigationActivity activity) {
		return activity.adapter;
	}

	public static Context getHostContext(NavigationActivity activity) {
		return activity.context;
	}
}
