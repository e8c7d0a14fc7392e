/*
 * Plain stand-in for ShareSDK (cn.sharesdk), which no registry serves. A share platform has no
 * service behind it here: share() hands the title, text and link to Android's own share chooser
 * and reports the outcome to the listener (onComplete once the chooser opened, onError if it
 * could not).
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.getText(), params.getUrl() != null ? params.getUrl() : params.titleUrl}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            context.startActivity(Intent.createChooser(send, params.getTitle())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        // onComplete comes as soon as the chooser opens, with an empty result map, and onCancel is
        // never called; ShareSDK instead reports what the platform itself answered. Only title,
        // text and url or titleUrl reach the chooser here, and the image, comment and site fields
        // are never sent.
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        String titleUrl;
        String comment;
        String site;
        String siteUrl;

        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setTitle(String title) { this.title = title; }
        public String getTitle() { return title; }
        public void setText(String text) { this.text = text; }
        public String getText() { return text; }
        public void setUrl(String url) { this.url = url; }
        public String getUrl() { return url; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public void setComment(String comment) { this.comment = comment; }
        public void setSite(String site) { this.site = site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    }
}
