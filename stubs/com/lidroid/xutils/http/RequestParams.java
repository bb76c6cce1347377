// xUtils 2 的替代品（stand-in）：只有本应用调用的成员。
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	/**
	 * Unlike xUtils, the body parameters sit in a public list of name-value arrays, kept in call
	 * order with duplicates.
	 */
	public final List<String[]> bodyParams = new ArrayList<String[]>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new String[] { name, value });
	}
}
