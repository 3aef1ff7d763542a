/*
 * Runs the main map screen of a car-rental client. It tracks the user's position on an AMap view,
 * loads nearby cars (or clusters when zoomed out) from the server, and lets the user pick, walk
 * to, rent, lock, unlock and flash a car, and find charging posts and parks. A `renting` flag,
 * mirrored to SharedPreferences under IS_RENT, switches the screen between two layouts: the idle
 * layout with a periodic near-car refresh, and the rent layout with a drive timer and station
 * markers. Every server call goes through getDataForServer with a RequestVo and a callback object
 * from the unnamed package; those callbacks and the click listeners reach back into the activity
 * through the static accessors at the end. Markers carry their domain object via setObject, and
 * selection, icon resets and focusing all find markers by that object's type.
 */
package com.ixrolix.beehive.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.CancelableCallback;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.base.BluetoothLeClass;
import com.ixrolix.beehive.base.BluetoothLeClass.OnDataAvailableListener;
import com.ixrolix.beehive.base.BluetoothLeClass.OnServiceDiscoverListener;
import com.ixrolix.beehive.base.CustomAnimation;
import com.ixrolix.beehive.base.LockData;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.ACKParser;
import com.ixrolix.beehive.parser.CarLockStateParser;
import com.ixrolix.beehive.parser.CarsStateParser;
import com.ixrolix.beehive.parser.DrivingCarInfoParser;
import com.ixrolix.beehive.parser.NearByAvailableCarsParser;
import com.ixrolix.beehive.parser.NearByClusterParser;
import com.ixrolix.beehive.parser.ParksListParser;
import com.ixrolix.beehive.parser.PowerBarsParser;
import com.ixrolix.beehive.parser.RentCarAckParser;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.pay.CertCD;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.CarLockState;
import com.ixrolix.beehive.ui.domain.DrivingCarInfo;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;
import com.ixrolix.beehive.ui.domain.NearCarInfo;
import com.ixrolix.beehive.ui.domain.Park;
import com.ixrolix.beehive.ui.domain.ParksList;
import com.ixrolix.beehive.ui.domain.PowerBarsList;
import com.ixrolix.beehive.ui.domain.Powerbar;
import com.ixrolix.beehive.ui.domain.ResultCode;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.Utils;
import com.ixrolix.beehive.view.ActionSheet;
import com.ixrolix.beehive.view.ActionSheet.ActionSheetListener;
import com.ixrolix.beehive.view.DefindCarDialog;
import com.ixrolix.beehive.view.MySlidingDrawer;
import com.ixrolix.beehive.view.ReturnDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.update.UmengUpdateAgent;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;

import unnamed.HomeBluetoothHandler;
import unnamed.HomeImageCallback;
import unnamed.HomeNearCarsClickListener;
import unnamed.HomeUnlockClickListener;
import unnamed.HomeLockClickListener;
import unnamed.HomeMoreClickListener;
import unnamed.HomeWalkClickListener;
import unnamed.HomeCancelOrderClickListener;
import unnamed.HomeBatonClickListener;
import unnamed.HomeCameraChangeListener;
import unnamed.HomeMapClickListener;
import unnamed.HomeBluetoothStateHandler;
import unnamed.MapMarkerClickListener;
import unnamed.RentTerminateCallBack;
import unnamed.OrderAckCallBack;
import unnamed.BluetoothTimeoutRunnable;
import unnamed.BlueToothScanCallback;
import unnamed.UnlockCallBack;
import unnamed.LockCallBack;
import unnamed.RentCarCallBack;
import unnamed.RentCarAckCallBack;
import unnamed.DriveTimeUpdater;
import unnamed.ServiceDiscoverListener;
import unnamed.NearCarInfoCallBack;
import unnamed.NearByClusterCallBack;
import unnamed.ResetTimerTask;
import unnamed.OrderStatusHandler;
import unnamed.NearCarRefreshTask;
import unnamed.DrivingCarInfoCallback;
import unnamed.CarLockStateCallback;
import unnamed.HomeCallServiceClickListener;
import unnamed.DismissDialogListener;
import unnamed.ParksListCallback;
import unnamed.GattDataListener;
import unnamed.FlashResultCallback;
import unnamed.HornResultCallback;
import unnamed.StopBleScanTask;
import unnamed.ReadCharacteristicTask;
import unnamed.ScaleCanvasTransformer;
import unnamed.DrawerClosedListener;
import unnamed.DrawerOpenedListener;
import unnamed.PowerBarsListCallback;
import unnamed.ExitAppClickListener;

@ContentView(R.layout.activity_home)
public class HomeActivity extends CustomAnimation implements
        AMapLocationListener, CancelableCallback, OnMapLoadedListener,LocationSource,AMapNaviListener, ActionSheetListener{
	//////////////////////////UI相关常量////////////////////////
	private static final String logTag = HomeActivity.class.getSimpleName();
	/**
	 * Static, so it is shared by every instance. It is true during the window after the first back
	 * press, and is cleared from outside through setBackPressed.
	 */
	private static Boolean backPressed = false;
	@ViewInject(R.id.home_layout)
	private LinearLayout homeLayout;
	@ViewInject(R.id.bottom_panel)
	private View bottomPanel;
	@ViewInject(R.id.drawer)
	private MySlidingDrawer slidingDrawer;
	@ViewInject(R.id.info_panel)
	private LinearLayout infoPanel;
	@ViewInject(R.id.title)
	private TextView titleText;
	@ViewInject(R.id.distance_text)
	private TextView distanceText;
	@ViewInject(R.id.address)
	private TextView addressText;
	@ViewInject(R.id.price)
	private TextView priceText;
	@ViewInject(R.id.bluetooth_icon)
	private ImageView bluetoothIcon;
	@ViewInject(R.id.power_icon)
	private ImageView powerIcon;
	@ViewInject(R.id.fuel_icon)
	private ImageView fuelIcon;
	@ViewInject(R.id.driven_time_text)
	private TextView drivenTimeText;
	
	/**
	 * Field names and layout ids differ: lockButton is locate_button, unlockButton is more_button,
	 * returnButton is nav_button, batonButton is side_button and moreButton is list_button.
	 */
	@ViewInject(R.id.locate_button)
	private ImageButton lockButton;
	@ViewInject(R.id.more_button)
	private ImageButton unlockButton;
	@ViewInject(R.id.nav_button)
	private ImageButton returnButton;
	@ViewInject(R.id.side_button)
	private ImageButton batonButton;
	@ViewInject(R.id.list_button)
	private ImageButton moreButton;
	@ViewInject(R.id.nav_icon)
	private ImageView navIcon;
	@ViewInject(R.id.rent_button)
	private Button rentButton;
	@ViewInject(R.id.photo_image)
	private ImageView photoImage;
	@ViewInject(R.id.charge_pile_label)
	private ImageView chargeIcon;
	@ViewInject(R.id.action_text)
	private TextView actionText;
	@ViewInject(R.id.drawer_handle)
	private RelativeLayout rentPanel;
	@ViewInject(R.id.drawer_content)
	private FrameLayout fragmentContainer;
	/**
	 * Holds this same activity. Request builders take it as their context, while initNearCarDate
	 * passes the application context instead.
	 */
	private Context context = HomeActivity.this;
	//////////////////////////地图相关///////////////////////
	private MapView mapView;
    private AMap aMap;
    private LocationManagerProxy locationManager;
    private LocationSource.OnLocationChangedListener locationListener;
    private MyLocationStyle locationStyle;
	/**
	 * Last fix from onLocationChanged, 0 until the first fix arrives. It is the origin for marker
	 * distances, list intents, station requests and walk routes.
	 */
	private double latitude;
	private double longitude;
	private Marker selectedMarker;
	private int distance;//selectedMarker到当前位置的distance，用来区分步行或者租用
    private DecimalFormat distanceFormat ;
    /**
     * Camera target at the moment of the last near-car request, sent to the server as the search
     * center.
     */
    private double centerLatitude;
	private double centerLongitude;
	private AMapNavi aMapNavi;//导航
	private boolean mapLoaded;
	/**
	 * Starts at 1 and is set back to 1 by initUnrentState. State 1 in handleIntentState overwrites
	 * it from the fee.
	 */
	private int rentMinutes = 1;
	/**
	 * Meters, compared against the straight-line distance in focusNearCar to choose between "rent"
	 * and "walk".
	 */
	private int arriveRadius = 100;
	private boolean renting = false;
	/**
	 * Makes only the first fix move the camera, so later fixes never pull the map away from where
	 * the user panned.
	 */
	private boolean firstLocation = true;
	/**
	 * Destination used by walk(). It is set whenever a car, power bar or park is focused.
	 */
	private double targetLatitude;
	private double targetLongitude;
	//目的充电桩
	private int selectedPowerbarId;
	//停车点
	private int selectedParkId;
	//////////////////////////弹出菜单/////////////////////////
	private ActionSheet actionSheet;
	///////////////////////////网络请求相关//////////////////////////
	private RequestVo requestVo;
	/**
	 * Shared by every request method and overwritten on each call; the static accessors let
	 * callbacks read or replace it.
	 */
	private String requestUrl;
	/**
	 * Car picked on the map by focusNearCar and used by rentCarReq. It differs from carId, which
	 * is the car the order, lock and ack calls work on.
	 */
	private String currentCarId;
	/**
	 * Set by initPowerBars and cleared after the payment result.
	 */
	private boolean powerBarsLoaded = false;
	/**
	 * Filled through setNearCars; addMarkersToMap returns early while it is null or empty.
	 */
	private List<NearByAvailableCars> nearCars;
	private DrivingCarInfo drivingCarInfo;
	private ReturnDialog returnDialog;
	private DefindCarDialog carDefineDialog;
	//////////////////////////蓝牙相关/////////////////////////////
	public Handler uiHandler = new HomeBluetoothHandler(this);
	public Handler delayHandler = new HomeBluetoothStateHandler(this);
	private boolean fromResult = false;
	/**
	 * When neither pending flag is set, a value of 1 makes handleGattServices send command 1 and
	 * any other value sends command 2.
	 */
	private int lockAction = 1;
	private Dialog dialog;
	/**
	 * Comes from the launching intent's ifBlueTooth extra. When it is 0 the flash action goes to
	 * the server; any other value goes over Bluetooth LE.
	 */
	private int blueToothFlag;

	/**
	 * Created in initBlueTooth and passed to both startLeScan and stopLeScan, so stopping a scan
	 * needs this same instance.
	 */
	@SuppressLint("NewApi")
	private BluetoothAdapter.LeScanCallback leScanCallback;

	/**
	 * Runs the periodic near-car refresh. It is separate from delayHandler, which runs the drive
	 * timer and the Bluetooth timeout.
	 */
	private Handler refreshHandler = new Handler();
	/**
	 * Drive-time runnable posted to delayHandler by startDriveTimer and removed by
	 * initUnrentState.
	 */
	private Runnable refreshRunnable;
	private String carId;
	/**
	 * If both flags are set, lockPending wins in handleGattServices; both win over lockAction.
	 */
	private boolean lockPending = false;
	private boolean unlockPending= false;

	private BluetoothAdapter bluetoothAdapter;
	private boolean scanning;
	private BluetoothLeClass bluetoothLeClass;
	private BluetoothDevice bluetoothDevice;
	private BluetoothGattCharacteristic writeCharacteristic;
	/**
	 * Copied into every LockData packet written over Bluetooth.
	 */
	private String authCode;
	////////////////////////回调函数///////////////////////////////
	private DataCallBack<NearCarInfo> nearCarCallback;
	private DataCallBack<ResultCode> resultCallback;
	private DataCallBack<PowerBarsList> powerBarsCallback;
	private DataCallBack<CarLockState> lockStateCallback;

	/**
	 * Passes the title resource and a canvas transformer up to the CustomAnimation base, which
	 * uses them for the sliding menu.
	 */
	public HomeActivity() {
		super(R.string.title_home, new ScaleCanvasTransformer());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. mapView.onCreate must run before initLocation calls getMap,
		// initListeners needs both the injected views and aMap, and handleIntentState comes last
		// because it touches rentButton and the preferences.
		super.onCreate(savedInstanceState);
		setBehindContentView(R.layout.left_menu);
		ViewUtils.inject(this);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(true);
		// The navigation instance comes from a shared getInstance call; only walk() uses it, to
		// calculate walking routes.
		aMapNavi = AMapNavi.getInstance(HomeActivity.this);
		aMapNavi.setAMapNaviListener(this);
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		initLocation();
		initListeners();
        // Pattern with two fixed decimals, so 1234.5 formats as "1234.50".
        distanceFormat = new DecimalFormat("######0.00");
        slidingDrawer.setHandleId(R.id.sliding_drawer_handle);
        slidingDrawer.setTouchableIds(new int[]{R.id.info_panel});
        slidingDrawer.setOnDrawerCloseListener(new DrawerClosedListener(this));
        slidingDrawer.setOnDrawerOpenListener(new DrawerOpenedListener(this));
        // onMapLoaded sets mapLoaded, which gates every near-car request in initNearCarDate.
        aMap.setOnMapLoadedListener(this);
        handleIntentState();
	}

	/**
	 * Requests "lbs" fixes at least 3000 ms and 50 m apart, delivered to onLocationChanged.
	 * onResume calls this again because onPause's deactivate destroys the manager, while the aMap
	 * null check keeps setUpMap to the first call only.
	 */
	private void initLocation() {
		locationManager = LocationManagerProxy.getInstance(this);
		locationManager.requestLocationData("lbs", 3000L, 50.0f, this);// 设置定位信息和地图
		locationManager.setGpsEnable(true);
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();
		}
	}
	/**
	 * Styles the my-location dot and registers this activity as the location source, so the map
	 * calls activate with its listener and onLocationChanged can feed it.
	 */
	private void setUpMap() {
		locationStyle = new MyLocationStyle();
		locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.current_icon_copy));
		locationStyle.strokeColor(Color.BLACK);
		// Alpha 50 of 255 gives a light translucent black accuracy circle.
		locationStyle.radiusFillColor(Color.argb(50, 0, 0, 0));
		locationStyle.strokeWidth(1.0f);
		aMap.setMyLocationStyle(locationStyle);
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.setMyLocationEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(false);
	}
	/**
	 * A first back press only shows a toast and arms backPressed. A second press while it is still
	 * armed ends the app.
	 */
	private void exitApp() {
		if (!backPressed) {
			backPressed = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer timer = new Timer();
			timer.schedule(new ResetTimerTask(this), 2000);// 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else {
			finish();
			// After finish, System.exit also ends the process, so nothing queued on the handlers
			// runs afterwards.
			System.exit(0);
		}
	}

	/**
	 * Does nothing while renting. Otherwise it requests cars at once and queues NearCarRefreshTask
	 * 200000 ms (200 s) later; callers stop any earlier runnable first so two are never pending.
	 */
	private void startNearCarRefresh() {
		if (!renting) {
			initNearCarDate();
			nearCarRefreshRunnable = new NearCarRefreshTask(this);
			refreshHandler.postDelayed(nearCarRefreshRunnable, 200000);
		}
	}
	/**
	 * Asks the server for details of the car in carId; DrivingCarInfoCallback handles the reply.
	 */
	private void refreshDrivingCarInfo() {
		requestUrl = IxrolixURL.SERVER_URL+IxrolixURL.CAR_DETAIL_INFO;
        requestVo = new RequestVo(requestUrl, context, ParamsMapsUtils.sendCarId(context, carId),new DrivingCarInfoParser());
        DataCallBack<DrivingCarInfo> carDetailCallback = new DrivingCarInfoCallback(this);
        getDataForServer(requestVo,carDetailCallback);
	}

	/**
	 * Skipped when the user is not logged in. A missing mobileNo reads back as the long 0, which
	 * becomes the string "0", and a missing authToken reads as null.
	 */
	private void checkCarLockState() {
		String mobileNo = sp.getLong("mobileNo",0)+"";
        String authToken = sp.getString("authToken",null);
        carId = sp.getString("carId",null);
		if(!"0".equals(mobileNo) && authToken != null){
			requestUrl = IxrolixURL.SERVER_URL+IxrolixURL.GET_CAR_LOCK_STATE;
    		requestVo = new RequestVo(requestUrl, context, ParamsMapsUtils.sendCarId(context, carId),new CarLockStateParser());
    		// Runs silently, with no progress dialog, because onResume calls it on every return to
    		// this screen.
    		requestVo.setShowDialog(false);
    		lockStateCallback = new CarLockStateCallback(this);
    		getDataForServer(requestVo,lockStateCallback);
		}
	}

	/**
	 * Besides cancelling the refresh, this also disconnects any Bluetooth link, and callers such
	 * as onPause rely on both happening.
	 */
	private void stopNearCarRefresh() {
		if(nearCarRefreshRunnable != null){
			refreshHandler.removeCallbacks(nearCarRefreshRunnable);
			nearCarRefreshRunnable = null;
		}
		if (bluetoothLeClass != null) {
			bluetoothLeClass.disconnect();
		}
	}

	/**
	 * Outside a rental this puts back the rent button and hides the detail panel; during a rental
	 * the detail panel stays and the info panel is hidden. In both cases the drawer closes and
	 * every selection is cleared.
	 */
	private void resetMarkerSelection(){
		if(!renting){
			rentButton.setVisibility(View.VISIBLE);
			detailPanel.setVisibility(View.GONE);
			if(selectedMarker != null){
				selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
				aMap.invalidate();
			}
		}else{
			rentButton.setVisibility(View.GONE);
			infoPanel.setVisibility(View.GONE);
			detailPanel.setVisibility(View.VISIBLE);
		}
		
		if(slidingDrawer.isOpened()){
			slidingDrawer.toggle();
		}
		// Icons are reset before the reference is dropped, so the previously selected marker also
		// gets its plain icon back.
		if(selectedMarker != null){
			replaceAllMarkerIcon();
			selectedMarker = null;
		}
		// An id of 0 means nothing is selected, so stations loaded later are drawn with the
		// unselected icon.
		selectedPowerbarId = 0;
		selectedParkId = 0;
	}
	
	/**
	 * Applies the launch intent. It reads the state extra (-2, 0, 1, 2, 3 or 4), saves carId and
	 * startTime to the preferences, then puts the screen into that state.
	 */
	private void handleIntentState() {
        authCode = sp.getString("mCarAuthToken", null);
        Intent receiveIntent = getIntent();
		int state = receiveIntent.getIntExtra("state", 0);
		fee = receiveIntent.getDoubleExtra("fee", 0);
		carId = receiveIntent.getStringExtra("carId");
		// Written even when the extra is missing, in which case the preference becomes null.
		sp.edit().putString("carId", carId).commit();
		blueToothFlag = receiveIntent.getIntExtra("ifBlueTooth", 0);
		// Intent.getStringExtra returns null when the extra is absent, so the value just read from
		// the preferences is always replaced by the intent's value.
		authCode = receiveIntent.getStringExtra("authCode");
        startTime = receiveIntent.getLongExtra("startTime", 0);
		sp.edit().putLong("startTime", startTime).commit();
		// State -2 leaves the screen in the idle state and asks the user to confirm exiting.
		if (-2 == state) {
			renting = false;
			sp.edit().putBoolean("IS_RENT", renting).commit();
            showExitDialog();
		} else if (0 == state) {
			renting = false;
			sp.edit().putBoolean("IS_RENT", renting).commit();
			startNearCarRefresh();
			initNearCarDate();
		} else if (1 == state) {
			renting = true;
			sp.edit().putBoolean("IS_RENT", renting).commit();
			rentMinutes = (int) (fee/0.01f*60);//租用时长，分钟
			this.initRentState();
		} else if (2 == state) {
			Intent it = new Intent(this, PayOrderActivity.class);
			startActivityForResult(it, 3);
		} else if (3 == state) {
			rentButton.setVisibility(View.GONE);
			rentCarAck();
			
		} else if (4 == state) {
			rentButton.setVisibility(View.GONE);
			rentCarTerminateAck();
			
		}
        
	}

	/**
	 * Single-button confirm dialog; ExitAppClickListener handles the confirm press.
	 */
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setPositiveButton("确认", new ExitAppClickListener(this));
		builder.create().show();
	}


	/**
	 * Returns early until onMapLoaded has set mapLoaded. Above zoom 10 it asks for individual
	 * cars, otherwise for clusters, using the camera center and a radius of 3000 pixels times the
	 * map's scale per pixel; at 0.5 per pixel that sends 1500. The first fix zooms to 19, so the
	 * first request is per-car.
	 */
	public void initNearCarDate() {
		if(!mapLoaded){
			return;
		}
		float zoom = aMap.getCameraPosition().zoom;
		centerLatitude = aMap.getCameraPosition().target.latitude;
		centerLongitude = aMap.getCameraPosition().target.longitude;
		if(zoom > 10){
			requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.FORMAL_GET_NEAR_BY_AVAILABLE_CARS;
			requestVo = new RequestVo(requestUrl, this.getApplicationContext(),
					ParamsMapsUtils.getNearByAvailableCars(this.getApplicationContext(), centerLatitude+"",centerLongitude+"", 3000 * aMap.getScalePerPixel() + ""),
					new NearByAvailableCarsParser());
			nearCarCallback = new NearCarInfoCallBack(this);
			getDataForServer(requestVo, nearCarCallback);
		}else{
			requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.NEAR_BY_CLUSTER;
			requestVo = new RequestVo(requestUrl, this.getApplicationContext(),
					ParamsMapsUtils.getNearByAvailableCars(this.getApplicationContext(), centerLatitude+"", centerLongitude+"", 3000 * aMap.getScalePerPixel() + ""),
					new NearByClusterParser());
			getDataForServer(requestVo, new NearByClusterCallBack(this));
		}
	}
	/**
	 * 清除所有mark
	 */
	public void clearMarker() {
		// The first call only sets the flag and removes nothing; markers are removed from the
		// second call on.
		if(!markerCleared){
			markerCleared = true;
		}else{
		if (aMap != null) {
			// Only markers that carry an object are removed, so markers without one stay on the
			// map.
			for (Marker marker:aMap.getMapScreenMarkers()) {
				if(marker.getObject() != null){
					marker.remove();
					marker.destroy();
				}
			}
			aMap.invalidate();
		} else {
			// 地图未加载完成
			aMap = mapView.getMap();
		}
		}
	}
	/**
	 * Stays true after the first clearMarker call; nothing shown here sets it back to false.
	 */
	private boolean markerCleared = false;
	/**
	 * Does nothing while renting, so station markers are kept. Otherwise it clears the old markers
	 * and draws one per car in nearCars, each carrying its car object.
	 */
	public void addMarkersToMap() {

		if (!renting) {
			clearMarker();
			if (nearCars == null || nearCars.size() <= 0) {
				return;
			}
				// A car gets the selected icon only while some marker is selected and its id,
				// turned into a string, equals currentCarId; this keeps the highlight when a
				// refresh redraws the markers.
				for (int i = 0; i < nearCars.size(); i++) {
					Marker marker = aMap.addMarker(new MarkerOptions()
							.anchor(0.5f, 0.5f)
							.icon(BitmapDescriptorFactory
									.fromResource(selectedMarker != null && ((nearCars.get(i).getCarId()+"").equals(currentCarId))?R.drawable.location_select_marker:R.drawable.location_marker))
							.position(new LatLng(nearCars.get(i).getLatitude(),nearCars.get(i).getLongitude())));
					marker.setObject(nearCars.get(i));
					marker.hideInfoWindow();
				}
				aMap.invalidate();
		}
	}
	
	/**
	 * Each listener gets this activity and works through the static accessors. aMap must already
	 * exist, which initLocation guarantees.
	 */
	private void initListeners() {
		rentButton.setOnClickListener(new HomeNearCarsClickListener(this));
		unlockButton.setOnClickListener(new HomeUnlockClickListener(this));
		lockButton.setOnClickListener(new HomeLockClickListener(this));
		moreButton.setOnClickListener(new HomeMoreClickListener(this));
		infoPanel.setOnClickListener(new HomeWalkClickListener(this));
		returnButton.setOnClickListener(new HomeCancelOrderClickListener(this));
		batonButton.setOnClickListener(new HomeBatonClickListener(this));
		aMap.setOnCameraChangeListener(new HomeCameraChangeListener(this));
		aMap.setOnMapClickListener(new HomeMapClickListener(this));
		aMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
	}
	
	@Override
	public void onLocationChanged(AMapLocation location) {
		// A fix without a location moves nothing.
		if (location == null) {
			return;
		}
		// Forwarding the fix to the map's listener is what moves the my-location dot; the listener
		// is null while the layer is deactivated.
		if (locationListener != null && location != null) {
			locationListener.onLocationChanged(location);// 显示系统默认的定位图标
			aMap.invalidate();
		}
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		// Only the first fix moves the camera, to zoom 19, and then loads cars around that point.
		if(firstLocation){
			CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 19);
			aMap.moveCamera(update);
            firstLocation = false;
            initNearCarDate();
		}
	}

	/**
	 * The map calls this once the location layer is enabled; onLocationChanged forwards fixes to
	 * the stored listener.
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		locationListener = listener;
	}

	/**
	 * Also called from onPause. Besides dropping the map listener, it stops and destroys the
	 * location manager, which initLocation rebuilds in onResume.
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	/**
	 * Resets any earlier Bluetooth link and then starts a scan. It finishes the activity when the
	 * device has no BLE, no adapter, or the helper cannot initialize.
	 */
	@TargetApi(18)
	public void initBlueTooth() {
		if (bluetoothLeClass != null) {
			bluetoothLeClass.disconnect();
			bluetoothLeClass.close();
		}
		bluetoothLeClass = null;
		// A characteristic from an earlier connection would keep the timeout dialog away.
		writeCharacteristic = null;
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT)
					.show();
			finish();
			return;
		}
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		bluetoothAdapter = bluetoothManager.getAdapter();

		// Checks if Bluetooth is supported on the device.
		if (bluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT)
					.show();
			finish();
		} else {
			// Turns the adapter on without asking the user before the scan starts.
			bluetoothAdapter.enable();
			bluetoothLeClass = new BluetoothLeClass(this);
			if (!bluetoothLeClass.initialize()) {
				Log.e(logTag, "Unable to initialize Bluetooth");
				finish();
				return;
			}
			bluetoothLeClass.setOnServiceDiscoverListener(serviceDiscoverListener);
			bluetoothLeClass.setOnDataAvailableListener(dataAvailableListener);
			// The scan callback, service-discovery listener and data listener all come from the
			// unnamed package and act on this activity.
			leScanCallback = new BlueToothScanCallback(this);
			scanLeDevice(true);
			// The timeout fires 10500 ms after the start, 500 ms after the scan's own 10000 ms
			// stop, and a stale writeCharacteristic would otherwise mask it.
			delayHandler.postDelayed(new BluetoothTimeoutRunnable(this), 10500);
			showProgressDialog("正在连接T-Box,请稍等......");
		}
	}

	/**
	 * Walks every service, characteristic and descriptor, logging each. For the one characteristic
	 * whose UUID equals the fixed string, it writes a single command packet.
	 */
	@TargetApi(18)
	private void handleGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null)
			return;
		for (BluetoothGattService gattService : gattServices) {
			Log.e(logTag, "-->service uuid:" + gattService.getUuid());

			List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
			// Loops through available Characteristics.
			for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
				Log.e(logTag, "---->char uuid:" + gattCharacteristic.getUuid());

				// Values are only logged; nothing else depends on them.
				byte[] data = gattCharacteristic.getValue();
				if (data != null && data.length > 0) {
					Log.e(logTag, "---->char value:" + new String(data));
				}
				if (gattCharacteristic
						.getUuid()
						.toString()
						.equals("0000ffe1-0000-1000-8000-00805f9b34fb")) {
					// Saving the characteristic records that the link is ready.
					writeCharacteristic = gattCharacteristic;
					// Reads the characteristic 500 ms later and enables notifications on it so
					// replies can arrive.
					uiHandler.postDelayed(new ReadCharacteristicTask(this, gattCharacteristic), 500);
					bluetoothLeClass.setCharacteristicNotification(gattCharacteristic, true);
					LockData lockData = new LockData();
					lockData.setAuthCode(authCode);
					// Picks the command in priority order: lockPending gives 3, unlockPending
					// gives 4, lockAction 1 gives 1, anything else gives 2.
					if (lockPending) {
						lockData.setCommand((byte) 3);
						// The copies assume intToByteArray gives at least four bytes. With four,
						// the payload is 10 bytes: bytes 0–3 from the first call, bytes 4–5 are
						// {0, 3}, bytes 6–9 from the second call.
						byte[] data1 = LockData.intToByteArray(500);
						byte[] data2 = new byte[2];
						data2[1] = 3;
						byte[] data3 = LockData.intToByteArray(500);
						byte[] data4 = new byte[data1.length + data2.length+ data3.length];
						System.arraycopy(data1, 0, data4, 0, 4);
						System.arraycopy(data2, 0, data4, 4, 2);
						System.arraycopy(data3, 0, data4, 6, 4);
						lockData.setData(data4);
					} else if (unlockPending) {
						// Command 4 carries the same ten-byte payload as command 3.
						lockData.setCommand((byte) 4);
						byte[] data1 = LockData.intToByteArray(500);
						byte[] data2 = new byte[2];
						data2[1] = 3;
						byte[] data3 = LockData.intToByteArray(500);
						byte[] data4 = new byte[data1.length + data2.length+ data3.length];
						System.arraycopy(data1, 0, data4, 0, 4);
						System.arraycopy(data2, 0, data4, 4, 2);
						System.arraycopy(data3, 0, data4, 6, 4);
						lockData.setData(data4);
					} else if (lockAction == 1) {
						lockData.setCommand((byte) 1);
						// Two-byte payload {0, 120}; command 2 below sends {0, 0}.
						byte[] lockParam = new byte[2];
						lockParam[1] = 120;
						lockData.setData(lockParam);
					} else {
						lockData.setCommand((byte) 2);
						byte[] lockParam = new byte[2];
						lockData.setData(lockParam);
					}
					// LockData wraps the command, data and authCode into the packet that is then
					// written to the characteristic.
					byte[] packet = lockData.getPacketData();
					LogUtils.e(packet.length + "");
					gattCharacteristic.setValue(packet);
					bluetoothLeClass.writeCharacteristic(gattCharacteristic);
					
					// Tells delayHandler, with what = 110, that the write was issued; the
					// handler's reaction lives in HomeBluetoothStateHandler.
					Message msg = new Message();
					msg.what = 110;
					msg.setTarget(delayHandler);
					msg.sendToTarget();
				}

				// Loops through available Descriptors.
				List<BluetoothGattDescriptor> gattDescriptors = gattCharacteristic
						.getDescriptors();
				// Descriptors are only logged.
				for (final BluetoothGattDescriptor gattDescriptor : gattDescriptors) {
					Log.e(logTag, "-------->desc uuid:" + gattDescriptor.getUuid());
					int descPermission = gattDescriptor.getPermissions();
					Log.e(logTag, "-------->desc permission:"
							+ Utils.getDescPermission(descPermission));
					byte dsv[] = gattDescriptor.getValue();
					if (dsv != null && dsv.length > 0) {
						Log.e(logTag, "-------->desc value:" + new String(dsv));
					}

				}
			}
		}
	}

	/**
	 * Starting a scan also queues StopBleScanTask 10000 ms later. Stopping needs the same
	 * leScanCallback that started the scan.
	 */
	private void scanLeDevice(final boolean enable) {
		if (enable) {
			// Stops scanning after 10 seconds.
			uiHandler.postDelayed(new StopBleScanTask(this), 10000);
			scanning = true;
			bluetoothAdapter.startLeScan(leScanCallback);
		} else {
			scanning = false;
			bluetoothAdapter.stopLeScan(leScanCallback);
		}
		invalidateOptionsMenu();
	}

	/**
	 * Non-OK results skip the switch. The drive-time text below is refreshed after every result
	 * either way.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 1 sends the rent request for currentCarId behind a waiting dialog.
			case 1:
				showProgressDialog("正在等待回应...");
				rentCarReq();
				LogUtils.e("onActivityResult rentcarreq");
				break;
			// Request code 3 is the return from payment: back to the idle state with the stored
			// orderId cleared, so power bars load again next time.
			case 3:
				initUnrentState();
                sp.edit().putString("orderId", null).commit();
				powerBarsLoaded = false;
                break;
			// Request code 4 is a car picked from the list; fromResult marks that the selection
			// came from a result.
			case 4:
				fromResult = true;
				rentButton.setVisibility(View.GONE);
				focusNearCar((NearByAvailableCars)data.getSerializableExtra("NearByAvailableCars"));
				break;
			// Request code 5 selects the chosen power bar, but only if its marker is already on
			// the screen; otherwise the camera moves and nothing is selected.
			case 5:
				fromResult = true;
				Powerbar powerBar = (Powerbar)data.getSerializableExtra("Powerbar");
				aMap.moveCamera(CameraUpdateFactory
						.newLatLngZoom(new LatLng(powerBar.getLatitude(), powerBar
								.getLongitude()), 19));
				
				for (Marker marker:aMap.getMapScreenMarkers()) {
					if(marker.getObject() instanceof Powerbar && ((Powerbar)marker.getObject()).getId() == powerBar.getId()){
						selectedPowerbarId = powerBar.getId();
						replaceAllMarkerIcon();
						detailPanel.setVisibility(View.VISIBLE);
						marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.charge_select));
						fuelIcon.setVisibility(View.GONE);
						powerIcon.setVisibility(View.GONE);
						chargeIcon.setVisibility(View.GONE);
						Powerbar pb = (Powerbar)marker.getObject();
						targetLatitude = pb.getLatitude();
						targetLongitude = pb.getLongitude();
						titleText.setText(pb.getOperator());
						// Straight-line meters from the last fix; with no fix yet, latitude and
						// longitude are still 0.
						distance = (int) AMapUtils.calculateLineDistance(
								new LatLng(latitude, longitude),
								marker.getPosition());
						distanceText.setText("距离您" + distance + "米");
						addressText.setText(pb.getAddr());
						priceText.setText(pb.getParkingFee());

                        infoPanel.setVisibility(View.VISIBLE);
                        navIcon.setImageResource(R.drawable.nav_walk_icon);
						actionText.setText("前往");
						actionText.setTextColor(0xffec6a6d);
						selectedMarker = marker;
						aMap.invalidate();// 刷新地图
					}
				}
				break;
			// Request code 6 does the same for a park, matched by id among the markers on screen.
			case 6:
				fromResult = true;
				Park park = (Park)data.getSerializableExtra("Park");
				aMap.moveCamera(CameraUpdateFactory
						.newLatLngZoom(new LatLng(park.getLatitude(), park
								.getLongitude()), 19));
				
				for (Marker marker:aMap.getMapScreenMarkers()) {
					if(marker.getObject() instanceof Park && ((Park)marker.getObject()).getId() == park.getId()){
						selectedParkId = park.getId();
						replaceAllMarkerIcon();
						detailPanel.setVisibility(View.VISIBLE);
						marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.park_select));
						fuelIcon.setVisibility(View.GONE);
						powerIcon.setVisibility(View.GONE);
						chargeIcon.setVisibility(View.GONE);
						Park pb = (Park)marker.getObject();
						targetLatitude = pb.getLatitude();
						targetLongitude = pb.getLongitude();
						titleText.setText(pb.getDesp());
						distance = (int) AMapUtils.calculateLineDistance(
								new LatLng(latitude, longitude),
								marker.getPosition());
						distanceText.setText("距离您" + distance + "米");
						addressText.setText(pb.getAddr());
						priceText.setText(pb.getDesp());
                        infoPanel.setVisibility(View.VISIBLE);
                        navIcon.setImageResource(R.drawable.nav_walk_icon);
						actionText.setText("前往");
						actionText.setTextColor(0xffec6a6d);
						selectedMarker = marker;
						aMap.invalidate();// 刷新地图
					}
				}
				break;
			default:
				break;
			}
		}
		// Elapsed time since the startTime kept in the preferences, formatted by FCMWUtils.
		String nowDate = FCMWUtils.changeToDate(System.currentTimeMillis() - sp.getLong("startTime", 0));
        drivenTimeText.setText("您已驾驶了"+nowDate);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Centers the camera on the car at zoom 19, makes sure it has a marker, then selects that
	 * marker and fills the detail panel.
	 */
	private void focusNearCar(NearByAvailableCars car) {
		aMap.moveCamera(CameraUpdateFactory
				.newLatLngZoom(new LatLng(car.getLatitude(), car.getLongitude()), 19));
		// A car picked from the list may lie outside the cars loaded so far, with no marker yet.
		boolean onMap = false;
		// Looks for an existing marker for this car by comparing car ids.
		for (Marker marker : aMap.getMapScreenMarkers())
			onMap |= marker.getObject() instanceof NearByAvailableCars && ((NearByAvailableCars) marker.getObject()).getCarId().equals(car.getCarId());
		// Adds a plain marker carrying the car, so the selection loop below always finds it.
		if (!onMap)
			aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(new LatLng(car.getLatitude(), car.getLongitude()))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))).setObject(car);
		for (Marker marker:aMap.getMapScreenMarkers()) {
			if(marker.getObject() instanceof NearByAvailableCars
					&& ((NearByAvailableCars)marker.getObject()).getCarId().equals(car.getCarId())){
				replaceAllMarkerIcon();
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_select_marker));
				detailPanel.setVisibility(View.VISIBLE);
				NearByAvailableCars nearCar = (NearByAvailableCars)marker.getObject();
				String selectedCarId = nearCar.getCarId();
				// Lock, unlock and checkCarLockState read carId from the preferences, so selecting
				// a car here decides which car those calls act on.
				sp.edit().putString("carId", selectedCarId).commit();
				currentCarId = selectedCarId;
				sp.edit().putString("carId", currentCarId).commit();
				targetLatitude = nearCar.getLatitude();
				targetLongitude = nearCar.getLongitude();
				titleText.setText(nearCar.getDesp());
				addressText.setText(nearCar.getCarInfo());
				// Power fraction shown as a truncated percentage: 0.756 becomes 75.6, then 75,
				// shown as "75%".
				priceText.setText((int) (nearCar.getPowerPercent() * 100.0) + "%");
				// Power type 1 shows the fuel icon; any other value shows the electric one.
				if (nearCar.getPowerType() == 1) {
					powerIcon.setVisibility(View.GONE);
					fuelIcon.setVisibility(View.VISIBLE);
				} else {
					fuelIcon.setVisibility(View.GONE);
					powerIcon.setVisibility(View.VISIBLE);
				}
				// The Bluetooth icon shows only when the car reports 1.
				bluetoothIcon.setVisibility(nearCar.getIfBlueTeeth() == 1 ? View.VISIBLE : View.GONE);
				HomeImageCallback imageCallback = new HomeImageCallback(this);
				distance = (int) AMapUtils.calculateLineDistance(
						new LatLng(latitude, longitude),
						marker.getPosition());
				distanceText.setText("距离您" + distance + "米");
				// 距离足够近时可直接租用，否则步行前往
				if (distance < arriveRadius) {
					// The test is strict: 99 m offers renting, while exactly 100 m already offers
					// walking.
					navIcon.setImageResource(R.drawable.new_rent);
					actionText.setText("租用");
					actionText.setTextColor(0xff7cbfaf);
				} else {
					navIcon.setImageResource(R.drawable.new_walk);
					actionText.setText("步行");
					actionText.setTextColor(0xffec6a6d);
				}
				// The photo loads without a cache; HomeImageCallback receives the result.
				ImageUtil.loadNoCacheImage(context, nearCar.getImageUrl(), imageCallback);
				selectedMarker = marker;
				aMap.invalidate();
			}
		}
	}

	/**
	 * Rents the car last picked on the map (currentCarId), not carId.
	 */
	protected void rentCarReq() {
		LogUtils.e("rentCarReq");
		requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.FORMAL_RENT_CAR_REQ;
		getDataForServer(
				new RequestVo(requestUrl, context, ParamsMapsUtils.getRentCars(
						context, currentCarId), new ResultParser()), new RentCarCallBack(this));
	}

	/**
	 * Acknowledges the end of the rental for carId; OrderAckCallBack handles the reply. testMode
	 * is refreshed from the "test" preference first.
	 */
	public void rentCarTerminateAck() {
		testMode = sp.getBoolean("test", false);
		requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.FORMAL_RENTCARTERMINATEACK;
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.terminateMyOrder(context, carId),new ACKParser());
		OrderAckCallBack ackCallback = new OrderAckCallBack(this);
		getDataForServer(requestVo,ackCallback);
	}
    /**
     * Taken from the "test" preference by both ack methods.
     */
    private boolean testMode;

	/**
	 * Asks the server to end the order for carId; RentTerminateCallBack handles the reply.
	 */
	public void terminateMyOrder() {
		requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.FORMAL_RENTCARTERMINATEREQ;
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.terminateMyOrder(context,carId), new ResultParser());
		DataCallBack<ResultCode> terminateCallback = new RentTerminateCallBack(this);
		getDataForServer(requestVo,terminateCallback);
	}
	/**
	 * Acknowledges the rental for carId; RentCarAckCallBack handles the reply.
	 */
	public void rentCarAck() {
		testMode = sp.getBoolean("test", false);
		requestUrl = IxrolixURL.SERVER_URL
					+ IxrolixURL.FORMAL_RENT_CAR_ACK;
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.getRentCars(context, carId), new RentCarAckParser());
		RentCarAckCallBack rentAckCallback = new RentCarAckCallBack(this);
		getDataForServer(requestVo,rentAckCallback);
	}
	
	/**
	 * Undoes switchFragment and toggles the side menu.
	 */
	public void backMenuFragment(){
		fragmentContainer.removeAllViews();
		fragmentContainer.setVisibility(View.GONE);
		homeLayout.setVisibility(View.VISIBLE);
		slidingMenu.toggle();
	}
	
	/**
	 * Hides the map layout and shows the fragment in the drawer_content container; the back key or
	 * backMenuFragment reverses this.
	 */
	public void switchFragment(Fragment fragment){
		fragmentContainer.removeAllViews();
		fragmentContainer.setVisibility(View.VISIBLE);
		homeLayout.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content,fragment).commit();
	}
	
	/**
	 * Click handler named from the layout.
	 */
	public void nearByCarList(View v){
		openNearCarList();
	}
	
	/**
	 * Opens the list in action 4 with the current fix, after clearing the map selection; the pick
	 * returns as request code 4.
	 */
	private void openNearCarList() {
		Intent intent = new Intent(this, NearByCarListActivity.class);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		intent.putExtra("action", 4);
		selectedMarker = null;
		detailPanel.setVisibility(View.GONE);
		replaceAllMarkerIcon();
		startActivityForResult(intent, 4);
	}
	
	/**
	 * Gives each marker its plain icon by object type; markers with any other object, or none,
	 * keep their icon.
	 */
	public void replaceAllMarkerIcon(){
		for(Marker marker:aMap.getMapScreenMarkers()){
			if(marker.getObject() instanceof NearByAvailableCars){
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
			}else if(marker.getObject() instanceof DrivingCarInfo){
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
			}else if(marker.getObject() instanceof Park){
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.park_marker));
			}else if(marker.getObject() instanceof Powerbar){
				marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.charge_marker));
			}
		}
		aMap.invalidate();
	}
    /**
     * Set to false when entering the rent state; the accessors here do not expose it.
     */
    boolean needsRefresh;

	/**
	 * Logs the object of every marker on screen; the parameter is not read.
	 */
	public void logMarkers(Marker marker) {
		for (Marker mapMarker : aMap.getMapScreenMarkers()) {
			Object object = mapMarker.getObject();
			if (object == null) {
				Log.e("空的", "空的");
				continue;
			}
			Log.e("有的", "有的" + object.toString());
		}
	}

	/**
	 * Adds one marker per power bar, carrying the bar and its id as snippet. The bar whose id
	 * equals selectedPowerbarId gets the selected icon, so redrawing keeps the highlight.
	 */
	public void initPowerBars(PowerBarsList powerBarsList){
		powerBarsLoaded = true;
		List<Powerbar> list = powerBarsList.getPowerbars();
		for(int i = 0 ; i < list.size() ; i++){
			Marker marker = aMap.addMarker(new MarkerOptions()
			.anchor(0.5f, 0.5f)
			.snippet((list.get(i).getId())+"")
			
			.icon(BitmapDescriptorFactory.fromResource(list.get(i).getId() == selectedPowerbarId ? R.drawable.charge_select : R.drawable.charge_marker))
			.position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()))
			.title(list.get(i).getDesp()));
			marker.setObject(list.get(i));
			marker.hideInfoWindow();
		}
	}

	/**
	 * Same as initPowerBars for parks, highlighting the one equal to selectedParkId.
	 */
	public void initParks(ParksList parksList){
		List<Park> list = parksList.getParks();
		for(int i = 0 ; i < list.size() ; i++){
			Marker marker = aMap.addMarker(new MarkerOptions()
			.anchor(0.5f, 0.5f)
			.snippet((list.get(i).getId())+"")
			.icon(BitmapDescriptorFactory.fromResource(list.get(i).getId() == selectedParkId ? R.drawable.park_select : R.drawable.park_marker))
			.position(new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude()))
			.title(list.get(i).getDesp()));
			marker.setObject(list.get(i));
			marker.hideInfoWindow();
		}
	}

	/**
	 * The theme is set before the sheet is built so the sheet takes that style. Button presses
	 * come back to onOtherButtonClick.
	 */
	public void showMore(){
		setTheme(R.style.ActionSheetStyleIOS7);
		actionSheet = ActionSheet.createBuilder(this, getSupportFragmentManager())
			.setCancelButtonTitle("取消")
			.setItemButtonColor(getResources().getColor(R.color.color_app_green))
			.setOtherButtonTitles("救援电话","显示充电桩","闪灯","显示停车场")
			.setCancelableOnTouchOutside(true)
			.setListener(this)
			.show();
	}
	
	/**
	 * Reads carId from the preferences before the call, so it unlocks the car last stored there.
	 */
	public void unlock(){
		carId = sp.getString("carId", null);
		requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.UNLOCK;
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.sendCarId(context, carId), new ResultParser());
		lockCallback = new UnlockCallBack(this);
		getDataForServer(requestVo,lockCallback);
	}
	
	/**
	 * Mirror of unlock with the LOCK endpoint and LockCallBack, sharing the lockCallback field.
	 */
	public void lock(){
		carId = sp.getString("carId", null);
		requestUrl = IxrolixURL.SERVER_URL + IxrolixURL.LOCK;
		requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.sendCarId(context, carId), new ResultParser());
		lockCallback = new LockCallBack(this);
		getDataForServer(requestVo,lockCallback);
	}
	
	/**
	 * First drive-time tick after 1000 ms. Any rescheduling is up to DriveTimeUpdater.
	 */
	private void startDriveTimer(){
		refreshRunnable = new DriveTimeUpdater(this);
		delayHandler.postDelayed(refreshRunnable, 1000);
	}
	
	/**
	 * Parks reuse the power-bar parameter builder with the current fix and Integer.MAX_VALUE as
	 * the last argument.
	 */
	public void getParks() {
		requestUrl = IxrolixURL.SERVER_URL
				+ IxrolixURL.GET_NEAR_BY_Parks;
		requestVo = new RequestVo(requestUrl, context,
				ParamsMapsUtils.getNearByPowerBars(context,latitude+"", longitude+"", Integer.MAX_VALUE), new ParksListParser());
		DataCallBack<ParksList> parksCallback = new ParksListCallback(this);
		getDataForServer(requestVo,parksCallback);
	}
	
	/**
	 * Loads parks, charging posts and the rented car's details; the three requests are
	 * independent.
	 */
	private void loadRentMapData(){
		getParks();
		getChargingPile();
		refreshDrivingCarInfo();
	}

	/**
	 * Same request shape as getParks, but for power bars; PowerBarsListCallback handles the reply.
	 */
	public void getChargingPile() {
		requestUrl = IxrolixURL.SERVER_URL
				+ IxrolixURL.GET_NEAR_BY_POWER_BARS;
		requestVo = new RequestVo(requestUrl, context,
				ParamsMapsUtils.getNearByPowerBars(context, latitude+"", longitude+"", Integer.MAX_VALUE),new PowerBarsParser());
		powerBarsCallback = new PowerBarsListCallback(this);
		getDataForServer(requestVo,powerBarsCallback);
	}
	
	/**
	 * The result comes back as request code 2, which onActivityResult leaves to its default
	 * branch.
	 */
	private void openBaton(){
		Intent intent = new Intent(this, BatonActivity.class);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		startActivityForResult(intent, 2);//接力模式
	}
	
	/**
	 * Reverses initRentState: clears the rent flag, stops the drive timer, restores the
	 * unrented layout and restarts near-car refresh. Stop comes before start so no second refresh
	 * runnable is queued.
	 */
	private void initUnrentState(){
		// The rent button stays hidden while the drawer is open.
		if(slidingDrawer.isOpened()){
			rentButton.setVisibility(View.GONE);
		}else{
			rentButton.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.drivingCar).setVisibility(View.VISIBLE);
		renting = false;
		sp.edit().putBoolean("IS_RENT",renting).commit();
		// Removing refreshRunnable stops the drive timer.
		delayHandler.removeCallbacks(refreshRunnable);
		rentMinutes = 1;
		// Puts back the idle drawer margin and clears the bottom padding set by initRentState.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.drawer_margin_unrent), 0, 0);
		slidingDrawer.setLayoutParams(lp);
		detailPanel.setPadding(0, 0, 0, 0);
		bottomPanel.setVisibility(View.VISIBLE);
		infoPanel.setVisibility(View.VISIBLE);
		rentPanel.setVisibility(View.GONE);
		detailPanel.setVisibility(View.GONE);
		stopNearCarRefresh();
		startNearCarRefresh();
	}

	/**
	 * 开始计时
	 */
	private long startTime;
	/**
	 * Only handleIntentState reads it, for state 1.
	 */
	private double fee = 0;

	/**
	 * Consumes only the back key's down event. A visible fragment is hidden first; otherwise it
	 * goes to exitApp's double-press check. Other keys return false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (fragmentContainer.getVisibility() == View.VISIBLE) {
				fragmentContainer.setVisibility(View.GONE);
				homeLayout.setVisibility(View.VISIBLE);
			} else if (keyCode == KeyEvent.KEYCODE_BACK) {
				exitApp();
			}
		} else {
			handled = false;
		}
		return handled;
	}

	/**
	 * Kept only for the accessors, which set and read it.
	 */
	private Marker rentedMarker;
	/**
	 * 地图下方置顶信息
	 */
	@ViewInject(R.id.detail_panel)
	private RelativeLayout detailPanel;

	/**
	 * Queries order status without a dialog; onResume runs it once when the ifInitRentData
	 * preference is set.
	 */
	public void checkOrderStatus() {
		String url = IxrolixURL.SERVER_URL+"/rent/checkOrderStatus.c";
		RequestVo vo = new RequestVo(url, this.getApplicationContext(),
				ParamsMapsUtils.getBookCarsState(context),
				new CarsStateParser());
		vo.setShowDialog(false);
		getDataForServer(vo,new OrderStatusHandler(this));
	}
	/**
	 * Queued by startNearCarRefresh and cleared by stopNearCarRefresh; a null value means no
	 * refresh is pending.
	 */
	private Runnable nearCarRefreshRunnable;
	
	/**
	 * 初始化租用状态下的所有动作
	 */
	public void initRentState() {
		rentButton.setVisibility(View.GONE);
		findViewById(R.id.drivingCar).setVisibility(View.INVISIBLE);
		// The bottom padding keeps the detail panel clear of the rent drawer content.
		int rentContentHeight = getResources().getDimensionPixelSize(R.dimen.drawer_margin_rent);
		detailPanel.setPadding(0, 0, 0, rentContentHeight);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.drawer_margin_rented), 0, 0);
		slidingDrawer.setLayoutParams(lp);
		detailPanel.setVisibility(View.VISIBLE);
		bottomPanel.setVisibility(View.GONE);
		infoPanel.setVisibility(View.GONE);
		rentPanel.setVisibility(View.VISIBLE);
		needsRefresh = false;
		// Car markers are cleared before the stations load so only stations remain.
		// addMarkersToMap then stays idle because renting is already true.
		clearMarker();
		loadRentMapData();//充电桩和停车场
		startDriveTimer();
		// Stopping the refresh here also disconnects any Bluetooth link.
		stopNearCarRefresh();
	}

	/**
	 * 步行导航功能
	 */
	public void walk(){
		// Starts a walking route from the last fix to the focused target, then opens the
		// navigation screen; REORDER_TO_FRONT reuses an existing instance.
		NaviLatLng origin = new NaviLatLng(latitude,longitude);
		NaviLatLng end = new NaviLatLng(targetLatitude,targetLongitude);
		aMapNavi.calculateWalkRoute(origin, end);

		Intent intent = new Intent(HomeActivity.this,SimpleNaviActivity.class);
		Bundle bd = new Bundle();
		bd.putInt("activityindex", 2);
		bd.putBoolean("isemulator", false);
		intent.putExtras(bd);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
	}

    @Override
    protected void onResume() {
		// Restarts location updates that deactivate ended in onPause.
		initLocation();
        super.onRestart();
		super.onResume();
		mapView.onResume();
		checkCarLockState();//刷新上车情况
        // Skipped inside until the map has loaded. Outside a rental, the refresh is then stopped
        // and restarted so only one runnable is queued.
        initNearCarDate();
        if(!renting){//没上车，查看附近车辆
        	stopNearCarRefresh();
			startNearCarRefresh();
		}else{
			rentButton.setVisibility(View.GONE);
		}
		// After a launch from the start screen, the flag is only cleared. Otherwise the
		// ifInitRentData flag triggers one silent order-status check and is then cleared.
		if(sp.getBoolean("isFromStart", false)){//从启动界面来
			sp.edit().putBoolean("isFromStart", false).commit();
		}else if(sp.getBoolean("ifInitRentData", false)){
			checkOrderStatus();
			sp.edit().putBoolean("ifInitRentData", false).commit();
		}
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map view keeps its own state and needs these lifecycle calls forwarded.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the Bluetooth helper when the screen is no longer visible; initBlueTooth builds a
		// new one on the next use.
		if (bluetoothLeClass != null) {
			bluetoothLeClass.close();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	/*** MENU **/
	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// Acts only for the sheet built by showMore. Case 1 offers the rescue call, 2 lists power
		// bars (result 5), 3 flashes the car and 4 lists parks.
		if (actionSheet == this.actionSheet) {
			switch (index) {
			case 1:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
			    builder.setMessage("请问是否拨打救援电话：4000000000");
			    builder.setTitle("救援电话");
			    builder.setPositiveButton("确认",new HomeCallServiceClickListener(this));
			    builder.setNegativeButton("取消",new DismissDialogListener(this));
			    builder.create().show();
				break;
			case 2:
				Intent intent = new Intent(this, NearByCarListActivity.class);
				intent.putExtra("latitude", latitude);
				intent.putExtra("longitude", longitude);
				intent.putExtra("action", 5);
				selectedMarker = null;
				detailPanel.setVisibility(View.GONE);
				replaceAllMarkerIcon();
				startActivityForResult(intent, 5);
				break;
			case 3:	
				// Setting unlockPending makes the Bluetooth path send command 4 once the
				// characteristic is found.
				unlockPending = true;
				if(blueToothFlag == 0){
					flashCar();
				}else{
					initBlueTooth();
				}
				break;
			case 4:	
				openParkList();
			break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		
	}

	/**
	 * Opens the list in action 6; the pick returns as request code 6.
	 */
	private void openParkList() {
		Intent intent = new Intent(this, NearByCarListActivity.class);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		intent.putExtra("action", 6);
		selectedMarker = null;
		detailPanel.setVisibility(View.GONE);
		replaceAllMarkerIcon();
		startActivityForResult(intent, 6);
	}
	/**
	 * Uses the carId field, not the preference; FlashResultCallback handles the reply.
	 */
	private void flashCar(){
		requestUrl = IxrolixURL.SERVER_URL+IxrolixURL.VAGUE;
        requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.sendCarId(context, carId), new ResultParser());
        resultCallback = new FlashResultCallback(this);
        getDataForServer(requestVo,resultCallback);
	}
	/**
	 * Same shape as flashCar with the BLOW endpoint; HornResultCallback handles the reply.
	 */
	private void blowHorn(){
		requestUrl = IxrolixURL.SERVER_URL+IxrolixURL.BLOW;
        requestVo = new RequestVo(requestUrl, context,ParamsMapsUtils.sendCarId(context, carId), new ResultParser());
        resultCallback = new HornResultCallback(this);
        getDataForServer(requestVo,resultCallback);
	}

	
	/**
	 * The navigation and provider callbacks below are required by the interfaces and do nothing
	 * here.
	 */
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onFinish() {
		
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
		
	}

	@Override
	public void onArrivedWayPoint(int wayID) {
		
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		
	}

	@Override
	public void onEndEmulatorNavi() {
		
	}

	@Override
	public void onInitNaviFailure() {
		
	}

	@Override
	public void onInitNaviSuccess() {
		
	}

	@Override
	public void onStartNavi(int type) {
		
	}

	@Override
	public void onTrafficStatusUpdate() {
		
	}

	@Override
	public void onCalculateRouteSuccess() {
		
	}

	@Override
	public void onCalculateRouteFailure(int arg0) {
		
	}

	@Override
	public void onReCalculateRouteForYaw() {
		
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
		
	}

	@Override
	public void onArriveDestination() {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo naviinfo) {
		
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
		
	}

	/**
	 * Platform-type location callback; fixes arrive through the AMapLocation overload instead.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
	}

	/**
	 * Created at construction and set on the Bluetooth helper each time initBlueTooth builds it.
	 */
	private OnServiceDiscoverListener serviceDiscoverListener = new ServiceDiscoverListener(this);

	private OnDataAvailableListener dataAvailableListener = new GattDataListener(this);

	@Override
	public void onMapLoaded() {
		// From here on initNearCarDate works. Restarting the refresh drops any runnable queued
		// while requests were still blocked.
		mapLoaded = true;
		stopNearCarRefresh();
		startNearCarRefresh();
        initNearCarDate();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops location updates, the near-car refresh and any Bluetooth link, and clears the
		// station selections so a reload draws no highlight.
		deactivate();
		stopNearCarRefresh();
		selectedPowerbarId = 0;
		selectedParkId = 0;
	}

    /**
     * Set by lock and unlock to the callback of the request in flight.
     */
    private DataCallBack<ResultCode> lockCallback;

	/**
	 * Without an auth token it opens login; otherwise it shows the map layout and toggles the side
	 * menu.
	 */
	public void sideslip(View v) {
		if (TextUtils.isEmpty(sp.getString("authToken", null))) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			fragmentContainer.setVisibility(View.GONE);
			homeLayout.setVisibility(View.VISIBLE);
			toggle();
		}
	}

	/**
	 * Click handler named from the layout; it opens CertCD.
	 */
	public void userrule(View v) {
		Intent userrule = new Intent(HomeActivity.this, CertCD.class);
		startActivity(userrule);
	}

	// 以下静态方法供 unnamed 包里的监听器和回调读写本页面的状态

	public static TextView getActionText(HomeActivity a) {
		return a.actionText;
	}

	public static TextView getAddressText(HomeActivity a) {
		return a.addressText;
	}

	public static TextView getDistanceText(HomeActivity a) {
		return a.distanceText;
	}

	public static TextView getPriceText(HomeActivity a) {
		return a.priceText;
	}

	public static TextView getTitleText(HomeActivity a) {
		return a.titleText;
	}

	public static TextView getDrivenTimeText(HomeActivity a) {
		return a.drivenTimeText;
	}

	public static ImageView getBluetoothIcon(HomeActivity a) {
		return a.bluetoothIcon;
	}

	public static ImageView getChargeIcon(HomeActivity a) {
		return a.chargeIcon;
	}

	public static ImageView getFuelIcon(HomeActivity a) {
		return a.fuelIcon;
	}

	public static ImageView getPowerIcon(HomeActivity a) {
		return a.powerIcon;
	}

	public static ImageView getNavIcon(HomeActivity a) {
		return a.navIcon;
	}

	public static ImageView getPhotoImage(HomeActivity a) {
		return a.photoImage;
	}

	public static ImageButton getLockButton(HomeActivity a) {
		return a.lockButton;
	}

	public static Button getRentButton(HomeActivity a) {
		return a.rentButton;
	}

	public static RelativeLayout getDetailPanel(HomeActivity a) {
		return a.detailPanel;
	}

	public static LinearLayout getInfoPanel(HomeActivity a) {
		return a.infoPanel;
	}

	public static MySlidingDrawer getSlidingDrawer(HomeActivity a) {
		return a.slidingDrawer;
	}

	public static AMap getAMap(HomeActivity a) {
		return a.aMap;
	}

	public static Context getContext(HomeActivity a) {
		return a.context;
	}

	public static SharedPreferences getSharedPrefs(HomeActivity a) {
		// The preferences come from the base class; callbacks use them to read and write carId,
		// startTime and the rent flag.
		return a.sp;
	}

	public static double getLatitude(HomeActivity a) {
		return a.latitude;
	}

	public static double getLongitude(HomeActivity a) {
		return a.longitude;
	}

	public static int getDistance(HomeActivity a) {
		return a.distance;
	}

	public static void setDistance(HomeActivity a, int distance) {
		// Callbacks that recompute the distance write it back here.
		a.distance = distance;
	}

	public static int getArriveRadius(HomeActivity a) {
		return a.arriveRadius;
	}

	public static boolean isRenting(HomeActivity a) {
		return a.renting;
	}

	public static void setRenting(HomeActivity a, boolean renting) {
		// This only changes the field; the IS_RENT preference and the layout are not touched.
		a.renting = renting;
	}

	public static boolean isFromResult(HomeActivity a) {
		return a.fromResult;
	}

	public static void setFromResult(HomeActivity a, boolean fromResult) {
		a.fromResult = fromResult;
	}

	public static int getLockAction(HomeActivity a) {
		return a.lockAction;
	}

	public static void setLockAction(HomeActivity a, int lockAction) {
		// Any value other than 1 makes the next Bluetooth write send command 2, as long as no
		// pending flag is set.
		a.lockAction = lockAction;
	}

	public static boolean isLockPending(HomeActivity a) {
		return a.lockPending;
	}

	public static void setLockPending(HomeActivity a, boolean pending) {
		a.lockPending = pending;
	}

	public static boolean isUnlockPending(HomeActivity a) {
		return a.unlockPending;
	}

	public static void setUnlockPending(HomeActivity a, boolean pending) {
		a.unlockPending = pending;
	}

	public static String getAuthCode(HomeActivity a) {
		return a.authCode;
	}

	public static void setAuthCode(HomeActivity a, String authCode) {
		a.authCode = authCode;
	}

	public static void setBlueToothFlag(HomeActivity a, int flag) {
		a.blueToothFlag = flag;
	}

	public static String getCarId(HomeActivity a) {
		return a.carId;
	}

	public static void setCarId(HomeActivity a, String carId) {
		a.carId = carId;
	}

	public static String getCurrentCarId(HomeActivity a) {
		return a.currentCarId;
	}

	public static void setCurrentCarId(HomeActivity a, String carId) {
		a.currentCarId = carId;
	}

	public static long getStartTime(HomeActivity a) {
		return a.startTime;
	}

	public static void setStartTime(HomeActivity a, long startTime) {
		a.startTime = startTime;
	}

	public static void setFee(HomeActivity a, double fee) {
		a.fee = fee;
	}

	public static int getRentMinutes(HomeActivity a) {
		return a.rentMinutes;
	}

	public static void setRentMinutes(HomeActivity a, int minutes) {
		a.rentMinutes = minutes;
	}

	public static String getRequestUrl(HomeActivity a) {
		return a.requestUrl;
	}

	public static void setRequestUrl(HomeActivity a, String url) {
		a.requestUrl = url;
	}

	public static DataCallBack<NearCarInfo> getNearCarCallback(HomeActivity a) {
		return a.nearCarCallback;
	}

	@SuppressWarnings("unchecked")
	public static void setNearCarCallback(HomeActivity a, DataCallBack<?> callback) {
		// Unchecked cast: a callback of any other type is stored without complaint.
		a.nearCarCallback = (DataCallBack<NearCarInfo>) callback;
	}

	public static void setNearCars(HomeActivity a, List<NearByAvailableCars> cars) {
		a.nearCars = cars;
	}

	public static void setDrivingCarInfo(HomeActivity a, DrivingCarInfo info) {
		a.drivingCarInfo = info;
	}

	public static Marker getRentedMarker(HomeActivity a) {
		return a.rentedMarker;
	}

	public static void setRentedMarker(HomeActivity a, Marker marker) {
		a.rentedMarker = marker;
	}

	public static void setSelectedMarker(HomeActivity a, Marker marker) {
		a.selectedMarker = marker;
	}

	public static void setSelectedParkId(HomeActivity a, int id) {
		a.selectedParkId = id;
	}

	public static void setSelectedPowerbarId(HomeActivity a, int id) {
		a.selectedPowerbarId = id;
	}

	public static void setTargetLatitude(HomeActivity a, double latitude) {
		a.targetLatitude = latitude;
	}

	public static void setTargetLongitude(HomeActivity a, double longitude) {
		a.targetLongitude = longitude;
	}

	public static Dialog getDialog(HomeActivity a) {
		return a.dialog;
	}

	public static void setDialog(HomeActivity a, Dialog dialog) {
		a.dialog = dialog;
	}

	public static ReturnDialog getReturnDialog(HomeActivity a) {
		return a.returnDialog;
	}

	public static void setReturnDialog(HomeActivity a, ReturnDialog dialog) {
		a.returnDialog = dialog;
	}

	public static DefindCarDialog getCarDefineDialog(HomeActivity a) {
		return a.carDefineDialog;
	}

	public static void setCarDefineDialog(HomeActivity a, DefindCarDialog dialog) {
		a.carDefineDialog = dialog;
	}

	public static BluetoothAdapter getBluetoothAdapter(HomeActivity a) {
		return a.bluetoothAdapter;
	}

	public static BluetoothDevice getBluetoothDevice(HomeActivity a) {
		return a.bluetoothDevice;
	}

	public static void setBluetoothDevice(HomeActivity a, BluetoothDevice device) {
		a.bluetoothDevice = device;
	}

	public static BluetoothLeClass getBluetoothLeClass(HomeActivity a) {
		return a.bluetoothLeClass;
	}

	public static BluetoothAdapter.LeScanCallback getLeScanCallback(HomeActivity a) {
		return a.leScanCallback;
	}

	public static BluetoothGattCharacteristic getWriteCharacteristic(HomeActivity a) {
		return a.writeCharacteristic;
	}

	public static void setScanning(HomeActivity a, boolean scanning) {
		a.scanning = scanning;
	}

	public static void setBackPressed(Boolean pressed) {
		// Static, so it is not tied to any one activity.
		backPressed = pressed;
	}

	public static void closeProgress(HomeActivity a) {
		a.closeProgressDialog();
	}

	public static void showProgress(HomeActivity a, String message) {
		a.showProgressDialog(message);
	}

	public static void setProgressText(HomeActivity a, String message) {
		a.setProgressDialogText(message);
	}

	public static void requestServer(HomeActivity a, RequestVo vo, DataCallBack<?> callback) {
		// Lets callbacks reissue or chain requests through the base class's request path.
		a.getDataForServer(vo, callback);
	}

	public static void startNearCarRefresh(HomeActivity a) {
		a.startNearCarRefresh();
	}

	public static void stopRefreshAndDisconnect(HomeActivity a) {
		// Stops the near-car refresh and also disconnects Bluetooth.
		a.stopNearCarRefresh();
	}

	public static void resetMapState(HomeActivity a) {
		a.resetMarkerSelection();
	}

	public static void resetToIdle(HomeActivity a) {
		// Runs the whole idle transition: flag, preference, timer, layout and refresh.
		a.initUnrentState();
	}

	public static void startRentTimer(HomeActivity a) {
		a.startDriveTimer();
	}

	public static void showExitConfirm(HomeActivity a) {
		a.showExitDialog();
	}

	public static void openBatonActivity(HomeActivity a) {
		a.openBaton();
	}

	public static void openNearCarList(HomeActivity a) {
		a.openNearCarList();
	}

	public static void openParkList(HomeActivity a) {
		a.openParkList();
	}

	public static void focusNearCar(HomeActivity a, NearByAvailableCars car) {
		a.focusNearCar(car);
	}

	public static void scanLeDevice(HomeActivity a, boolean enable) {
		// Starting a scan also queues the 10000 ms stop task.
		a.scanLeDevice(enable);
	}

	public static void handleGattServices(HomeActivity a, List<BluetoothGattService> services) {
		// Writes one command packet when the fixed characteristic is among the services.
		a.handleGattServices(services);
	}

	public static void flashCar(HomeActivity a) {
		a.flashCar();
	}

	public static void blowHorn(HomeActivity a) {
		a.blowHorn();
	}

	public static void loadCarDetail(HomeActivity a) {
		a.refreshDrivingCarInfo();
	}

	public static void loadStations(HomeActivity a) {
		// Loads parks, power bars and the rented car's details together.
		a.loadRentMapData();
	}
}
