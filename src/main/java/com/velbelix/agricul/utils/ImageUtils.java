/*
 * Shrinks and saves bitmaps. compressImageFile decodes a file at a reduced sample size so it fits
 * roughly within 480 by 800, then passes the result to compressAndSave. compressAndSave lowers
 * JPEG quality until the data fits in about 100 KB or quality reaches 10, and writes the same path
 * through a temporary file. savePng and saveToGallery write PNG output; saveToGallery writes to
 * the external storage root and then broadcasts a media scan.
 */
package com.velbelix.agricul.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ImageUtils
 * 
 */
public class ImageUtils {

	/**
	 * compress and saving bitmap
	 * 
	
	 */
	public static void compressAndSave(Bitmap bitmap, File destFile) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.JPEG, 100, baos);
		int options = 100;
		// Because of integer division, anything under 101 KB counts as small enough: 103,000 bytes
		// gives 100 and ends the loop. Quality drops by 10 each pass and never goes below 10.
		while (baos.toByteArray().length / 1024 > 100 && options > 10) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			options -= 10;
			bitmap.compress(CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		}
		// Written beside the file first, so a failed write leaves destFile as it was
		File tempFile = new File(destFile.getPath() + ".tmp");
		try {
			FileOutputStream fos = new FileOutputStream(tempFile);
			try {
				fos.write(baos.toByteArray());
				fos.flush();
			} finally {
				fos.close();
			}
			// If the rename fails, the temporary file is removed and the failure is not reported
			// to the caller.
			if (!tempFile.renameTo(destFile)) {
				tempFile.delete();
			}
		} catch (Exception e) {
			tempFile.delete();
			e.printStackTrace();
		}
	}

	public static void compressImageFile(String srcFile) {
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
		// no pixels.
		newOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcFile, newOpts);// 此时返回bm为空

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 800f;// 这里设置高度为800f
		float ww = 480f;// 这里设置宽度为480f
		int be = 1;// be=1表示不缩放
		if (w >= h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			// The sample size is the truncated ratio on the longer side: a 2000x1000 image gives
			// 2000/480 = 4.16, so be is 4 and the decode is 500x250. The decoder rounds other
			// values down to a power of two.
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;// 设置缩放比例
		newOpts.inPreferredConfig = Config.ARGB_8888;
		// These two flags are ignored on Android 5.0 and later.
		newOpts.inPurgeable = true;
		newOpts.inInputShareable = true;
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		Bitmap bitmap = BitmapFactory.decodeFile(srcFile, newOpts);
		if (bitmap != null) {// 压缩好比例大小后再进行质量压缩
			// The JPEG data is written back to srcFile, replacing the original file whatever its
			// format was.
			compressAndSave(bitmap, new File(srcFile));
		}
	}

	/**
	 * this method save png bitmap
	 * 
	 * @param bitmap
	 * @param path
	 * @return
	 */
	public static boolean savePng(Bitmap bitmap, String path) {
		// true is returned only when writing, flushing and closing all complete without an
		// exception.
		boolean result = false;
		try {
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(path, false));
			try {
				bitmap.compress(CompressFormat.PNG, 100, bos);
				bos.flush();
			} finally {
				bos.close();
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static void saveToGallery(Context context, Bitmap bitmap,
			String path) {
		// 首先保存图片
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			String sdPath = "";
			if (Environment.getExternalStorageState().equalsIgnoreCase(
					Environment.MEDIA_MOUNTED)) {
				sdPath = Environment.getExternalStorageDirectory().getPath();
			} else {
				sdPath = "/mnt/sdcard";
			}
			// The leading slash is kept: "/x/y/pic.png" gives "/pic.png", which File(parent,
			// child) joins under the storage root. A path with no slash makes substring throw
			// StringIndexOutOfBoundsException.
			String fileName = path.substring(path.lastIndexOf("/"), path.length());

			File file = new File(sdPath + "", fileName);
			File appDir = new File(sdPath + "");
			if (!appDir.exists()) {
				appDir.mkdir();
			}
			try {
				appDir.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// An existing file with the same name is deleted first so the new PNG replaces it.
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(file);
				try {
					bitmap.compress(CompressFormat.PNG, 90, fos);
					fos.flush();
				} finally {
					fos.close();
				}

				// 最后通知图库更新
				Intent scanIntent = new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(file);
				scanIntent.setData(uri);
				// The broadcast asks the media scanner to index the new file so gallery apps can
				// list it.
				context.sendBroadcast(scanIntent);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
