/*
 * Shows a splash image, then after a short delay starts the log upload service, may request login
 * points, and opens the main screen before closing itself. onCreate builds the view and posts the
 * shared runnable on the handler. onDestroy removes that runnable so redirectTo cannot run after
 * the activity is gone. onResume compares the stored version code with the installed one and
 * clears image caches after an upgrade.
 */
package com.bellarix.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.LogUploadService;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import net.bravevel.app.AppManager;
import net.bravevel.app.util.TDevice;

public class AppStartActivity extends Activity {

    private Handler handler = new Handler();
    /**
     * Runs once after the splash delay; removing its own callbacks also drops any other queued
     * copy of this runnable.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            redirectTo();
            handler.removeCallbacks(this);
        }
    };

    private boolean firstInstall = false;

    /**
     * Shared by both splash images; memory and disk caching lets later launches reuse the decoded
     * bitmaps until cleanImageCache clears them.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new SimpleBitmapDisplayer())
            .build();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止重复打开主界面
        Activity aty = AppManager.getActivity(MainActivity.class);
        // When a main screen is already open and not finishing, the splash closes at once and the
        // delayed redirect is never posted, so no second main screen is stacked.
        if (aty != null && !aty.isFinishing()) {
            finish();
            return;
        }
        // Only below API 19 is the window forced fullscreen with a flag.
        if (Build.VERSION.SDK_INT < 19) {
            //去掉Activity上面的状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View view = View.inflate(this, R.layout.activity_appstart, null);
        setContentView(view);
        //设置启动页面的图片
        ImageView imageView = (ImageView) view.findViewById(R.id.app_start_img);
        ImageLoader.getInstance().displayImage("drawable://2130837725", imageView, options);
        //360市场定制
        if (getResources().getBoolean(R.bool.is360)) {

            ViewUtils viewUtils = new ViewUtils(this);
            //设置底部360市场标志图片大小
            ImageView marketLogo = (ImageView) view.findViewById(R.id.app_start_market_logo);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) marketLogo.getLayoutParams();
            // Width 338, height 80 and bottom margin 27 are each passed through
            // ViewUtils.convertPx before being set.
            layoutParams.width = viewUtils.convertPx(338);
            layoutParams.height = viewUtils.convertPx(80);
            layoutParams.bottomMargin = viewUtils.convertPx(27);
            marketLogo.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage("drawable://2130837723", marketLogo, options);
            marketLogo.setVisibility(View.VISIBLE);

        }

        //判断网络状态
        if (!CommAppContext.getInstance().isNetworkConnected()) {
            // Being offline only shows a toast; the redirect is still scheduled.
            AppUIHelper.ToastMessageMiddle(this, getResources().getString(R.string.msg_connect_break));
        }

        // Splash stays for 1200 ms unless onDestroy cancels the pending redirect first.
        handler.postDelayed(runnable, 1200);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        String cacheVersionStr = CommAppContext.getInstance().getProperty("first_install");
        // A missing or non-numeric stored value stays -1, so any installed version counts as
        // newer; for example, stored "12" with current 13 gives 12 < 13, so caches are cleared and
        // "13" is saved, and the next launch compares 13 < 13 and skips this.
        int cacheVersion = -1;
        try {
            cacheVersion = Integer.parseInt(cacheVersionStr);
        } catch (NumberFormatException e) {
        }
        int currentVersion = TDevice.getVersionCode();
        if (cacheVersion < currentVersion) {
            firstInstall = true;
            CommAppContext.getInstance().setProperty("first_install", String.valueOf(currentVersion));
            //删除图片缓存
            cleanImageCache();
        }

    }

    //删除图片缓存
    private void cleanImageCache() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        // ImageLoader caches are cleared on the calling thread, then the remaining files in the
        // app cache directory are deleted on a background thread to keep the UI thread free.
        final File folder = StorageUtils.getCacheDirectory(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File[] files = folder.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
        }).start();

    }

    /**
     * 启动主页面
     */
    private void redirectTo() {
        //开启日志上传服务
        Intent uploadLog = new Intent(this, LogUploadService.class);
        // Started on every redirect, whether or not the user is logged in.
        startService(uploadLog);
        //增加App启动积分
        if (CommAppContext.getInstance().isLogin()) {
            // Only logged-in users send the points request; success results are ignored, and
            // failures go to the shared static onFailure helper with this activity as context.
            API.loginAddPoint(new ApiAsyncHttpResponseHandler<Object>() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    //do nothing
                }

                @Override
                public void onSuccessResponse(Object result) {

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    ApiAsyncHttpResponseHandler.onFailure(AppStartActivity.this, error);
                }
            });
        }
        firstInstall = false;
        if (firstInstall) {
            //展示引导页面
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);

        } else {
            //展示主页面
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        }
        // Finishing the splash keeps Back on the next screen from returning to it.
        this.finish();
        CommAppContext.moveToNextPage(this);
    }


}
