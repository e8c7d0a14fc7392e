/*
 * Downloads an APK from a URL passed in the start intent, shows progress in an ongoing
 * notification, and opens the system installer when the download ends. onStartCommand posts the
 * notification and starts DownloadTask. The task's background thread writes the file to path and
 * updates the shared progress field, while its main-thread callbacks redraw the notification
 * through updateProgress and finally call installApk or post a failure notice. The cancel button
 * in the notification sends a broadcast that UpdateReceiver handles by setting downloadFlag to
 * stop the read loop, deleting the file and stopping the service. Every notification here uses id
 * 0.
 */
package com.velbelix.agricul.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.RemoteViews;

import com.velbelix.agricul.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkUpdateServices extends Service {
    /**
     * Stays empty unless a start intent carries the "fileurl" extra; an empty value makes
     * onStartCommand stop the service instead of downloading.
     */
    private String fileurl = "";
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Percent written by the download thread and read on the main thread by onProgressUpdate and
     * showNotification.
     */
    private int progress;
    /**
     * Held as fields so the finally block in doInBackground can close whichever streams were
     * opened before a failure.
     */
    private InputStream inputStream;
    private FileOutputStream fileOutputStream;
    private Button button;
    /**
     * Ends the read loop in doInBackground when set, either at end of stream or by UpdateReceiver
     * when the user cancels.
     */
    private boolean downloadFlag;
    /**
     * Last percent drawn in the notification; onProgressUpdate compares against it to skip
     * redraws.
     */
    private int lastProgress = 0;
    /**
     * Target folder "mall/apk" under external storage; doInBackground creates it if missing.
     */
    private String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "mall" + File.separator + "apk";
    // Resources are only available once the service is attached, so this is set in onCreate
    private String path;
    private UpdateReceiver receiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // path names the single file that doInBackground writes and that updateProgress,
        // installApk and UpdateReceiver open or delete.
        path = dir + File.separator + getString(R.string.app_name) + ".apk";
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        receiver = new UpdateReceiver();
        IntentFilter filter = new IntentFilter();
        // This action string must match the one the cancel button's PendingIntent broadcasts in
        // showNotification, or cancel taps never reach the receiver.
        filter.addAction(" com.velbelix.agricul.UpdateReceiver");
        this.registerReceiver(this.receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a service restart, keeps whatever fileurl this instance already
        // holds.
        if (intent != null) {
            if (intent.hasExtra("fileurl")) {
                fileurl = intent.getStringExtra("fileurl");
            }
        }
        // Each start resets the counter, posts a fresh notification and launches another
        // DownloadTask.
        progress = 0;
        if (!fileurl.equals("")) {

            showNotification();
            new DownloadTask().execute(fileurl);
        } else {
            this.stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void showNotification() {
        // Builds the custom notification view at the current progress, e.g. "0%" with an empty bar
        // right after a start.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_apk_update);
        contentView.setTextViewText(R.id.schedule_apk_update, progress + "%");
        contentView.setProgressBar(R.id.progressbar_apk_update, 100, progress, false);
        Intent buttonIntent = new Intent(" com.velbelix.agricul.UpdateReceiver");
        // Tapping the cancel view fires this broadcast, which UpdateReceiver handles.
        PendingIntent intentPending = PendingIntent.getBroadcast(getApplicationContext(), 0, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        contentView.setOnClickPendingIntent(R.id.cancel_apk_update, intentPending);
        // The content intent wraps an Intent with no action or component until updateProgress
        // replaces it at 100%.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new Notification(R.drawable.download_icon,
                "新农宝掌柜更新", System.currentTimeMillis());
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.contentView = contentView;
        notification.contentIntent = pendingIntent;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // Id 0 is shared with updateProgress, the failure notice, UpdateReceiver and onDestroy, so
        // each of them replaces or removes this same notification.
        notificationManager.notify(0, notification);
    }

    public void updateProgress(int progress) {
        // Below 100 only the text and bar change on the existing views, so the notification from
        // showNotification must already exist.
        if (progress < 100) {
            RemoteViews contentView = notification.contentView;
            contentView.setTextViewText(R.id.schedule_apk_update, progress + "%");
            contentView.setProgressBar(R.id.progressbar_apk_update, 100, progress, false);
            notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationManager.notify(0, notification);
        } else {
            // At 100 the notification becomes dismissible on tap, and tapping it opens path with
            // the package-archive MIME type, handing the file to the installer.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            RemoteViews contentView = notification.contentView;
            contentView.setTextViewText(R.id.schedule_apk_update, "下载完成");
            contentView.setProgressBar(R.id.progressbar_apk_update, 100, 100, false);
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("file://" + new File(path).toString());
            notificationIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationManager.notify(0, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Both steps share one try, so if unregistering throws, the notification is left in place.
        try {
            unregisterReceiver(receiver);
            notificationManager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void installApk() {
        File apkFile = new File(path);
        // With no file, for example after UpdateReceiver deleted it, this returns without stopping
        // the service.
        if (!apkFile.exists()) {
            return;
        }
        // Both branches open the same file URI with the package-archive MIME type; NEW_TASK is
        // needed because a Service has no activity task to start into.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uriForFile = Uri.fromFile(apkFile);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.parse("file://" + apkFile.toString());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        }

        // Stopping the service runs onDestroy, which unregisters the receiver and removes
        // notification 0.
        ApkUpdateServices.this.stopSelf();
    }

    class DownloadTask extends AsyncTask<String, Integer, String> {
        private int len;

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                // Asking for identity encoding keeps the body uncompressed so its byte count can
                // be compared with Content-Length.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.connect();
                // Kept as float so downloadSize / filesize is not cut to 0 by integer division;
                // e.g. 1024 of 2048 bytes gives 0.5 * 100 = 50. With no length header
                // getContentLength returns -1, so 1024 bytes give -102400, a percent
                // onProgressUpdate never draws.
                float filesize = urlConnection.getContentLength();
                inputStream = urlConnection.getInputStream();
                File downloadFilePath = new File(dir);
                if (!downloadFilePath.exists()) {
                    downloadFilePath.mkdirs();
                }
                File file = new File(path);
                // Removing an old copy means the installer never sees bytes left from an earlier
                // download.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int downloadSize = 0;
                while (true) {
                    // read returns -1 at end of stream; Math.max keeps that from lowering
                    // downloadSize, and the final pass still publishes the last percent before
                    // setting downloadFlag.
                    len = inputStream.read(buffer, 0, buffer.length);
                    downloadSize += Math.max(len, 0);
                    progress = (int) (downloadSize / filesize * 100);
                    publishProgress(progress);
                    if (len != -1)
                        fileOutputStream.write(buffer, 0, len);
                    else
                        downloadFlag = true;
                    // downloadFlag is also set by UpdateReceiver on the main thread, so a cancel
                    // ends the loop after the chunk currently being handled.
                    if (downloadFlag)
                        break;
                }
                fileOutputStream.close();
                inputStream.close();
                // The result string is matched in onPostExecute: "fail" posts the failure notice,
                // anything else installs.
                return "success";
            } catch (Exception e) {
                e.printStackTrace();
                return "fail";
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Ignores values and reads the shared progress field, redrawing only when it has risen
            // by at least one point: with lastProgress 41 a value of 41 is skipped and 42 is
            // drawn, which caps redraws at about one per percent.
            if (progress >= (lastProgress + 1)) {
                updateProgress(progress);
                lastProgress = progress;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equals("fail")) {
                // Replaces the progress notification under the same id 0 with a dismissible one
                // showing a failure text, then stops the service.
                notification = new Notification(R.drawable.download_icon, "下载失败", System.currentTimeMillis());
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                RemoteViews contentview = new RemoteViews(getPackageName(), R.layout.notification_apk_update);
                contentview.setTextViewText(R.id.schedule_apk_update, "下载失败");
                notification.contentView = contentview;
                notification.contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
                notificationManager.notify(0, notification);
                ApkUpdateServices.this.stopSelf();
            } else {
                // the package is whole and its file closed: installed once
                installApk();
            }
            super.onPostExecute(result);
        }
    }

    class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the cancel-button broadcast: the flag stops the download loop, and the
            // partly written file is removed before the service stops.
            downloadFlag = true;
            notificationManager.cancel(0);
            File apkFile = new File(path);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            ApkUpdateServices.this.stopSelf();
        }

    }

}
