/*
 * Shows the amount to pay in a single TextView that is the whole layout. The values come from
 * CarFragment's static fields, and a holiday booking price line is added only when isjr is 1.
 */
package com.vallelor.dangao.orderabout;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.vallelor.dangao.fragment.car.CarFragment;

/**
 * 填写订单：显示应付金额
 */
public class TianXieDingDanActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView priceTv = new TextView(this);
		// The values are read once, at creation. For example, allprice 150 gives 应付金额：150元.
		String text = "应付金额：" + CarFragment.allprice + "元";
		if (CarFragment.isjr == 1) {
			text += "\n节日预定价格：" + CarFragment.ydprice + "元";
		}
		priceTv.setText(text);
		setContentView(priceTv);
	}
}
