package com.ixrolix.beehive.ui.domain;

/**
 * One message. type is shown as text, so it is a String, not a number. createTime is in
 * milliseconds.
 */
public class Messages {
	private String content;//消息内容
	private String type;//消息类型
	private long createTime;//创建时间

	public String getContent() {
		return content;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getType() {
		return type;
	}

}
