/*
 * Each public method picks one or more app folders and passes them to the shared recursive delete.
 */
package net.bravevel.app.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Deletes the files of the app's cache and data folders.
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        // The external cache is cleared only when external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    public static void cleanApplicationData(Context context) {
        cleanInternalCache(context);
        cleanExternalCache(context);
        deleteFilesByDirectory(context.getFilesDir());
        // This is the app's databases folder inside its private data directory.
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public static void cleanCustomCache(File dir) {
        deleteFilesByDirectory(dir);
    }

    /**
     * Only files are deleted, so the folder tree itself stays. A null path or a path that is not a
     * folder deletes nothing.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) deleteFilesByDirectory(item);
                else item.delete();
            }
        }
    }
}
