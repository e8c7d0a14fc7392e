package com.velbelix.agricul.config;

/**
 * Preference keys the home tab stores the link and alt text of a menu entry's type-1 ad under.
 */
public class Constants {
    public static class Config {
        public static final String CATEGORY_LINK = "config_category_link";
        public static final String CATEGORY_ALT = "config_category_alt";
        public static final String NONG_LINK = "config_nong_link";
        public static final String NONG_ALT = "config_nong_alt";
        public static final String HOT_LINK = "config_hot_link";
        public static final String HOT_ALT = "config_hot_alt";
    }
}
