/*
 * Each helper builds a URI from one of the shop's string resources and starts an activity with it.
 * callPhone opens the dialer with the shop number, and QQ opens a chat view for the shop's QQ id.
 */
package com.vallelor.dangao.basetools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.qicaishishang.dangaoyuding.R;

public class PhoneQQTools {

	/**
	 * 打开拨号界面，号码为店铺电话
	 */
	public static void callPhone(Activity activity) {
		// ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
		// place the call.
		Uri uri = Uri.parse("tel:" + activity.getString(R.string.shop_phone));
		activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
	}

	/**
	 * 打开与店铺QQ的聊天
	 */
	public static void QQ(Activity activity) {
		Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
				+ activity.getString(R.string.shop_qq));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
