/*
 * Runs as a test only to look at the app, and it asserts nothing. It opens MainActivity in
 * Robolectric with native graphics and clicks the home tab, then the cart tab. After each click it
 * waits, prints every visible text and saves the screen as a PNG under target.
 */
package com.vallelor.dangao;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelor.dangao.main.MainActivity;
import com.qicaishishang.dangaoyuding.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动：在Robolectric中打开MainActivity，打印首页和购物车上显示的文字，并截图到target/
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tabs = { R.id.tv_main_home, R.id.ll_main_car };
		for (int i = 0; i < tabs.length; i++) {
			activity.findViewById(tabs[i]).performClick();
			// 100 rounds of 20 ms, about 2 seconds, give background work time to post its results.
			// Each idle then runs those results on the main looper.
			for (int n = 0; n < 100; n++) {
				Thread.sleep(20);
				shadowOf(getMainLooper()).idle();
			}
			View screen = activity.getWindow().getDecorView();
			System.out.println("==== 屏幕 " + i + "：");
			print(screen);
			// Native graphics mode makes draw render real pixels into this bitmap. The decor view
			// must already be laid out by setup, since a width or height of 0 makes createBitmap
			// throw.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// The files are named screen0.png and screen1.png, after the tab index.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen" + i + ".png"));
		}
	}

	private static void print(View view) {
		// Hidden text views are skipped, and subclasses such as Button are printed as text. Other
		// views are searched only when they are ViewGroups.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
