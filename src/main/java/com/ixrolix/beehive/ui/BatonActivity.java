/*
 * Builds a multi-stop driving route with AMap navigation. Stops come in one at a time from
 * NavigationActivity (request 10), or as a whole recommended route from RecommendedRouteActivity
 * (request 30). Each stop is stored twice: as a name in addressList for the DragSortListView, and
 * as coordinates in addressMap keyed by that name. start takes the list in adapter order and turns
 * it into a start point from the launching intent, via points and one end point. It then asks
 * AMapNavi for the route and opens SimpleNaviActivity.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.domain.Route;
import com.ixrolix.beehive.ui.domain.Route.RouteObject;
import com.ixrolix.beehive.ui.domain.Route.RouteObject.Details;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DragScrollProfile;
import com.mobeta.android.dslv.DragSortListView.DropListener;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BatonDragScrollProfile;
import unnamed.BatonDropListener;
import unnamed.BatonRemoveListener;
import unnamed.BatonRouteClickListener;

public class BatonActivity extends BaseActivity implements AMapNaviListener {

	private TextView routeButton;
	private DragSortListView listView;
	private ArrayAdapter<String> adapter;
	private List<String> addressList;
	private LinearLayout container;
	private String address;
	private AMapNavi navi;
	/**
	 * Keyed by address name, so two stops with the same name share one coordinate, because the
	 * later put overwrites the earlier one.
	 */
	private Map<String, NaviLatLng> addressMap;
	private ArrayList<NaviLatLng> startPoints=new ArrayList<NaviLatLng>();
	private ArrayList<NaviLatLng> endPoints;
	private ArrayList<NaviLatLng> viaPoints;
	private ArrayList<NaviLatLng> allPoints;
	private DropListener dropListener = new BatonDropListener(this);
	private RemoveListener removeListener = new BatonRemoveListener(this);
	private DragScrollProfile scrollProfile = new BatonDragScrollProfile(this);

	private void initListView() {
		listView = (DragSortListView) findViewById(R.id.lv);
		listView.setDropListener(dropListener);
		listView.setRemoveListener(removeListener);
		listView.setDragScrollProfile(scrollProfile);
		// With no addresses yet, no adapter is attached. refreshList or onResume attach one once
		// the list has entries.
		if(addressList==null||addressList.size()==0) {
		}else {
			adapter = new ArrayAdapter<String>(this, R.layout.item_baton, R.id.text, addressList);
			listView.setAdapter(adapter);
		}
	}


	@Override
	protected void initView() {
		setContentView(R.layout.activity_baton_route);
		container = (LinearLayout) findViewById(R.id.ll_container);
		routeButton = (TextView) findViewById(R.id.tv_setting);
		initListView();
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initLinstener() {
		routeButton.setOnClickListener(new BatonRouteClickListener(this));
	}

	@Override
	protected void initDataCallBack() {
		
	}

	@Override
	protected void initData() {
		addressList = new ArrayList<String>();
		addressMap = new HashMap<String, NaviLatLng>();
		// AMapNavi.getInstance returns a shared navigator. Registering this activity sends its
		// route callbacks to the empty handlers below.
		navi = AMapNavi.getInstance(this);
		navi.setAMapNaviListener(this);
		viaPoints = new ArrayList<NaviLatLng>();
		endPoints = new ArrayList<NaviLatLng>();
		allPoints = new ArrayList<NaviLatLng>();
	}
	
	public void next(View v) {
		startActivityForResult(new Intent(this,NavigationActivity.class), 10);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 10:
			// Only result code 10 from the picker adds a stop. Any other result, such as a cancel,
			// is ignored.
			if(resultCode==10) {
				Bundle bundle = data.getExtras();
				address = bundle.getString("address");
				double longitude = bundle.getDouble("longitude");
				double latitude = bundle.getDouble("latitude");
				NaviLatLng latLng = new NaviLatLng(latitude,longitude);
				addressList.add(address);
				addressMap.put(address, latLng);
				refreshList();
			}
			break;
		case 30:
			// A recommended route replaces every stop: all point lists, the map and the list are
			// emptied before the chosen route's POIs are added in order.
			if(resultCode==30) {
				addressList.clear();
				Bundle bundle = data.getExtras();
				Route preCreateRoute = (Route) bundle.getSerializable("route");
				// "what" selects which route of the returned Route to use; for example, 0 takes
				// its first route.
				int what = bundle.getInt("what");
				RouteObject route = preCreateRoute.getRoute().get(what);
				List<Details> details = route.getPOI();
				{
					viaPoints.clear();
					endPoints.clear();
					addressMap.clear();
					allPoints.clear();
					startPoints.clear();
					addressList.clear();
					for (int i = 0; i <details.size(); i++) {
						Details poi = details.get(i);
						double latitude = poi.getLatitude();
						double longitude = poi.getLongitude();
						NaviLatLng latLng = new NaviLatLng(latitude,longitude);
						addressMap.put(poi.getName(),latLng);
						addressList.add(poi.getName());
					}
					refreshList();
				}
				
			}
			break;

		default:
			break;
		}
	    
	    super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void start(View v) {
		Intent intent = this.getIntent();
		// The start point comes from the intent that launched this activity, and missing extras
		// give 0,0.
		double startLatitude = intent.getDoubleExtra("latitude", 0);
		double startLongitude = intent.getDoubleExtra("longitude", 0);
		NaviLatLng start = new NaviLatLng(startLatitude,startLongitude);
		startPoints.clear();
		viaPoints.clear();
		endPoints.clear();
		startPoints.add(start);
		allPoints=new ArrayList<NaviLatLng>();
		// Items are read back through the adapter, which wraps addressList, so with no addresses
		// the loop never touches an adapter that may be null.
		for (int i = 0; i < addressList.size(); i++) {
			String address = adapter.getItem(i);
			allPoints.add(addressMap.get(address));
		}
		// With no stored address, nothing is calculated and no navigation screen opens.
		if(addressMap==null||addressMap.size()==0) {
			Toast.makeText(context, "请输入目的地", Toast.LENGTH_SHORT).show();
		}else {
			// A single stop is passed as the end list, with no via points.
			if (allPoints.size() == 1) {
				navi.calculateDriveRoute(startPoints, allPoints, null,
						AMapNavi.DrivingDefault);
			}else {
				// 最后一个地址为终点，其余为途经点
				for (int i = 0; i < allPoints.size(); i++) {
					if(i == allPoints.size()-1) {
						endPoints.add(allPoints.get(i));
					}else {
						viaPoints.add(allPoints.get(i));
					}
				}
				// Example: stops A, B, C give viaPoints [A, B] and endPoints [C].
				navi.calculateDriveRoute(startPoints, endPoints, viaPoints,
						AMapNavi.DrivingDefault);
			}
			// The navigation screen opens right after the calculate request, without waiting for
			// onCalculateRouteSuccess, which does nothing here.
			Intent naviIntent = new Intent(this,SimpleNaviActivity.class);
			Bundle bundle = new Bundle();
			bundle.putBoolean("isemulator", false);
			bundle.putInt("activityindex", 3);
			naviIntent.putExtras(bundle);
			naviIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(naviIntent);
		}
		
		
	}
	
	public void recommended_route() {
		startActivityForResult(new Intent(this,RecommendedRouteActivity.class), 30);
	}
	
	@Override
	public void finish(View v) {
		finish();
	}

	/**
	 * These AMapNaviListener methods are required by the interface and left empty, so route
	 * results are not handled in this activity.
	 */
	@Override
	public void onArriveDestination() {

	}

	@Override
	public void onArrivedWayPoint(int arg0) {

	}


	@Override
	public void onCalculateRouteFailure(int arg0) {

	}


	@Override
	public void onCalculateRouteSuccess() {

	}
	
	
	@Override
	public void onEndEmulatorNavi() {

	}


	@Override
	public void onGetNavigationText(int arg0, String arg1) {

	}


	@Override
	public void onGpsOpenStatus(boolean arg0) {

	}


	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onInitNaviSuccess() {

	}

	@Override
	public void onLocationChange(AMapNaviLocation arg0) {

	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo arg0) {

	}

	@Override
	public void onReCalculateRouteForTrafficJam() {

	}

	@Override
	public void onReCalculateRouteForYaw() {

	}

	@Override
	public void onStartNavi(int arg0) {

	}

	@Override
	public void onTrafficStatusUpdate() {

	}
	
	/**
	 * A non-empty list gets a fresh adapter. An empty list keeps the old adapter, which still
	 * wraps the same list object after clear(), so notifying it empties the view.
	 */
	private void refreshList() {
		if(addressList==null||addressList.size()==0) {
		}else {
			adapter = new ArrayAdapter<String>(this, R.layout.item_baton, R.id.text, addressList);
			listView.setAdapter(adapter);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onResume() {
		// The adapter is rebuilt on every resume when stops exist, so the list shows addressList
		// as it stands on return.
		if(addressList==null||addressList.size()==0) {
		}else {
			adapter = new ArrayAdapter<String>(BatonActivity.this, R.layout.item_baton, R.id.text, addressList);
			listView.setAdapter(adapter);
		}
		super.onResume();
	}
	
	/**
	 * Static accessors that let code holding an instance reach the adapter, BaseActivity's context
	 * and the address map.
	 */
	public static ArrayAdapter<String> getAdapter(BatonActivity ac) {
		return ac.adapter;
	}
	
	public static Context getHostContext(BatonActivity ac) {
		return ac.context;
	}
	
	public static Map<String, NaviLatLng> getAddressMap(BatonActivity ac) {
		return ac.addressMap;
	}
}
