package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

/**
 * Stand-in for xUtils 2's RequestParams: the request body and its content type (which, when set,
 * replaces the body's own).
 */
public class RequestParams {
	private HttpEntity bodyEntity;
	private String contentType;

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public HttpEntity getEntity() {
		return bodyEntity;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentType() {
		if (contentType != null)
			return contentType;
		return bodyEntity != null && bodyEntity.getContentType() != null ? bodyEntity.getContentType().getValue() : null;
	}
}
