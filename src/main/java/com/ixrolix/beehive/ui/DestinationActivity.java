/*
 * Address search screen. Typing runs an AMap POI keyword search limited to 北京 and lists the
 * results. An empty box shows the search history kept in SharedPreferences under "history". A
 * chosen address is returned to the caller with its latitude and longitude as result code 100,
 * then added to the history. datas is the displayed list and is swapped between a copy of the
 * history and poiNames. The static getters and setters expose the fields to the adapter and the
 * listeners, which are built with only the activity.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.fragment.MyAddressFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DestinationClearHistoryListener;
import unnamed.DestinationItemClickListener;
import unnamed.DestinationListAdapter;

/**
 * 搜索地址界面
 */
public class DestinationActivity extends BaseActivity implements TextWatcher,
		OnPoiSearchListener{
	private EditText edt;
	private ListView resultList;
	/**
	 * The latest query; onPoiSearched uses a reply only if its query equals this one, so replies
	 * to earlier keystrokes are dropped.
	 */
	private PoiSearch.Query query;
	private PoiItem item;
	private PoiResult poiResult;
	private List<PoiItem> list;
	private PoiSearch poiSearch;
	private LinearLayout empty;
	/**
	 * Trimmed input from the last text change; onPoiSearched reads it again when the reply
	 * arrives.
	 */
	private String keyword;
	/**
	 * The rows currently shown: either a copy of the history or the latest POI names.
	 */
	private List<String> datas;
	private List<String> poiNames;
	private DestinationListAdapter adapter;

	/**
	 * Coordinates sent back by saveAddress; set from the first search result or through the static
	 * setters.
	 */
	private double latitude;
	private double longitude;

	// 内存数据交给sp保存
	private Set<String> strset;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_destination);
		edt = (EditText) findViewById(R.id.edt);
		resultList = (ListView) findViewById(R.id.resultList);
		empty = (LinearLayout) findViewById(R.id.empty);
	}

	@Override
	protected void initData() {


		// A placeholder query; it is replaced on the first text change, and no search is started
		// here.
		query = new PoiSearch.Query("滨江道", "", "北京");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
		poiSearch = new PoiSearch(this.getApplicationContext(), query);
		poiSearch.setOnPoiSearchListener(this);

		// 判断sp中有无内容
		if (sp.getStringSet("history", null) == null) {
			strset = new HashSet<String>();
			sp.edit().putStringSet("history", strset).commit();
		} else {
			strset = sp.getStringSet("history", null);
		}
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initLinstener() {
		edt.addTextChangedListener(this);
		empty.setOnClickListener(new DestinationClearHistoryListener(this));
		resultList.setOnItemClickListener(new DestinationItemClickListener(this));
	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void onResume() {
		// The history is rebuilt on every resume, so entries saved elsewhere appear on return; the
		// clear-history view is shown only when there is at least one entry.
		datas = new ArrayList<String>();

		datas.addAll(strset);

		if (datas.size() != 0) {
			empty.setVisibility(View.VISIBLE);
		} else {
			empty.setVisibility(View.GONE);
		}

		adapter = new DestinationListAdapter(this);
		resultList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Because of the trim, input of only spaces counts as empty and shows the history.
		keyword = s.toString().trim();

		if (TextUtils.isEmpty(keyword)) {// 判断输入框是否为空
			datas = new ArrayList<String>();
			datas.addAll(strset);

			if (datas.size() != 0) {
				empty.setVisibility(View.VISIBLE);// sp中如果有数据就显示
			}
			resultList.setAdapter(adapter);//刷新界面，数组从poi变为我的搜索历史
			adapter.notifyDataSetChanged();

		} else { // 输入框不为空做什么

			// Searches with the untrimmed text, while keyword holds the trimmed one.
			query = new PoiSearch.Query(edt.getText().toString(), "", "北京");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
			// The list can hold at most 20 names per search.
			query.setPageSize(20);// 设置每页最多返回多少条poiitem
			poiSearch.setQuery(query);
			// The search runs asynchronously, and its reply arrives in onPoiSearched.
			poiSearch.searchPOIAsyn();// 异步搜索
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
		// Only rCode 0 is handled; a reply with any other code changes nothing.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {
				if (result.getQuery().equals(query)) {
					poiResult = result;
					list = poiResult.getPois();

					// 返回关键字推荐的城市的信息。
					poiResult.getSearchSuggestionCitys();

					poiNames = new ArrayList<String>();
					// Tested when the reply arrives. If the input was cleared in the meantime, the
					// first result, if any, is taken, written into the input, and saved.
					if (!TextUtils.isEmpty(keyword)) {
						// The toString text of each POI becomes a list row.
						for (PoiItem poi : list) {
							poiNames.add(poi.toString());
						}
						// datas now points at the search results, so the history is hidden until
						// the input is cleared or the screen resumes.
						datas = poiNames;
						resultList.setAdapter(adapter);
						empty.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();

					} else if (!list.isEmpty()) {// 默认显示第一个item,相应内容
						// Takes the first result's coordinates, puts its text in the input, and
						// saves and returns it through saveAddress.
						item = list.get(0);
						LatLonPoint point = item.getLatLonPoint();
						latitude = point.getLatitude();
						longitude = point.getLongitude();
						edt.setText(item.toString());
						saveAddress();
					}
				}

			}
		}

	}

	@Override
	public void finish(View view) {
		this.finish();
	}

	/**
	 * Returns the address and coordinates as result code 100, adds the address to the history, and
	 * closes the screen. The history is a set, so choosing the same address twice keeps one entry.
	 */
	public void saveAddress() {
		Intent intent = new Intent(this, MyAddressFragment.class);
		intent.putExtra("address", edt.getText().toString());
		intent.putExtra("latitude", latitude).putExtra("longitude", longitude);
		// Set before finish() so the caller receives this result.
		setResult(100, intent);
		// 存储数据，复制一份新集合，否则修改后的集合不会被写入sp
		strset = new HashSet<String>(sp.getStringSet("history", null));
		strset.add(edt.getText().toString());
		sp.edit().putStringSet("history", strset).commit();

		this.finish();
	}

	/**
	 * Static accessors for the adapter and listeners in the unnamed package; the raw List and Set
	 * types carry no element type.
	 */
	public static List getPoiNames(DestinationActivity activity) {
		return activity.poiNames;
	}

	public static List getDisplayed(DestinationActivity activity) {
		return activity.datas;
	}

	public static Set getHistory(DestinationActivity activity) {
		return activity.strset;
	}

	public static EditText getSearchInput(DestinationActivity activity) {
		return activity.edt;
	}

	public static String getKeyword(DestinationActivity activity) {
		return activity.keyword;
	}
	public static PoiSearch getPoiSearch(DestinationActivity activity) {
		return activity.poiSearch;
	}

	public static Context getActivityContext(DestinationActivity activity) {
		return activity.context;
	}

	public static PoiSearch.Query getQuery(DestinationActivity activity) {
		return activity.query;
	}

	public static void setLongitude(DestinationActivity activity,
			double longitude) {
		activity.longitude = longitude;
	}

	public static List getPois(DestinationActivity activity) {
		return activity.list;
	}

	public static void setLatitude(DestinationActivity activity, double latitude) {
		activity.latitude = latitude;
	}

	public static void setQuery(DestinationActivity activity, Query query) {
		activity.query = query;
	}

	public static void setDisplayed(DestinationActivity activity, List stringArray) {
		activity.datas = stringArray;
	}

	public static SharedPreferences getSharedPrefs(DestinationActivity activity) {
		return activity.sp;
	}

	public static void setHistory(DestinationActivity activity, Set strset) {
		activity.strset = strset;
	}

	public static LinearLayout getEmptyLayout(DestinationActivity activity) {
		return activity.empty;
	}

	public static DestinationListAdapter getAdapter(DestinationActivity activity) {
		return activity.adapter;
	}

}
