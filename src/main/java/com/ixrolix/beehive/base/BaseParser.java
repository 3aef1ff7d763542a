/*
 * Subclasses convert one JSON reply string into a typed result; each RequestVo carries its own
 * parser.
 */
package com.ixrolix.beehive.base;

/**
 * 把服务器返回的json转成回调所要的对象
 */
public abstract class BaseParser<T> {
	public abstract T parseJSON(String json);
}
