package com.velbelix.agricul.bean.normal;

import java.util.Map;

/**
 * An image captcha: the images by key, the key of this captcha and its text.
 */
public class ImageAuthBean {
    private Map<String,String> images;
    private String key;
    private String codeText;

    public Map<String,String> getImages() {
        return images;
    }

    public String getKey() {
        return key;
    }

    public String getCodeText() {
        return codeText;
    }
}
