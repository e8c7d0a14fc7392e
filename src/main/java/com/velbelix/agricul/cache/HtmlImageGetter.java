/*
 * Supplies drawables for images in HTML shown in a TextView, caching each download as a file under
 * a folder named by the app package on external storage. getDrawable returns a cached file scaled
 * to screen width when one exists. Otherwise it returns a transparent placeholder wrapped in
 * ScaledDrawable and starts an ImageDownloadTask. The task downloads the image, saves it when a
 * cache path was allowed, and swaps the result into the placeholder. loadedCount, shared by both
 * paths, is compared with an estimated image count; when it is reached, the TextView's text is set
 * again.
 */
package com.velbelix.agricul.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.utils.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HtmlImageGetter implements Html.ImageGetter {

	/**
	 * Starts at 1 and rises by one for each cache hit and each finished download.
	 */
	private int loadedCount = 1;

	private Context context;
	private int totalImages;
	private TextView textView;
	private boolean finished = false;

	public HtmlImageGetter(Context context, final TextView textView, String html) {
		this.context = context;
		this.textView = textView;
		// The image count is estimated by splitting on "img". For example, text with one "img" in
		// its middle splits into 2 pieces, which loadedCount reaches after one load because it
		// starts at 1.
		totalImages = html.split("img").length;
	}

	@Override
	public Drawable getDrawable(String url) {
		String sdCardPath = Environment.getExternalStorageDirectory().toString();
		String fileNames[] = url.split("\\.");
		String fileSuffix = fileNames[fileNames.length - 1];
		// /sdcard/package/imageUrl.png
		String filePath = sdCardPath + "/" + context.getPackageName() + "/" + url + "." + fileSuffix;
		Drawable drawable;
		File file = new File(filePath);
		File baseDir = new File(sdCardPath + "/" + context.getPackageName());
		// A path that resolves outside the package folder, for example through "..", gets no cache
		// path. That image is still loaded but never written to disk.
		String cachePath = isInsideDir(baseDir, file) ? filePath : null;
		if (cachePath != null && file.exists() && (drawable = Drawable.createFromPath(filePath)) != null) {
			// Keeps the aspect ratio. A 200x100 image on a screen 1080 pixels wide gets bounds of
			// 1080 by 540.
			double imgRatio = drawable.getIntrinsicHeight() / (double) (drawable.getIntrinsicWidth());
			drawable.setBounds(0, 0, ScreenUtils.getScreenWidth(context), (int) (imgRatio * ScreenUtils.getScreenWidth(context)));
			loadedCount++;
			Log.i("BAG", "currentTimes" + loadedCount + ",loadTimes" + totalImages);
		} else {
			Resources resources = context.getResources();
			// The placeholder is returned at once, and the download task later replaces what it
			// draws.
			drawable = new ScaledDrawable(resources.getDrawable(R.drawable.bg_transparent));
			new ImageDownloadTask((ScaledDrawable) drawable).execute(cachePath, url);
		}

		return drawable;
	}

	/**
	 * Compares canonical paths, which resolves ".." and symlinks. Appending the separator stops a
	 * sibling folder such as "pkg2" from matching "pkg". Any IOException counts as outside.
	 */
	private static boolean isInsideDir(File baseDir, File file) {
		try {
			String basePath = baseDir.getCanonicalPath();
			return file.getCanonicalPath().startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Sits in the TextView in place of an image and draws whichever drawable setupBounds last
	 * received, so its content can change without replacing the span.
	 */
	public class ScaledDrawable extends BitmapDrawable {
		private Drawable image;

		public ScaledDrawable(Drawable image) {
			setupBounds(image);
		}

		/**
		 * Both the inner drawable and this wrapper get the screen width and the inner drawable's
		 * aspect ratio. This lets the wrapper's height follow the newly loaded image.
		 */
		private void setupBounds(Drawable drawable) {
			this.image = drawable;
			double imgRatio = image.getIntrinsicHeight() / (double) image.getIntrinsicWidth();
			image.setBounds(0, 0, ScreenUtils.getScreenWidth(context), (int) (imgRatio * ScreenUtils.getScreenWidth(context)));
			this.setBounds(0, 0, ScreenUtils.getScreenWidth(context), (int) (imgRatio * ScreenUtils.getScreenWidth(context)));

		}

		@Override
		public void draw(Canvas canvas) {
			image.draw(canvas); // render the scaled image
		}

	}

	/**
	 * 通过url异步加载图片，加载后替换drawable,并刷新textview
	 *
	 */
	private class ImageDownloadTask extends AsyncTask<String, Object, Drawable> {
		private ScaledDrawable drawable;

		public ImageDownloadTask(ScaledDrawable drawable) {
			this.drawable = drawable;
		}

		@Override
		protected Drawable doInBackground(String... strings) {
			String filePath = strings[0];
			String url = strings[1];

			return downloadImage(filePath, url);
		}

		/**
		 * Falls back to the placeholder when the request or buffering throws. With no cache path,
		 * the image is decoded straight from the stream. Otherwise it is first written to the file
		 * and then decoded from that file.
		 */
		protected Drawable downloadImage(String filePath, String url) {
			InputStream is = null;
			Drawable ret;
			try {
				final HttpGet getRequest = new HttpGet(url);
				HttpResponse response = new DefaultHttpClient().execute(getRequest);

				final HttpEntity entity = response.getEntity();
				BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);
				is = bufferedEntity.getContent();

			} catch (Exception e) {
			}

			if (null == is) {
				ret = this.drawable;
			} else if (null == filePath) {
				try {
					ret = Drawable.createFromStream(is, url);
				} catch (Exception e) {
					ret = this.drawable;
				}
			} else {
				try {
					File file = new File(filePath);
					String parentPath = file.getParent();
					File parent = new File(parentPath);
					if (!parent.exists()) {
						parent.mkdirs();
					}
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);
					try {
						byte[] buf = new byte[1024 * 4];
						int len;
						while (-1 != (len = is.read(buf))) {
							fos.write(buf, 0, len);
						}
						fos.flush();
					} finally {
						fos.close();
					}
					// createFromPath can return null for data it cannot decode. onImageLoaded then
					// skips both the swap and the completion check, though the count still rises.
					ret = Drawable.createFromPath(filePath);
				} catch (Exception e) {
					ret = this.drawable;
				}
			}

			return ret;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			onImageLoaded(result);
		}

		protected void onImageLoaded(Drawable result) {
			super.onPostExecute(result);

			loadedCount++;

			if (null != result) {

				// Getting the placeholder itself back means loading failed, so its content is left
				// as it is.
				if (result != this.drawable) {
					this.drawable.setupBounds(result);
				}

				Log.i("TAG", "currentTimes" + loadedCount + ",loadTimes" + totalImages);
				// finished limits the refresh to once. Setting the current text again makes the
				// TextView lay out its content anew with the updated drawable bounds.
				if (!finished && loadedCount >= totalImages) {
					finished = true;
					textView.setText(textView.getText());
				}
			}

		}

	}

}
