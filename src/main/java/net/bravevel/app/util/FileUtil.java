/*
 * getDirSize adds up bytes recursively, and formatFileSize turns a byte count into text with a
 * unit.
 */
package net.bravevel.app.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Folder sizes.
 */
public class FileUtil {

    public static long getDirSize(File dir) {
        // A null path or a path that is not a folder counts as 0.
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long size = 0;
        for (File file : dir.listFiles()) {
            size += file.isDirectory() ? getDirSize(file) : file.length();
        }
        return size;
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Steps are in units of 1024 with two decimals above bytes. For example, 1536 gives
        // "1.50KB" and 2621440 gives "2.50MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
