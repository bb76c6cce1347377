// xUtils 2 的替代品（stand-in）：只有本应用调用的成员。
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

	public BitmapUtils(Context context) {
	}

	/**
	 * 在后台线程载入图片，在主线程显示；列表复用的ImageView只显示最后一次要的图片
	 */
	public void display(ImageView imageView, String url) {
		// Every call downloads the image again, unlike xUtils, which keeps memory and disk caches.
		Handler handler = new Handler(Looper.getMainLooper());
		imageView.setTag(url);
		imageView.setImageDrawable(null);
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				handler.post(() -> {
					if (url.equals(imageView.getTag())) {
						imageView.setImageBitmap(bitmap);
					}
				});
			} catch (Exception e) {
				// 载入失败时保留占位背景
			}
		}).start();
	}
}
