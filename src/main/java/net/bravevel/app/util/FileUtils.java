/*
 * Each call resolves a folder under the external storage root and creates it if it does not exist.
 */
package net.bravevel.app.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on the external storage.
 */
public class FileUtils {

    public static File getSaveFolder(String folderName) {
        File file = new File(Environment.getExternalStorageDirectory(), folderName);
        // Creation is attempted on every call, and an existing folder is fine.
        file.mkdirs();
        return file;
    }

    public static String getSavePath(String folderName) {
        return getSaveFolder(folderName).getAbsolutePath();
    }

    /**
     * folderPath is relative to the external storage root.
     */
    public static File getSaveFile(String folderPath, String fileName) {
        return new File(getSaveFolder(folderPath), fileName);
    }
}
