/*
 * Static helpers for a photo pipeline: revitionImage decodes a file at reduced size,
 * rotateBitmapByDegree turns the result upright using EXIF data, and cacheBitmap writes a bitmap
 * as JPEG. Callers chain them in that order.
 */
package com.melrotra.erp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取、缩放、旋转和保存
 */
public class BitmapUtils {

	/**
	 * Decodes at full size and returns null when the file cannot be decoded.
	 */
	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static Bitmap getLoacalBitmap(String path) {
		return decodeFile(path);
	}

	/**
	 * 按2的倍数缩小读取，使长边不超过maxSize
	 */
	public static Bitmap revitionImage(String path, int maxSize) throws IOException {
		// A missing path is reported as IOException, which callers can tell apart from an
		// undecodable file.
		if (!new File(path).isFile()) {
			throw new IOException("no file: " + path);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds only the size is read and no pixels are allocated.
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample size doubles until both sides fit. For example, 3000x2000 with maxSize 1024
		// gives 2 (1500 is still too big) and then 4, so the image is read at 750x500. An
		// undecodable file reports sizes of -1, which leaves sample at 1, and the final decode
		// then returns null.
		while (options.outWidth / sample > maxSize || options.outHeight / sample > maxSize) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 按照片EXIF中的方向转正
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, String path) {
		if (bitmap == null) {
			return null;
		}
		// An unreadable EXIF block, or any other orientation value such as a mirrored one, leaves
		// degree at 0.
		int degree = 0;
		try {
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				degree = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				degree = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				degree = 270;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (degree == 0) {
			// With no rotation the same bitmap object is returned; otherwise a new rotated copy is
			// made, with width and height swapped for 90 and 270.
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 以JPEG保存到指定路径；先写到临时文件，写完整后才改名，写不成时指定路径上的文件不变
	 */
	public static void cacheBitmap(String path, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		File part = new File(path + ".part");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(part);
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
				// Closing before the rename ensures the JPEG bytes are fully written by the time
				// the file appears under its final name.
				out.close();
				part.renameTo(file);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
