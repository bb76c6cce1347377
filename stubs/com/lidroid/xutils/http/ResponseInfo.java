// xUtils 2 的替代品（stand-in）：只有本应用调用的成员。
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final T result;

	/**
	 * Unlike xUtils, this takes only the result, so there is no status code or headers.
	 */
	public ResponseInfo(T result) {
		this.result = result;
	}
}
