package com.bellarix.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.api.ApiConfig;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.VersionItem;
import com.bellarix.app.bean.VersionSuccess;
import com.bellarix.app.util.DialogHelp;
import com.loopj.android.http.RequestParams;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import cz.msebera.android.httpclient.Header;

import net.bravevel.app.api.ApiHttpClient;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.TLog;

/**
 * Asks the server for the latest version; when its version code is newer than the app's, a dialog
 * offers the update and its confirm opens the download url.
 */
public class UpdateManager {

    private BaseActivity mContext;

    public UpdateManager(BaseActivity context) {
        this.mContext = context;
    }

    public void checkUpdate() {
        ApiHttpClient.post(ApiConfig.URL_VERSION, new RequestParams(), new ApiAsyncHttpResponseHandler<VersionSuccess>() {
            @Override
            public void onSuccessResponse(VersionSuccess result) {
                VersionItem version = result.getVersionItem();
                if (version != null && version.getVersionCode() > TDevice.getVersionCode()) {
                    showUpdateDialog(version);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                TLog.error("version check failed", error);
            }
        });
    }

    private void showUpdateDialog(final VersionItem version) {
        if (mContext.isFinishing()) {
            return;
        }
        DialogPlus dialog = DialogHelp.getConfirmDialog(mContext, mContext.getString(R.string.updateMsg), new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                dialog.dismiss();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
            }
        });
        // A screen shows one DialogPlus at a time: while another (the loading one) is up, offer it a little later
        if (dialog.isShowing()) {
            mContext.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showUpdateDialog(version);
                }
            }, 500);
            return;
        }
        dialog.show();
    }
}
