/*
 * Describes one module of learning videos, with the module name, a pwd value and its list of Videl
 * entries, each a title and a vurl. Fields are only read here.
 */
package com.velbelix.agricul.bean.normal.uc;

import java.util.List;

/**
 * A module of learning videos.
 */
public class Uc_LearnVideo {
    private String module;
    private String pwd;
    private List<Videl> videls;

    public String getModule() {
        return module;
    }

    public String getPwd() {
        return pwd;
    }

    public List<Videl> getVidels() {
        return videls;
    }

    public static class Videl {
        private String title;
        private String vurl;

        public String getTitle() {
            return title;
        }

        public String getVurl() {
            return vurl;
        }
    }
}
