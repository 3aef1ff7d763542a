/*
 * Speaks navigation events aloud. As a navigation listener it turns route results, yaw, traffic
 * recalculation, arrival and guidance text into playText calls, and as a synthesizer listener it
 * tracks whether speech is in progress. getInstance hands out one shared controller; init
 * registers the speech utility and creates and configures the synthesizer. playText drops any text
 * that arrives while a previous utterance is playing, because canSpeak is cleared in onSpeakBegin
 * and set again only in onCompleted or startSpeaking.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import unnamed.TtsSpeechListener;

public class TTSController implements AMapNaviListener, SynthesizerListener {
	private SpeechSynthesizer synthesizer;
	public static TTSController ttsManager;
	private Context context;
	private SpeechListener listener = new TtsSpeechListener(this);

	/**
	 * Cleared while an utterance plays; playText returns without speaking when it is false.
	 */
	boolean canSpeak = true;

	TTSController(Context context) {
		this.context = context;
	}

	private void configureSynthesizer() {
		synthesizer.setParameter("voice_name", "xiaoyan");
		synthesizer.setParameter("speed", "50");
		synthesizer.setParameter("volume", "80");
		synthesizer.setParameter("engine_type", "cloud");
	}

	/**
	 * The first Context passed is kept for the life of the singleton, and later arguments are
	 * ignored.
	 */
	public static TTSController getInstance(Context context) {
		if (ttsManager == null)
			ttsManager = new TTSController(context);
		return ttsManager;
	}

	public void destroy() {
		if (synthesizer != null) {
			synthesizer.stopSpeaking();
		}
	}

	public void init() {
		SpeechUtility.createUtility(context, "appid=输入您讯飞的appid");
		synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
		configureSynthesizer();
	}

	@Override
	public void onArriveDestination() {
		playText("到达目的地");
	}

	@Override
	public void onArrivedWayPoint(int arg0) {
	}

	@Override
	public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
	}

	@Override
	public void onCalculateRouteFailure(int arg0) {
		playText("路径计算失败，请检查网络或输入参数");
	}

	@Override
	public void onCalculateRouteSuccess() {
		playText("路径计算就绪");
	}

	@Override
	public void onCompleted(SpeechError arg0) {
		// Set back on completion whether or not an error is reported, so a failed utterance does
		// not block later ones.
		canSpeak = true;
	}

	@Override
	public void onEndEmulatorNavi() {
		playText("导航结束");
	}

	@Override
	public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		// Guidance text from navigation is spoken verbatim; type is not consulted.
		playText(text);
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
		playText("前方路线拥堵，路线重新规划");
	}

	@Override
	public void onReCalculateRouteForYaw() {
		playText("您已偏航");
	}

	@Override
	public void onSpeakBegin() {
		canSpeak = false;
	}

	@Override
	public void onSpeakPaused() {
	}

	@Override
	public void onSpeakProgress(int arg0, int arg1, int arg2) {
	}

	@Override
	public void onSpeakResumed() {
	}

	@Override
	public void onStartNavi(int arg0) {
	}

	@Override
	public void onTrafficStatusUpdate() {
	}

	public void playText(String playText) {

		if (canSpeak == false)
			return;
		// Covers playText before init: only the synthesizer is created and configured here, and
		// the utility registration done in init is not repeated.
		if (synthesizer == null) {
			synthesizer = SpeechSynthesizer.createSynthesizer(context, null);
			configureSynthesizer();
		}
		synthesizer.startSpeaking(playText, this);
	}

	/**
	 * Only reopens the canSpeak gate; it does not start any speech itself.
	 */
	public void startSpeaking() {
		canSpeak = true;
	}

	/**
	 * 停止语音
	 */
	public void stopSpeaking() {
		if (synthesizer != null) {
			synthesizer.stopSpeaking();
		}
	}

}
