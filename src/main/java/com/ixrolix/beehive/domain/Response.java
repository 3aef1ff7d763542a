/*
 * Generic envelope for a server reply: a numeric code, the interface name, and either a result
 * list or a single result, plus a size kept as text. The parsers switch on the code and read the
 * list through getResult.
 */
package com.ixrolix.beehive.domain;

import java.io.Serializable;
import java.util.List;

public class Response<T> implements Serializable {
	private static final long serialVersionUID = 8271393381357325531L;
	/**
	 * The parsers act on the values -1, 0 and 304; if never set, it stays 0.
	 */
	private int code;
	private String interfaceName;
	/**
	 * The list constructors fill this field and leave resultSingle null; the single-value
	 * constructors do the reverse.
	 */
	private List<T> result;
	private T resultSingle;
	/**
	 * Kept as a String, so callers must parse it to get a number.
	 */
	private String size;

	public Response() {
		super();
	}

	public Response(int code, String interfaceName, List<T> result) {
		super();
		this.code = code;
		this.interfaceName = interfaceName;
		this.result = result;
	}

	public Response(int code, String interfaceName, List<T> result, String size) {
		super();
		this.code = code;
		this.interfaceName = interfaceName;
		this.result = result;
		this.size = size;
	}

	public Response(int code, String interfaceName, T resultSingle) {
		this.code = code;
		this.interfaceName = interfaceName;
		this.resultSingle = resultSingle;
	}

	public Response(int code, String interfaceName, T resultSingle, String size) {
		this.code = code;
		this.interfaceName = interfaceName;
		this.resultSingle = resultSingle;
		this.size = size;
	}

	public int getCode() {
		return code;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public List<T> getResult() {
		return result;
	}

	public T getResultSingle() {
		return resultSingle;
	}

	public String getSize() {
		return size;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public void setResult(List<T> result) {
		this.result = result;
	}

	public void setResultSingle(T resultSingle) {
		this.resultSingle = resultSingle;
	}

	public void setSize(String size) {
		this.size = size;
	}

	@Override
	public String toString() {
		// Prints resultSingle before result, which differs from the order the fields are declared
		// in.
		return "Response [code=" + code + ", interfaceName=" + interfaceName
				+ ", resultSingle=" + resultSingle + ", result=" + result
				+ ", size=" + size + "]";
	}

}
