/*
 * Writes a message to the Android info log under the tag shuchu.
 */
package com.vallelor.dangao.basetools;

import android.util.Log;

public class LogTagTools {

	// 输出日志
	public static void logShuChu(String msg) {
		Log.i("shuchu", msg);
	}
}
