/*
 * Each read loads the whole properties file. Each write loads it, changes it and stores the whole
 * file back, under the instance lock for the single read and the single store.
 */
package net.bravevel.app;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * App properties kept in a private file.
 */
public class AppConfig {

    private static final String APP_CONFIG = "config";
    private static AppConfig appConfig;
    private Context mContext;

    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        // The application context is stored again on every call, so the singleton never holds an
        // Activity.
        appConfig.mContext = context.getApplicationContext();
        return appConfig;
    }

    private File getFile() {
        // The file is named "config" and sits in the private folder that getDir names
        // "app_config".
        return new File(mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE), APP_CONFIG);
    }

    /**
     * Returns an empty set when the file does not exist yet. A read error is only printed, and the
     * properties loaded so far are returned.
     */
    public synchronized Properties get() {
        Properties props = new Properties();
        File file = getFile();
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return props;
    }

    public String get(String key) {
        return get().getProperty(key);
    }

    private synchronized void save(Properties props) {
        try (FileOutputStream out = new FileOutputStream(getFile())) {
            props.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keys in ps overwrite existing ones, and all other stored keys are kept.
     */
    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        save(props);
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        save(props);
    }

    /**
     * Keys that are not present are ignored, but the file is still rewritten.
     */
    public void remove(String... keys) {
        Properties props = get();
        for (String key : keys) {
            props.remove(key);
        }
        save(props);
    }
}
