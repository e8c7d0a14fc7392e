package com.velbelix.agricul.bean.normal.uc;

import java.util.List;

/**
 * A module of learning videos.
 */
public class Uc_LearnVideo {
    private String module;
    private String pwd;
    private List<String> videls;

    public String getModule() {
        return module;
    }

    public String getPwd() {
        return pwd;
    }

    public List<String> getVidels() {
        return videls;
    }
}
