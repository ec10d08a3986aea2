/*
 * Static bitmap helpers: load from assets, scale to a size or a ratio, and draw, measure or crop
 * bitmaps while treating a missing bitmap as nothing.
 */
package com.dorvitia.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：读取 assets 图片、缩放、绘制
 */
public class ImageUtil {

	// 图片不存在时返回 null
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		try {
			InputStream is = context.getAssets().open(fileName);
			// decodeStream returns null for data it cannot decode, so callers get null for a
			// missing file or an unreadable one.
			Bitmap image = BitmapFactory.decodeStream(is);
			is.close();
			return image;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	// 缩放到指定宽高
	public static Bitmap imgMatix(Bitmap bitmap, float w, float h) {
		// Sizes are truncated to int, and Android rejects a width or height of 0, so a scale that
		// shrinks below one pixel throws.
		return Bitmap.createScaledBitmap(bitmap, (int) w, (int) h, true);
	}

	// 按比例缩放
	public static Bitmap imgMatixBili(Bitmap bitmap, float bili) {
		return imgMatixBili(bitmap, bili, bili);
	}

	public static Bitmap imgMatixBili(Bitmap bitmap, float biliw, float bilih) {
		// Example: a 100x50 bitmap at a ratio of 1.5 becomes 150x75; unlike the draw helpers, this
		// needs a non-null bitmap.
		return imgMatix(bitmap, bitmap.getWidth() * biliw, bitmap.getHeight() * bilih);
	}

	// 以下方法允许图片不存在
	public static void DrawBitmap(Bitmap bitmap, float x, float y, Canvas canvas, Paint paint) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}

	public static int getBitmapWidth(Bitmap bitmap) {
		return bitmap == null ? 0 : bitmap.getWidth();
	}

	public static int getBitmapHight(Bitmap bitmap) {
		return bitmap == null ? 0 : bitmap.getHeight();
	}

	public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height) {
		// Only null and non-positive sizes return null; a crop rectangle outside the source still
		// throws from Bitmap.createBitmap.
		if (source == null || width <= 0 || height <= 0) {
			return null;
		}
		return Bitmap.createBitmap(source, x, y, width, height);
	}
}
