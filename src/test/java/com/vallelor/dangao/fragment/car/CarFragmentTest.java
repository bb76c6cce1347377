/*
 * Drives the cart through CarFragment's static addProduct and the row buttons. It checks the rows,
 * the total, the count in MainActivity's label, the delete confirmation, the holiday row that
 * follows the server answer, and the toast on a failed request. Products are parsed from JSON with
 * Gson, like server data.
 */
package com.vallelor.dangao.fragment.car;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallelor.dangao.AppTestBase;
import com.vallelor.dangao.fragment.home.ProductItem;
import com.qicaishishang.dangaoyuding.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CarFragmentTest extends AppTestBase {

	private static ProductItem product(String json) {
		// Parsing with Gson keeps number at its default of 1 when the JSON leaves it out.
		return new Gson().fromJson(json, ProductItem.class);
	}

	private View row(int position) {
		// Idling first lets the list lay out its rows after a change. getChildAt counts only rows
		// currently attached to the list.
		shadowOf(getMainLooper()).idle();
		return ((ListView) activity.findViewById(R.id.lv_car_product)).getChildAt(position);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	// 第一行的数量、总价和购物车数量
	private void assertCart(String number, String total, String count) {
		assertEquals(number, text(row(0), R.id.tv_car_product_number));
		assertEquals(total, text(R.id.tv_car_total));
		assertEquals(count, text(R.id.tv_main_number));
	}

	@Test
	public void addShowsRowsAndRefusesSameProductTwice() throws Exception {
		openCart();
		// With an empty cart, the empty placeholder is shown.
		assertTrue(activity.findViewById(R.id.ll_none_product).isShown());
		ProductItem cake = product("{\"proname\":\"芒果蛋糕\",\"price\":100,\"fujiashow\":\"蜡烛\"}");
		CarFragment.addProduct(cake, activity);
		assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
		CarFragment.addProduct(product("{\"proname\":\"玫瑰\",\"price\":30}"), activity);
		// Adding the same object a second time gives the duplicate toast and no new row.
		CarFragment.addProduct(cake, activity);
		assertEquals("不能重复添加", ShadowToast.getTextOfLatestToast());

		assertEquals(2, ((ListView) activity.findViewById(R.id.lv_car_product)).getCount());
		assertFalse(activity.findViewById(R.id.ll_none_product).isShown());
		assertEquals("名称：芒果蛋糕", text(row(0), R.id.tv_car_product_name));
		assertEquals("100", text(row(0), R.id.tv_car_product_price));
		assertEquals("附加：蜡烛", text(row(0), R.id.tv_car_product_fujia));
		// The total 130元 is 100 + 30, each at number 1. The count is 2, one for each accepted add;
		// the refused duplicate adds nothing.
		assertCart("1", "130元", "2");
	}

	@Test
	public void plusAndMinusChangeNumberTotalAndCount() throws Exception {
		// The product is added before the cart opens, so the count is already 1 and the new cart
		// fragment shows the row when it is created.
		CarFragment.addProduct(product("{\"price\":100}"), activity);
		openCart();
		row(0).findViewById(R.id.iv_product_add).performClick();
		// Plus raises the row to 2, so the total is 2 × 100 and the count goes up by one.
		assertCart("2", "200元", "2");
		// Two minus clicks from 2 leave 1, not 0, and the count drops only once, to 1. This shows
		// the number stops at 1.
		for (int i = 0; i < 2; i++) {
			row(0).findViewById(R.id.iv_product_del).performClick();
		}
		assertCart("1", "100元", "1");
	}

	@Test
	public void deleteAsksThenRemovesRowAndItsCount() throws Exception {
		CarFragment.addProduct(product("{\"price\":100}"), activity);
		openCart();
		row(0).findViewById(R.id.iv_product_add).performClick();
		row(0).findViewById(R.id.tv_car_product_delete).performClick();
		// Delete asks first, so the list still holds the product until the positive button is
		// clicked.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals(1, CarFragment.list.size());
		// Confirming removes a row at number 2, which takes 2 off the count (back to 0) and brings
		// the total to 0元.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(0, CarFragment.list.size());
		assertTrue(activity.findViewById(R.id.ll_none_product).isShown());
		assertEquals("0元", text(R.id.tv_car_total));
		assertEquals("0", text(R.id.tv_main_number));
	}

	@Test
	public void holidayRowFollowsTheAnswer() throws Exception {
		// ydprice 120 is the holiday price per item.
		CarFragment.addProduct(product("{\"price\":100,\"ydprice\":120}"), activity);
		openCart();
		// The default answer from setup has isjr 0, so the holiday row stays hidden.
		assertFalse(activity.findViewById(R.id.ll_jieri_all).isShown());
		answer = "{\"isjr\":1,\"jrname\":\"圣诞节\",\"jrdate\":\"2026-12-25\"}";
		// Opening the cart again sends a new request, which now gets the holiday answer.
		openCart();
		row(0).findViewById(R.id.iv_product_add).performClick();
		assertTrue(activity.findViewById(R.id.ll_jieri_all).isShown());
		// The label is name(date): taken from the answer. 240元 is ydprice 120 × number 2.
		assertEquals("圣诞节(2026-12-25):", text(R.id.tv_jieri_name));
		assertEquals("240元", text(R.id.tv_jieri_price));
		answer = "{\"isjr\":0}";
		// A later non-holiday answer hides the row again, so the row follows each answer rather
		// than the first one.
		openCart();
		assertFalse(activity.findViewById(R.id.ll_jieri_all).isShown());
	}

	@Test
	public void failedRequestToasts() throws Exception {
		// With a null answer the server replies 500, which the app must treat as a failed request.
		answer = null;
		openCart();
		assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
		// 回答前已离开购物车
		ShadowToast.reset();
		// The first toast is cleared, so the check below passes only on a new one. The click is
		// made without idling, and the pending transaction is run so the cart is attached and its
		// request starts. The app then goes home before the reply, and the failure toast must
		// still appear after the cart is replaced.
		activity.findViewById(R.id.ll_main_car).performClick();
		activity.getFragmentManager().executePendingTransactions();
		click(R.id.tv_main_home);
		awaitAnswer();
		assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
	}
}
