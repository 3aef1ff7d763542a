package com.ixrolix.beehive.ui.domain;

/**
 * Reply to a face or voiceprint registration. result is an int.
 */
public class FaceVoiceRegist {
	private int result;//结果 10000成功

	public int getResult() {
		return result;
	}
	@Override
	public String toString() {
		return "FaceVoiceRegist [result=" + result + "]";
	}

}
