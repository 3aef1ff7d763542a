/*
 * Static helpers with no shared state: Calendar-based day timestamps, date formatting, bitmap
 * scaling, rounding and JPEG saving, reading a file into bytes, a bounded random int, and folding
 * bytes into an int. Each method stands alone. The one-argument makeRoundCorner only works out a
 * radius and hands off to the two-argument form.
 */
package com.ixrolix.beehive.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * 时间、图片和字节的小工具
 */
public class WLGUtils {

	/** 某天零点的毫秒数，month 为 1~12 */
	public static long getTimestamp(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() wipes the current time of day and every other field, so the result is midnight
		// of the given day in the default time zone rather than the moment of the call.
		calendar.clear();
		// Calendar months are zero-based, so month 1 becomes 0 (January) and month 12 becomes 11.
		calendar.set(year, month - 1, day);
		return calendar.getTimeInMillis();
	}

	public static String longToString(long time, String pattern) {
		// A new formatter per call means no formatter instance is shared between threads; it uses
		// the default locale and time zone.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/** 缩放到给定的宽高 */
	public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
		Matrix matrix = new Matrix();
		// Each factor is the target size over the current size, e.g. 200x100 to 100x100 gives 0.5
		// and 1.0.
		matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
		// The last argument turns on filtering, which smooths the scaled pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static void saveBitmapFile(Bitmap bitmap, String path) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			// JPEG keeps no alpha, so transparent areas lose their transparency; an IOException is
			// only printed and the caller gets no signal.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static byte[] image2Bytes(File file) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of file and may fill less than 1024 bytes, so only the first
			// length bytes are written.
			while ((length = in.read(buffer)) != -1) {
				bos.write(buffer, 0, length);
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On an IOException the bytes read so far are returned, possibly an empty array, not null.
		return bos.toByteArray();
	}

	/** 圆形头像 */
	public static Bitmap makeRoundCorner(Bitmap bitmap) {
		// A radius of half the shorter side makes a square bitmap a circle, e.g. 100x100 gives
		// radius 50; a non-square one gets fully rounded short ends.
		return makeRoundCorner(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
	}

	public static Bitmap makeRoundCorner(Bitmap bitmap, int px) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The opaque rounded rectangle drawn first is the mask for the next draw.
		canvas.drawRoundRect(new RectF(rect), px, px, paint);
		// SRC_IN keeps source pixels only where the mask has alpha, so the corners stay
		// transparent in the ARGB_8888 output.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** [min, max] 之间的随机数 */
	public static int random(int max, int min) {
		// nextInt's bound is exclusive, so +1 makes max reachable, e.g. random(5, 2) gives
		// nextInt(4) = 0..3, plus 2 = 2..5; a bound of zero or less throws
		// IllegalArgumentException.
		return new Random().nextInt(max - min + 1) + min;
	}

	/** 高位在前 */
	public static int byteArrayToInt(byte[] bytes) {
		int value = 0;
		for (byte b : bytes) {
			// & 0xff stops sign extension, e.g. {0x01, 0xFF} gives 1, then 0x1FF = 511; an empty
			// array gives 0, and beyond four bytes the earlier ones shift out.
			value = (value << 8) | (b & 0xff);
		}
		return value;
	}
}
