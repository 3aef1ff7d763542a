/*
 * Holds a result string plus face and voice check info, all kept as plain strings that are set and
 * read through getters and setters.
 */
package com.ixrolix.beehive.domain;

public class FaceVoiceState {

	private String result;// 结果
	private String face_info;// 人脸认证
	private String voice_info;// 语音认证

	public String getFace_info() {
		return face_info;
	}

	public String getResult() {
		return result;
	}

	public String getVoice_info() {
		return voice_info;
	}

	public void setFace_info(String face_info) {
		this.face_info = face_info;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setVoice_info(String voice_info) {
		this.voice_info = voice_info;
	}

	@Override
	public String toString() {
		// Prints all three fields; any field not set shows as null.
		return "FaceVoiceState [result=" + result + ", face_info=" + face_info
				+ ", voice_info=" + voice_info + "]";
	}

}
