/*
 * Hosts two bottom tabs, home and cart. Each click swaps a freshly made fragment into the content
 * frame and tints the chosen tab. The cart count and its label are static, so addNumber and
 * deleteNumber can be called from elsewhere without an activity reference. They update the label
 * only while an activity has set it.
 */
package com.vallelor.dangao.main;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vallelor.dangao.fragment.base.ConnectFragment;
import com.vallelor.dangao.fragment.car.CarFragment;
import com.qicaishishang.dangaoyuding.R;

public class MainActivity extends Activity implements View.OnClickListener {

	// 购物车数量
	public static int number = 0;
	/**
	 * This field is static so the static count methods can reach it. It stays null until onCreate
	 * runs.
	 */
	private static TextView numberTv;

	// 底部标签：0 首页，1 购物车
	private View[] tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		numberTv = (TextView) findViewById(R.id.tv_main_number);
		tabs = new View[] { findViewById(R.id.tv_main_home),
				findViewById(R.id.ll_main_car) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		// Shows the count carried over in the static field, for example 2 after two earlier
		// addNumber calls.
		showNumber();
		changeIndex(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 放开静态的视图，不留住旧的Activity（已换上新页面的不动）
		if (numberTv == findViewById(R.id.tv_main_number)) {
			numberTv = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Any clicked view other than the home tab counts as the cart tab.
		changeIndex(v == tabs[0] ? 0 : 1);
	}

	/**
	 * 切换页面并标出选中的标签
	 */
	public void changeIndex(int index) {
		// A new fragment is built on every switch, so returning to a tab rebuilds it instead of
		// restoring its earlier state.
		Fragment fragment = index == 0 ? new ConnectFragment()
				: new CarFragment();
		getFragmentManager().beginTransaction()
				.replace(R.id.fl_main_content, fragment).commit();
		for (int i = 0; i < tabs.length; i++) {
			// Only the tab at index gets the first colour; for example, index 1 highlights the
			// cart and greys the home tab.
			tabs[i].setBackgroundColor(i == index ? 0xFFFFCDD2 : 0xFFEEEEEE);
		}
	}

	/**
	 * 购物车数量加一
	 */
	public static void addNumber() {
		number++;
		showNumber();
	}

	/**
	 * 购物车数量减去number
	 */
	public static void deleteNumber(int number) {
		// The parameter hides the field, so the class name is needed here. Deleting 3 from a count
		// of 5 leaves 2.
		MainActivity.number -= number;
		showNumber();
	}

	private static void showNumber() {
		// Before onCreate or after onDestroy the count still changes, and the next onCreate shows
		// it.
		if (numberTv != null) {
			numberTv.setText(number + "");
		}
	}
}
