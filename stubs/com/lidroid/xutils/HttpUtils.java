// xUtils 2 的替代品（stand-in）：只有本应用调用的成员。
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * send here returns nothing, unlike xUtils, whose send returns an HttpHandler for cancelling the
 * request.
 */
public class HttpUtils {

	/**
	 * 在后台线程发送表单请求，在主线程回调
	 */
	@SuppressWarnings("unchecked")
	public <T> void send(HttpRequest.HttpMethod method, String url,
			RequestParams params, RequestCallBack<T> callBack) {
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				StringBuilder body = new StringBuilder();
				for (String[] pair : params.bodyParams) {
					body.append(body.length() == 0 ? "" : "&")
							.append(URLEncoder.encode(pair[0], "UTF-8")).append('=')
							.append(URLEncoder.encode(pair[1], "UTF-8"));
				}
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setRequestMethod(method.name());
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new HttpException("HTTP " + conn.getResponseCode());
				}
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				InputStream in = conn.getInputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				ResponseInfo<T> info = new ResponseInfo<T>((T) out.toString("UTF-8"));
				handler.post(() -> callBack.onSuccess(info));
			} catch (Exception e) {
				handler.post(() -> callBack.onFailure(new HttpException(e.toString()), e.toString()));
			}
		}).start();
	}
}
