/*
 * Runs turn-by-turn navigation on a route that the AMapNavi engine computes, with voice prompts
 * from TTSController. Both this activity and the TTS controller listen to the engine. Navigation
 * starts either right away, if a route already exists, or in onCalculateRouteSuccess. The
 * lifecycle methods pass each stage on to the map view, and onDestroy stops navigation and
 * detaches both listeners.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.TTSController;
import com.ixrolix.beehive.utils.Utils;

/**
 * 导航界面：在导航引擎算好的路线上开始导航，语音由 TTSController 播报。调用方先发起路线计算再打开本界面，
 * 路线还没算好时等 onCalculateRouteSuccess 再开始。
 */
public class SimpleNaviActivity extends BaseActivity implements AMapNaviListener {
	private AMapNaviView naviView;
	private AMapNavi navi;
	private TTSController ttsManager;
	/**
	 * Taken from the launching intent. True selects simulated driving, false selects real GPS.
	 */
	private boolean isEmulator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// naviView is read here, so initView must already have assigned it before this line runs.
		naviView.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_simple_navi);
		naviView = (AMapNaviView) findViewById(R.id.simple_navi_view);
	}

	@Override
	protected void initData() {
		ttsManager = TTSController.getInstance(this);
		ttsManager.init();
		ttsManager.startSpeaking();
		navi = AMapNavi.getInstance(this);
		// 先收到路线算好的是本界面，开始导航的播报才不会被“路径计算就绪”盖过
		navi.setAMapNaviListener(this);
		navi.setAMapNaviListener(ttsManager);
		readIntent(getIntent());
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

	/** FLAG_ACTIVITY_REORDER_TO_FRONT 把已有的导航界面带回前台，新的路线由这里接着导航 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		readIntent(intent);
	}

	private void readIntent(Intent intent) {
		isEmulator = intent.getBooleanExtra(Utils.ISEMULATOR, false);
		// 路线已经算好就直接开始，否则等 onCalculateRouteSuccess
		if (navi.getNaviPath() != null) {
			startNavi();
		}
	}

	private void startNavi() {
		// Emulator mode replays the route without a GPS fix. GPS mode follows the device's real
		// location.
		navi.startNavi(isEmulator ? AMapNavi.EmulatorNaviMode : AMapNavi.GPSNaviMode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		naviView.onResume();
	}

	@Override
	protected void onPause() {
		// The view is paused before the activity, which is the reverse of the order in onResume.
		naviView.onPause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Navigation is stopped and both listeners are removed from the AMapNavi instance, so it
		// no longer calls back into this destroyed activity or its speech output.
		navi.stopNavi();
		navi.removeAMapNaviListener(this);
		navi.removeAMapNaviListener(ttsManager);
		ttsManager.stopSpeaking();
		naviView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onCalculateRouteSuccess() {
		// This covers the case where the route finishes computing after the screen has opened.
		startNavi();
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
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
	public void onLocationChange(AMapNaviLocation location) {
	}

	@Override
	public void onGetNavigationText(int type, String text) {
	}

	@Override
	public void onEndEmulatorNavi() {
	}

	@Override
	public void onArriveDestination() {
	}

	@Override
	public void onReCalculateRouteForYaw() {
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
	}

	@Override
	public void onArrivedWayPoint(int wayID) {
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
	}
}
