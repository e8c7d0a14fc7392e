package com.dorrafen.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The folder of the log files: one file a day, named yyyy-MM-dd.log.
 */
final class LogDirectory {

    private final File dir;

    LogDirectory(File dir) {
        this.dir = dir;
    }

    File currentFile() {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".log");
    }
}
