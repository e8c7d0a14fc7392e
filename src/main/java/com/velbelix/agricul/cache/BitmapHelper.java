/*
 * Static helpers that decode images at reduced size, rotate them by their EXIF orientation, scale
 * them, and re-encode them to files or under a byte limit. Decoding takes two passes. A
 * bounds-only decode fills BitmapFactory.Options, calculateInSampleSize turns those dimensions
 * into a sample factor, and a second decode uses that factor; the file, byte-array and resource
 * decoders all follow this order. compressBitmap chains decodeSampledFile, readExifRotation and
 * rotateBitmap, then writes a JPEG into an "Image" folder under the app cache directory. Several
 * methods catch their exceptions and hand back the input bitmap, null or a path instead of
 * throwing.
 */
package com.velbelix.agricul.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.velbelix.agricul.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

/**
 * 位图处理类
 */
public class BitmapHelper {



    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270 for the three pure rotation values.
     * Every other value yields 0, including the mirrored orientations and a missing tag, which
     * reads as ORIENTATION_NORMAL. A file that cannot be read is logged and also yields 0.
     */
    public static final int readExifRotation(String filename) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(filename);
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * 图片旋转
     * @param bitmap
     * @param degress
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap,int degress){
        // A null bitmap is returned as is. Otherwise a new bitmap is built through a rotation
        // matrix with filtering on. For 90 or 270 degrees the width and height swap, so 400x300
        // becomes 300x400.
        if(bitmap != null){
            Matrix m = new Matrix();
            m.postRotate(degress);
            bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }


    /**
     * 计算采样
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Reads the dimensions left behind by a bounds-only decode, so options must come from such
        // a pass.
        final int height = options.outHeight;
        final int width = options.outWidth; //得到图片的宽，高
        int inSampleSize = 1;

        // A requested side of 0 means no limit and keeps full size; this check also avoids
        // dividing by zero below.
        if (reqWidth == 0 || reqHeight == 0) return inSampleSize;

        if (height > reqHeight || width > reqWidth) {

            // Each side's ratio is rounded to the nearest integer and the smaller ratio wins, so
            // at least one side stays about as large as requested. For 4000x3000 against
            // 1000x1000, the width ratio is 4 and the height ratio is 3, so the result is 3.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 解码文件
     *
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static final Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: decodeFile only fills outWidth and outHeight and returns no pixels. The same
        // Options object is reused so the sample size can see those values.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);


        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared before the second pass, or that pass would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 位图压缩
     *
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static final String compressBitmap(Context context,String filePath, int reqWidth, int reqHeight,boolean isDeleteOld) {
        Bitmap bitmap = decodeSampledFile(filePath, reqWidth, reqHeight);
        File file = new File(filePath);
        // The output keeps the source file's name inside the cache image folder, so two sources
        // with the same name write to the same compressed path.
        String compressFilePath = getImageCacheDir(context) + file.getName();

        int rotation = readExifRotation(filePath);

        // Any failure in this block, including a null bitmap from decoding, is only logged. The
        // computed path is returned either way, and the isDeleteOld branch is skipped.
        try {
            if(rotation != 0){
                bitmap = rotateBitmap(bitmap,rotation);
            }

            File newFile = new File(compressFilePath);
            FileOutputStream fos = new FileOutputStream(newFile);
            try {
                // JPEG at quality 60. The rotation is already applied to the pixels, so the
                // written file holds the upright image.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            } finally {
                fos.close();
            }
            if(isDeleteOld){
                // The original is deleted once the compressed copy has been written.
                file.delete();
            }
        } catch (Exception e) {
            Logger.logInfo("BitmapHelper-->compressBitmap", e.getMessage() + "");
        }
        return compressFilePath;
    }

    /**
     * 解码流
     *
     * @param is
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    @Deprecated
    public static final Bitmap decodeSampledStreamWithRecycle(InputStream is, int reqWidth, int reqHeight, boolean recycle) {
        // Decodes the whole stream at full size and only then scales it. In scaleBitmapWithRecycle
        // the recycle flag selects uniform or per-axis scaling.
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        return scaleBitmapWithRecycle(bitmap, reqWidth, reqHeight, recycle);
    }

    public static final Bitmap decodeSampledStream(InputStream inputStream, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;

        try {


            //将图片数据加入到ByteArrayOutputStream
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // The stream is copied fully into memory because the two-pass decode reads the data
            // twice, which a one-shot stream cannot provide.
            ReadableByteChannel channel = Channels.newChannel(inputStream);
            ByteBuffer byteBuffer = ByteBuffer.allocate(1024);
            while (channel.read(byteBuffer) != -1) {
                // flip switches the buffer from filling to draining, and clear readies it for the
                // next read.
                byteBuffer.flip();
                while (byteBuffer.hasRemaining()) {
                    outStream.write(byteBuffer.get());
                }
                byteBuffer.clear();
            }

            bitmap = decodeSampledByteArray(outStream.toByteArray(), reqWidth, reqHeight);

            // The caller's stream is closed here on success. On an exception null is returned
            // before these closes run.
            inputStream.close();
            channel.close();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    public static final Bitmap decodeSampledByteArray(byte[] data, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same two-pass decode as decodeSampledFile, over the whole array.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 缩放位图
     *
     * @param bitmap
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    @Deprecated
    public static final Bitmap scaleBitmapWithRecycle(Bitmap bitmap, int reqWidth, int reqHeight, boolean recycle) {
        float scaleWidth, scaleHeight;

        // Scales only when both requested sides are non-zero and the bitmap exceeds either one;
        // otherwise the same instance comes back. Ratios are truncated to four decimals. Example:
        // 800x200 into 400x400 gives a=0.5 and b=2.0. With recycle true both axes use 0.5, giving
        // 400x100. With recycle false each axis uses its own ratio, giving 400x400 with the height
        // doubled.
        if (bitmap != null && reqWidth != 0 && reqHeight != 0
                && (bitmap.getWidth() > reqWidth || bitmap.getHeight() > reqHeight)) {

            BigDecimal x = new BigDecimal(reqWidth);
            BigDecimal y = new BigDecimal(bitmap.getWidth());

            float a = x.divide(y, 4, BigDecimal.ROUND_DOWN).floatValue();

            x = new BigDecimal(reqHeight);
            y = new BigDecimal(bitmap.getHeight());

            float b = x.divide(y, 4, BigDecimal.ROUND_DOWN).floatValue();

            if (recycle) {
                scaleWidth = a < b ? a : b;
                scaleHeight = scaleWidth;
            } else {
                scaleWidth = a;
                scaleHeight = b;
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    /**
     * 重采样
     *
     * @param bitmap
     * @param maxSizeOri
     * @param reqHeight
     * @return
     */
    public static final Bitmap resampleBitmap(Bitmap bitmap, int maxSizeOri, int reqHeight) {

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Round-trips through lossless PNG so an in-memory bitmap can go through the two-pass
            // byte-array decode; maxSizeOri acts as the requested width.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bitmap = decodeSampledByteArray(stream.toByteArray(), maxSizeOri, reqHeight);
            stream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 按指定大小解析资源
     *
     * @param res
     * @param resId
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    @Deprecated
    public static final Bitmap decodeSampledResourceWithRecycle(Resources res, int resId, int reqWidth, int reqHeight, boolean recycle) {

        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        return scaleBitmapWithRecycle(bitmap, reqWidth, reqHeight, recycle);
    }

    public static final Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 压缩至指定尺寸
     *
     * @param bitmap
     * @param maxSize 字节
     * @return
     */
    public static final Bitmap compressToMaxSize(Bitmap bitmap, long maxSize) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // Starts from PNG. While the bytes exceed maxSize, it re-encodes as JPEG at quality
            // 90, 80 and so on down to 0, stopping at the first that fits.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            // PNG 忽略质量参数，逐步降低质量时使用 JPEG，质量不能小于 0
            int options = 90;
            // If even quality 0 is too large, the loop ends after that attempt and the oversized
            // bytes are still decoded.
            while (stream.toByteArray().length > maxSize && options >= 0) {
                stream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream);
                options -= 10;
            }

            byte[] bytes = stream.toByteArray();
            // The limit applies to the encoded bytes only; the decoded bitmap has the same pixel
            // dimensions as the input.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            stream.close();

        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    public static final BitmapFactory.Options getImageBounds(String filePath) {
        // Bounds-only decode: the returned options carry the image dimensions without allocating a
        // bitmap.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options;
    }


    private static String getImageCacheDir(Context ctx) {
        // The path ends with a separator so callers can append a file name directly.
        String dirPath = ctx.getCacheDir() + File.separator + "Image" + File.separator;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }
}
