/*
 * Application subclass that, at process start, sets up the shared HTTP client with persistent
 * cookies, the global image loader, the login state and TalkingData analytics. Login details are
 * stored as "user.*" properties through AppConfig. saveUserInfo writes them, getLoginUser reads
 * them back, and cleanLoginInfo removes them. The static instance and the static loginItemTemp
 * make this state reachable without a Context. clearAppCache wipes image and file caches.
 * clearAllCache additionally signs out Wechat or QQ accounts and erases application data. The
 * first-start and image-loading flags go through the base class preferences instead of AppConfig.
 */
package net.bravevel.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.R;
import com.bellarix.app.base.BaseApplication;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.util.AppConstants;
import com.bellarix.app.util.StringUtils;

import java.io.File;
import java.util.Properties;
import java.util.UUID;

import net.bravevel.app.api.ApiHttpClient;
import net.bravevel.app.cache.DataCleanManager;
import net.bravevel.app.util.FileUtils;
import net.bravevel.app.util.TLog;

/**
 * Application-wide context.
 */
public class AppContext extends BaseApplication {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static AppContext instance;
    /**
     * Login snapshot taken in initLogin. cleanLoginInfo sets it back to null. clearAllCache reads
     * its login type to decide which third-party account to remove.
     */
    protected static LoginResultItem loginItemTemp;
    /**
     * In-memory login flag. initLogin and saveUserInfo set it to true, and cleanLoginInfo sets it
     * to false.
     */
    private boolean login;

    @Override
    public void onCreate() {
        super.onCreate();

        AppContext.instance = this;

        // Set before init because init passes TLog.DEBUG to the HTTP client's logging, so client
        // logging starts off.
        TLog.DEBUG = false;
        init();
        initImageLoader();

        // Runs after initImageLoader because initLogin may call clearAllCache. That method calls
        // ImageLoader.clearMemoryCache, which throws IllegalStateException if the loader is not
        // yet initialised.
        initLogin();

        // TalkingData statistics
        TCAgent.init(context());
        TCAgent.setReportUncaughtExceptions(true);
    }

    private void init() {
        // Set HttpClient
        AsyncHttpClient client = new AsyncHttpClient();
        // PersistentCookieStore keeps cookies in SharedPreferences, so the session survives app
        // restarts.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
        client.setCookieStore(myCookieStore);
        client.setLoggingEnabled(TLog.DEBUG);
        ApiHttpClient.setHttpClient(client);
        // Loads the cookie that ApiHttpClient reads for this context and sets it back on the
        // shared client.
        ApiHttpClient.setCookie(ApiHttpClient.getCookie(this));
    }

    private void initLogin() {
        loginItemTemp = getLoginUser();
        // getLoginUser always returns an object, so only its fields are checked. A stored login
        // needs both a nickname and a token. If either is null, the user counts as logged out.
        if (loginItemTemp.getNickName() != null && loginItemTemp.getToken() != null) {
            login = true;
        } else {
            // No stored login: wipe leftover data
            clearAllCache();
        }
    }

    private void initImageLoader() {
        File cacheDir = FileUtils.getSaveFolder(AppConstants.WY_IMAGE_DIR);

        ImageLoaderConfiguration.createDefault(getApplicationContext());

        // LIFO order loads the most recently requested images first. The disk cache has no size
        // limit and names files by the MD5 of their URI. One placeholder is shown while loading,
        // for an empty URI and on failure.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(
                        new UnlimitedDiskCache(cacheDir, null,
                                new Md5FileNameGenerator()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.produce_placeholder16_9)
                        .showImageForEmptyUri(R.drawable.produce_placeholder16_9)
                        .showImageOnFail(R.drawable.produce_placeholder16_9)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .considerExifParams(true)
                        .displayer(new SimpleBitmapDisplayer()).build());

        // Must run once before any displayImage call elsewhere in the app.
        ImageLoader.getInstance().init(config.build());

    }

    /**
     * Returns the application instance.
     *
     * @return
     */
    public static AppContext getInstance() {
        return instance;
    }

    public boolean containsProperty(String key) {
        Properties props = getProperties();
        return props.containsKey(key);
    }

    public void setProperties(Properties ps) {
        AppConfig.getAppConfig(this).set(ps);
    }

    public Properties getProperties() {
        return AppConfig.getAppConfig(this).get();
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    /**
     * Returns the installed package info, or an empty one if not found.
     *
     * @return
     */
    public PackageInfo getPackageInfo() {
        PackageInfo info = null;
        try {
            // Flags 0 request only the basic package fields.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // The result is never null. If the lookup fails, an empty PackageInfo is returned with
        // default field values.
        if (info == null)
            info = new PackageInfo();
        return info;
    }

    /**
     * Stores the login information.
     *
     * @param user
     */
    @SuppressWarnings("serial")
    public void saveUserInfo(final LoginResultItem user) {
        this.login = true;
        setProperties(new Properties() {

            {
                // uid, loginType and token are always written. nickName is written only when
                // non-empty, and avatar and mobile only when non-blank.
                setProperty("user.uid", user.getUid());
                if (StringUtils.isNotEmpty(user.getNickName())) {
                    setProperty("user.nickName", user.getNickName());
                }
                if (StringUtils.isNotBlank(user.getAvatarUrl())) {
                    setProperty("user.avatar", user.getAvatarUrl());
                }

                if (StringUtils.isNotBlank(user.getMobile())) {
                    setProperty("user.mobile", user.getMobile());
                }

                setProperty("user.loginType", user.getLoginType());
                setProperty("user.token", user.getToken());
                // The flag is stored as "1" or an empty string. getLoginUser treats only "1" as
                // true.
                setProperty("user.hasRewardFlg", user.getHasRewardFlg() ? "1" : "");
            }
        });
    }

    /**
     * Reads the stored login information.
     *
     * @return
     */
    public LoginResultItem getLoginUser() {
        LoginResultItem user = new LoginResultItem();
        user.setUid(getProperty("user.uid"));
        user.setNickName(getProperty("user.nickName"));
        user.setAvatarUrl(getProperty("user.avatar"));
        user.setMobile(getProperty("user.mobile"));
        user.setLoginType(getProperty("user.loginType"));
        user.setToken(getProperty("user.token"));
        user.setHasRewardFlg("1".equals(getProperty("user.hasRewardFlg")));
        return user;
    }

    /**
     * Clears the login information.
     */
    public void cleanLoginInfo() {
        this.login = false;
        loginItemTemp = null;
        removeProperty("user.uid", "user.nickName", "user.avatar",
                "user.mobile", "user.loginType", "user.token");
    }

    /**
     * Checks whether the running SDK version is at least the given one.
     *
     * @param VersionCode
     * @return
     */
    public static boolean isMethodsCompat(int VersionCode) {
        // For example, on a device at SDK 21, isMethodsCompat(19) returns true and
        // isMethodsCompat(23) returns false.
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    public boolean isLogin() {
        return login;
    }

    /**
     * Removes the stored cookie.
     */
    public void cleanCookie() {
        removeProperty("cookie");
    }

    /**
     * Clears the app caches.
     */
    public void clearAppCache() {
        // Clears only caches: stored login properties are not touched.
        ImageLoader.getInstance().clearMemoryCache();
        DataCleanManager.cleanInternalCache(this);
        DataCleanManager.cleanExternalCache(this);
        DataCleanManager.cleanCustomCache(FileUtils.getSaveFolder(AppConstants.MAIN_PATH_DIR));
    }

    /**
     * Clears the app caches and the login information.
     */
    public void clearAllCache() {
        // Login types "2" and "3" are third-party (Wechat / QQ) accounts
        if(loginItemTemp != null && ("2".equals(loginItemTemp.getLoginType()) || "3".equals(loginItemTemp.getLoginType()))){
            // The SDK is started just for this sign-out. The Wechat or QQ authorization is
            // removed, then the SDK is stopped again. Type "2" selects Wechat and "3" selects QQ.
            ShareSDK.initSDK(this.getApplicationContext(), false);
            ShareSDK.getPlatform("2".equals(loginItemTemp.getLoginType()) ? Wechat.NAME : QQ.NAME).removeAccount(true);
            ShareSDK.stopSDK();
        }
        // Must come after the third-party check, because cleanLoginInfo sets loginItemTemp to null
        // and the check would then never match.
        cleanLoginInfo();
        ImageLoader.getInstance().clearMemoryCache();
        DataCleanManager.cleanApplicationData(this);
        DataCleanManager.cleanCustomCache(FileUtils.getSaveFolder(AppConstants.MAIN_PATH_DIR));
    }

    public static void setLoadImage(boolean flag) {
        set("KEY_LOAD_IMAGE", flag);
    }

    /**
     * Sets whether this is the first start.
     */
    public static void setFristStart(boolean frist) {

        set("KEY_FRIST_START", frist);
    }

    /**
     * Whether this is the first start.
     *
     * @return
     */
    public static boolean isFristStart() {
        // Defaults to true, so the app reports a first start until setFristStart(false) has been
        // stored.
        return getPreferences().getBoolean("KEY_FRIST_START", true);
    }

    /**
     * Removes the given keys.
     * @param key
     */
    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }

    /**
     * Returns the value stored for the given key.
     * @param key
     * @return
     */
    public String getProperty(String key) {
        String res = AppConfig.getAppConfig(this).get(key);
        return res;
    }

    /**
     * Returns the app's unique id, generating and storing one on first use.
     * @return
     */
    public String getAppId() {
        String uniqueID = getProperty("APP_UNIQUEID");
        // On first use, or whenever the stored id is empty, a random UUID is generated and saved.
        // Later calls return that same saved value.
        if (StringUtils.isEmpty(uniqueID)) {
            uniqueID = UUID.randomUUID().toString();
            setProperty("APP_UNIQUEID", uniqueID);
        }
        return uniqueID;
    }
}
