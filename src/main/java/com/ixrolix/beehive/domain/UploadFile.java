/*
 * Carries what one upload needs: the target URL, form text fields as a map, an array of FormFile
 * items, and an Android Handler. The constructors take more arguments in turn, each filling one
 * more of these fields in order and leaving the rest null; setters can fill them later.
 */
package com.ixrolix.beehive.domain;

import android.os.Handler;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public class UploadFile implements Serializable {

	private static final long serialVersionUID = 6019114016408029093L;

	private String requestUrl;
	private Map<String, String> paramsMap;
	private FormFile[] files;
	/**
	 * Left out of toString, which prints only the URL, the params and the files.
	 */
	private Handler handler;

	public FormFile[] getFiles() {
		return files;
	}

	public Handler getHandler() {
		return handler;
	}

	public Map<String, String> getParamsMap() {
		return paramsMap;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setFiles(FormFile[] files) {
		this.files = files;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setParamsMap(Map<String, String> paramsMap) {
		this.paramsMap = paramsMap;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public UploadFile() {
		super();
	}

	/**
	 * Files and handler stay null here; set them afterwards if needed.
	 */
	public UploadFile(String requestUrl, Map<String, String> paramsMap) {
		super();
		this.requestUrl = requestUrl;
		this.paramsMap = paramsMap;
	}

	public UploadFile(String requestUrl, Map<String, String> paramsMap,
			FormFile[] files) {
		super();
		this.requestUrl = requestUrl;
		this.paramsMap = paramsMap;
		this.files = files;
	}

	public UploadFile(String requestUrl, Map<String, String> paramsMap,
			FormFile[] files, Handler handler) {
		super();
		this.requestUrl = requestUrl;
		this.paramsMap = paramsMap;
		this.files = files;
		this.handler = handler;
	}

	@Override
	public String toString() {
		// Arrays.toString prints null for a files array that was never set, instead of throwing.
		return "UploadFile [requestUrl=" + requestUrl + ", paramsMap="
				+ paramsMap + ", files=" + Arrays.toString(files) + "]";
	}

}
