/*
 * Wraps the Universal Image Loader singleton so screens can show network, local-file and
 * placeholder-backed images with one call. A single eagerly created instance builds default
 * display options. Their loading, empty and failure placeholder comes from application meta-data
 * when present, otherwise from a bundled drawable. Most display methods funnel into
 * displayImageResolved or displayImageAwareFull, which make relative paths absolute through
 * ApiEndpoints and pass the request to the library, swallowing exceptions. Most calls attach a
 * fresh ScaleTypeListener, which switches the view to CENTER_INSIDE while loading and restores its
 * own scale type when the image arrives.
 */
package com.velbelix.agricul.cache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiClient;
import com.velbelix.agricul.api.ApiEndpoints;
import com.velbelix.agricul.base.AppHolder;
import com.velbelix.agricul.utils.CollectionUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

import org.xutils.image.ImageOptions;

/**
 * 描述：图片加载类
 */
public class ImageLoader extends AppHolder {
    private ImageLoaderConfiguration loaderConfig;
    private ImageOptions imageOptions;
    /**
     * Options used by every method that takes no options argument; they are built once in the
     * constructor.
     */
    private DisplayImageOptions defaultOptions;

    /**
     * Placeholder id read from meta-data; 0 selects the bundled fallback drawable.
     */
    private int dataLoadResId;
    private ApplicationInfo appInfo;

    public static ImageLoader getInstance(){
        return instance;
    }
    /**
     * Created during class initialisation, so the constructor, including its getApp() calls, runs
     * when the class is first used.
     */
    private static ImageLoader instance = new ImageLoader();

    /**
     * Placeholder shared by displayDefaultImage, displayLoadingImage and displayPlaceholderImage,
     * which therefore behave identically.
     */
    private static int loadingResId = R.drawable.data_loading;

    public void release() {

    }

    public ImageLoader(){
        try {
            // Bundle.getInt returns 0 when the "com.agricul.dataload" key is absent.
            appInfo = getApp().getPackageManager().getApplicationInfo(getApp().getPackageName(), PackageManager.GET_META_DATA);
            dataLoadResId = appInfo.metaData.getInt("com.agricul.dataload");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The two branches differ only in the placeholder id. Both decode as RGB_565 with EXACTLY
        // scaling, honour EXIF orientation, and cache in memory and on disk.
        if(dataLoadResId != 0){
            defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(dataLoadResId)
                    .showImageForEmptyUri(dataLoadResId)
                    .showImageOnFail(dataLoadResId)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
                    .build();
        }else {
            defaultOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.data_loading)
                    .showImageForEmptyUri(R.drawable.data_loading)
                    .showImageOnFail(R.drawable.data_loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
                    .build();
        }
        // Turns off the library's logging globally, not only for calls from this wrapper.
        L.disableLogging();
    }

    /**
     * 带监听显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayImage(ImageView imageView,String url){
        // A new listener is made per call because ScaleTypeListener keeps the saved scale type of
        // the one view it handles.
        displayImageResolved(imageView,url,defaultOptions,new ScaleTypeListener());
    }

    /**
     * 带监听显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayImageAware(ImageView imageView,String url){
        // Passes the view through an ImageViewAware wrapper; see displayImageAwareFull for the
        // path rules and the wrapper flag.
        displayImageAwareFull(imageView,url,defaultOptions,new ScaleTypeListener());
    }

    /**
     * 不带监听显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayImageWithoutListener(ImageView imageView,String url){
        // With no listener, the view's scale type is never switched to CENTER_INSIDE while
        // loading.
        displayImageAwareFull(imageView,url,defaultOptions,null);
    }

    /**
     * 带自定义缓存策略和监听显示网络图片
     * @param imageView 需显示到指定imageView
     * @param options 缓存策略
     * @param url
     */
    public <T extends View> void displayImageWithOptionsReversed(ImageView imageView,DisplayImageOptions options,String url){
        // Same as displayImageWithOptions with the arguments in a different order. The given
        // options replace the defaults completely, including the placeholders.
        displayImageResolved(imageView,url,options,new ScaleTypeListener());
    }

    /**
     * 带有默认图片资源的网络图片显示
     * @param imageView 需显示到指定imageView
     * @param url
     * @param resId 图片资源Id
     */
    public <T extends View> void displayImageWithResId(ImageView imageView,String url,@DrawableRes int resId){
        // Builds fresh options on every call, matching the defaults except that resId is the
        // placeholder for loading, empty URL and failure.
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
                .build();

        displayImageWithOptions(imageView,url,option);

    }

    /**
     * 带自定义缓存策略的网络图片显示
     * @param imageView 需显示到指定imageView
     * @param url
     * @param options 缓存策略
     */
    public <T extends View> void displayImageWithOptions(ImageView imageView,String url,@NonNull DisplayImageOptions options){
        displayImageResolved(imageView,url,options,new ScaleTypeListener());
    }

    /**
     * 自定义监听显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     * @param listener 自定义回调监听
     */
    public <T extends View> void displayImageWithListener(ImageView imageView,String url,@Nullable SimpleImageLoadingListener listener){
        displayImageResolved(imageView,url,defaultOptions,listener);
    }

    /**
     * 无默认占位显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayImageIfValid(ImageView imageView,String url){
        // Only URLs accepted by CollectionUtils.isNotBlank are shown, and they are not resolved
        // against the API. Others leave the view untouched. The library's own default options
        // apply.
        if (CollectionUtils.isNotBlank(url)) {
            try {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 基本显示网络图片方法，自定义缓存策略和监听
     * @param imageView 需显示到指定imageView
     * @param url
     * @param options 缓存策略
     * @param listener 自定义回调监听
     */
    public <T extends View> void displayImageResolved(ImageView imageView,String url,@Nullable DisplayImageOptions options,@Nullable SimpleImageLoadingListener listener){
        // A url containing none of "http", "sdcard", "assets" or "file:" anywhere in it is made
        // absolute with ApiEndpoints.buildApiUrl. Matches may occur at any position, not only at
        // the start. A null url skips this step.
        if(url != null && url.indexOf("http") <=-1 && url.indexOf("sdcard") <=-1 && url.indexOf("assets") <=-1  && url.indexOf("file:") <=-1){
            url = ApiEndpoints.buildApiUrl(url);
        }

        try {
            // Null options make the library fall back to its configured default display options.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options, listener);//图片管理类
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 基本显示网络图片方法，自定义缓存策略和监听
     * @param imageView 需显示到指定imageView
     * @param url
     * @param options 缓存策略
     * @param listener 自定义回调监听
     */
    public <T extends View> void displayImageAwareFull(ImageView imageView,String url,@Nullable DisplayImageOptions options,@Nullable SimpleImageLoadingListener listener){

        // A null url leaves httpIndex at 0, which short-circuits the condition below, so no
        // indexOf runs on null. Otherwise the same substring rules as in displayImageResolved
        // apply.
        int httpIndex = 0;
        if(url != null)
            httpIndex = url.indexOf("http");

        if(httpIndex <=-1 && url.indexOf("sdcard") <=-1 && url.indexOf("assets") <=-1  && url.indexOf("file:") <=-1 ){
            url = ApiEndpoints.buildApiUrl(url);
        }

        try {
            // false turns off the wrapper's check of the view's actual measured size when the
            // library sizes the decode.
            ImageViewAware awareView = new ImageViewAware(imageView, false);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, awareView, options, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 默认显示网络图片方法
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayDefaultImage(ImageView imageView,String url){
        displayImageWithResId(imageView,url,loadingResId);
    }

    /**
     * 默认加载显示网络图片方法
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayLoadingImage(ImageView imageView,String url){
        displayImageWithResId(imageView,url,loadingResId);
    }

    /**
     * 默认占位显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     */
    public <T extends View> void displayPlaceholderImage(ImageView imageView,String url){
        displayImageWithResId(imageView,url,loadingResId);
    }

    /**
     * 带有默认图片资源的网络图片显示
     * @param imageView 需显示到指定imageView
     * @param url
     * @param resId 图片资源Id
     */
    public <T extends View> void displayImageWithRes(ImageView imageView,String url,int resId){
        displayImageWithResId(imageView,url,resId);
    }

    /**
     * defaultOptions的自定义监听显示网络图片
     * @param imageView 需显示到指定imageView
     * @param url
     * @param listener 自定义回调监听
     */
    public <T extends View> void displayImageWithDefaultListener(ImageView imageView,String url,@Nullable SimpleImageLoadingListener listener){
        displayImageResolved(imageView,url,defaultOptions,listener);
    }

    /**
     * 清除缓存
     */
    public void clearCache(){
        // Empties both library caches, affecting every image loaded through the library.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
    }

    /**
     * Bitmap转换成Drawable
     * @param bitmap
     * @param context
     * @return
     */
    public  Drawable toDrawable(Bitmap bitmap, Context context) {
        // Using the context's resources lets the drawable take the display density from them.
        return new BitmapDrawable(context.getResources(), bitmap);
    }



    public <T extends View> void displayLocalFile(ImageView imageView, String path) {
        // Plain concatenation with ApiClient.FILE_PATH, with no separator inserted. A missing file
        // is skipped and the view keeps what it shows.
        final String fileName = ApiClient.FILE_PATH + path;
        if(new File(fileName).exists()){
            // The file scheme wrap puts "file:" in the string, so displayImageResolved does not
            // rewrite it as an API URL.
            displayImage(imageView, ImageDownloader.Scheme.FILE.wrap(fileName));
        }
    }

    /**
     * ImageLoader的监听类，处理ScaleTypes
     */
    class ScaleTypeListener extends SimpleImageLoadingListener{
        /**
         * Holds the view's own scale type between the start and completion callbacks.
         */
        private ImageView.ScaleType scaleType;

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            super.onLoadingStarted(imageUri, view);
            if(view instanceof ImageView){
                ImageView imageView = (ImageView) view;
                // 设置图片完整显示，无论是否拉伸
                scaleType = imageView.getScaleType();
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            super.onLoadingComplete(imageUri, view, loadedImage);
            if(view instanceof ImageView){
                ImageView imageView = (ImageView) view;
                // Only completion restores the saved scale type. The cancel and failure callbacks
                // below just delegate, so after them the view keeps CENTER_INSIDE.
                imageView.setScaleType(scaleType);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
        }
    }
}
