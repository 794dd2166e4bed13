/*
 * Uploads a saved crash log to the server and removes it once the server accepts it.
 * onStartCommand reads throwable.log into a string and parses its first 19 characters as a
 * timestamp, then passes both to API.uploadLog. The service stops itself when there is no content,
 * on a failed request, or after a success response is handled. The file is deleted only when the
 * JSON reply carries result code 0, so any other outcome leaves it for a later start.
 */
package com.bellarix.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.bean.CommonStatus;
import com.bellarix.app.util.AppConstants;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.bravevel.app.util.FileUtils;
import net.bravevel.app.util.StringUtils;
import net.bravevel.app.util.TLog;

/**
 * Started service with no binding, so onBind returns null.
 */
public class LogUploadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Path from AppConstants.WY_LOG_PATH plus a fixed file name, so each start picks up the
        // same log file.
        final File log = FileUtils.getSaveFile(AppConstants.WY_LOG_PATH, "throwable.log");

        // Both stay null if the file is missing; a null date is still sent when the content
        // exists.
        Date logDate = null;
        String logContent = null;

        try {
            FileInputStream input = new FileInputStream(log);
            logContent = StringUtils.toConvertString(input);

            if (!StringUtils.isEmpty(logContent)) {
                // The pattern yyyy-MM-dd HH:mm:ss is 4+1+2+1+2+1+2+1+2+1+2 = 19 characters, which
                // is why exactly 19 are taken from the start of the log.
                String dateStr = StringUtils.getSubString(0, 19, logContent);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(dateStr);
                logDate = date;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
            // A bad timestamp does not stop the upload; the content is sent without a date.
            logDate = null;
        }

        // A missing or empty file skips the request and goes straight to stopSelf.
        if (!StringUtils.isEmpty(logContent)) {
            API.uploadLog(logContent, logDate, new ApiAsyncHttpResponseHandler<Object>() {
                @Override
                public void onSuccessResponse(Object response) {
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        TLog.log("-----------------", new String(responseBody, "utf-8"));
                        Gson gson = new Gson();
                        CommonStatus status = gson.fromJson(new String(responseBody, "utf-8"), CommonStatus.class);
                        int resultCode = status.getResultStatus().getCode();
                        // Only code 0 counts as accepted; for other codes the file is kept and
                        // uploaded again on the next start.
                        if (resultCode == 0) {
                            // 上传成功则删除原始日志文件
                            log.delete();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } finally {
                        // In finally, so the service also stops when decoding the body throws.
                        stopSelf();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    stopSelf();
                }
            });
        } else {
            stopSelf();
        }

        // The service stops itself from the callbacks, so the default start mode from Service is
        // returned.
        return super.onStartCommand(intent, flags, startId);
    }
}
