/*
 * Loads a bitmap on a new background thread and delivers it through ImageCallback on the main
 * thread. With a cache file the thread tries the file first, downloads only when that fails, and
 * saves the raw bytes after a successful decode. Without a cache file it always downloads. If no
 * bitmap results, for example after a network error, the callback is never called.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片加载：在后台线程下载，在主线程回调；没有图片时不回调
 */
public class ImageUtil {

	public interface ImageCallback {
		void loadImage(Bitmap bitmap, String imageUrl);
	}

	public static void loadNoCacheImage(Context context, String imageUrl, ImageCallback callback) {
		// Passing null as the cache means the image is always downloaded and never saved; the
		// context is not used.
		load(null, imageUrl, callback);
	}

	/** 先读缓存目录里的图片，没有再下载并存入缓存 */
	public static void loadImageDefault(Context context, File cacheDir, String imageUrl, ImageCallback callback) {
		// The cache file name is the hex form of the URL's hashCode. For example, a hash of -256
		// gives "ffffff00". A null URL hashes as the text "null", and URLs with equal hashes share
		// one file.
		load(new File(cacheDir, Integer.toHexString(String.valueOf(imageUrl).hashCode())), imageUrl, callback);
	}

	private static void load(final File cache, final String imageUrl, final ImageCallback callback) {
		// The handler is bound to the main looper, so the callback runs on the UI thread whichever
		// thread called load.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					if (cache != null && cache.exists()) {
						// A cached file that fails to decode leaves bitmap null, so the image is
						// downloaded again.
						bitmap = BitmapFactory.decodeFile(cache.getPath());
					}
					if (bitmap == null) {
						HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
						conn.setConnectTimeout(10000);
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						byte[] buffer = new byte[1024];
						int length;
						while ((length = in.read(buffer)) != -1) {
							bos.write(buffer, 0, length);
						}
						in.close();
						byte[] data = bos.toByteArray();
						bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						// Only bytes that decode to an image are saved, so a response that is not
						// an image is not cached.
						if (bitmap != null && cache != null) {
							FileOutputStream out = new FileOutputStream(cache);
							out.write(data);
							out.close();
						}
					}
				} catch (Exception e) {
					// A failure while writing the cache file, after a successful decode, still
					// delivers the bitmap.
					e.printStackTrace();
				}
				final Bitmap result = bitmap;
				if (result != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.loadImage(result, imageUrl);
						}
					});
				}
			}
		}.start();
	}
}
