/*
 * Checks MainActivity's navigation. The app starts on the home page with a count of 0, and the
 * cart tab shows the list. Either continue-shopping view brings the home page back, and the next
 * button starts the order form, which shows the cart total.
 */
package com.vallelor.dangao.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallelor.dangao.AppTestBase;
import com.vallelor.dangao.fragment.car.CarFragment;
import com.vallelor.dangao.fragment.home.ProductItem;
import com.vallelor.dangao.orderabout.TianXieDingDanActivity;
import com.qicaishishang.dangaoyuding.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

	@Test
	public void startsOnHomePageWithCartCount() {
		assertTrue(activity.findViewById(R.id.ll_bottom_qq).isShown());
		assertEquals("0", text(R.id.tv_main_number));
	}

	@Test
	public void cartTabOpensCartAndBothGoonBringHomeBack() throws Exception {
		// The same steps run for both views, reopening the cart each round.
		for (int goon : new int[] { R.id.tv_car_jixu, R.id.bn_car_goon }) {
			openCart();
			assertTrue(activity.findViewById(R.id.lv_car_product).isShown());
			click(goon);
			// ll_bottom_qq is on the home page, so its being shown proves the home fragment is
			// back.
			assertTrue(activity.findViewById(R.id.ll_bottom_qq).isShown());
		}
	}

	@Test
	public void nextOpensOrderFormWithTotal() throws Exception {
		CarFragment.addProduct(new Gson().fromJson("{\"price\":150}", ProductItem.class), activity);
		openCart();
		click(R.id.tv_car_next);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TianXieDingDanActivity.class.getName(), intent.getComponent().getClassName());
		// The intent was only recorded, so the form is built here from it to check its text.
		TianXieDingDanActivity form = Robolectric.buildActivity(TianXieDingDanActivity.class, intent).setup().get();
		// The form sets a bare TextView as its content, which makes it the first child of
		// android.R.id.content.
		ViewGroup content = (ViewGroup) form.findViewById(android.R.id.content);
		// 150 is the single product's price at number 1. isjr stays 0 from setup, so no holiday
		// line follows.
		assertEquals("应付金额：150元", ((TextView) content.getChildAt(0)).getText().toString());
	}
}
