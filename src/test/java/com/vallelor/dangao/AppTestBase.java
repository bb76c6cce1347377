/*
 * Before each test, this class starts the proxy and HTTPS server if it is not yet running and
 * points the app's HTTPS proxy properties at it. It then resets the cart's static state and builds
 * a fresh MainActivity. The helpers click views and drain the main looper, read text, and wait for
 * the cart's request by polling the latest dialog.
 */
package com.vallelor.dangao;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.vallelor.dangao.fragment.car.CarFragment;
import com.vallelor.dangao.main.MainActivity;
import com.qicaishishang.dangaoyuding.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopServer;

/**
 * 启动MainActivity；应用经代理设置访问本机的服务器替身（HTTPS），它回答answer（null时回答500）
 * （Conscrypt不作首个安全提供者：同一JVM里的替身用SunJSSE握手）
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {

	/**
	 * Holds the proxy's port. 0 means not started yet; once set, later tests reuse the same
	 * server.
	 */
	private static int proxy;
	/**
	 * The server thread reads this on every request, so a test can change it before the next
	 * request.
	 */
	protected static String answer;
	protected MainActivity activity;

	@Before
	public void start() throws Exception {
		if (proxy == 0) {
			proxy = ShopServer.start(0, "target/shop.p12", exchange -> {
				// With no answer, the server sends an empty body with status 500, so the request
				// fails.
				byte[] body = answer == null ? new byte[0] : answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(answer == null ? 500 : 200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
		}
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", "" + proxy);
		// Static fields outlive a test, so they are reset here before the activity is built.
		// Otherwise an earlier test's cart, holiday flag or count would show.
		answer = "{\"isjr\":0}";
		CarFragment.list = null;
		CarFragment.isjr = 0;
		MainActivity.number = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	protected void click(int id) {
		activity.findViewById(id).performClick();
		// performClick runs the listener at once, but posted work such as fragment transactions
		// runs only when the main looper is idled.
		shadowOf(getMainLooper()).idle();
	}

	protected String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * 打开购物车，等它的节日请求得到回答
	 */
	protected void openCart() throws InterruptedException {
		click(R.id.ll_main_car);
		awaitAnswer();
	}

	protected void awaitAnswer() throws InterruptedException {
		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls up to 500 times at 10 ms, about 5 seconds. Each idle lets callbacks posted from
		// the request thread run. On timeout it returns without failing.
		for (int i = 0; i < 500 && progress.isShowing(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
	}
}
