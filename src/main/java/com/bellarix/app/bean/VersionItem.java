/*
 * Holds a version number and a download address parsed by Gson; versionCode reads as 0 when the
 * key is absent and downloadUrl as null.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionItem implements Serializable {

    private static final long serialVersionUID = 805923429598883615L;

    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("downloadUrl")
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
