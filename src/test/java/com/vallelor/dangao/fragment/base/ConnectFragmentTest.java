/*
 * Checks the home page's contact buttons. The weixin button shows a dialog that its OK button
 * closes, and the phone and QQ buttons start the dial and view intents built from the shop's
 * string resources.
 */
package com.vallelor.dangao.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.vallelor.dangao.AppTestBase;
import com.qicaishishang.dangaoyuding.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConnectFragmentTest extends AppTestBase {

	@Test
	public void weixinShowsDialogAndOkClosesIt() {
		click(R.id.ll_bottom_weixin);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.bn_dialog_base_ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void phoneOpensDialer() {
		click(R.id.ll_bottom_phone);
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back without a dialer or QQ app.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:" + activity.getString(R.string.shop_phone), intent.getDataString());
	}

	@Test
	public void qqOpensChat() {
		click(R.id.ll_bottom_qq);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + activity.getString(R.string.shop_qq),
				intent.getDataString());
	}
}
