/*
 * Decides whether the device looks rooted by finding an su file in one of two system directories
 * and checking its permission string with ls.
 */
package com.dorrafen.superpayment.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellRootUtil {

    /**
     * Checks whether an su binary exists in a system path and is executable.
     */
    public static boolean isRooted() {
        // Checks /system/bin/su first and tries /system/xbin/su only if the first check fails.
        return (new File("/system/bin/su").exists() && checkSuBinary("/system/bin/su")) || (new File("/system/xbin/su").exists() && checkSuBinary("/system/xbin/su"));
    }

    private static boolean checkSuBinary(String path) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + path);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            // E.g. "-rwsr-xr-x" has 's' at index 3 and counts, while "-rw-r--r--" has '-' and does
            // not. A line shorter than 4 characters, no output, or an IOException gives false.
            if (str != null && str.length() >= 4) {
                // owner execute / setuid flag of the permission string
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x') {
                    return true;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The ls process is destroyed whether or not the check succeeded.
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }
}
