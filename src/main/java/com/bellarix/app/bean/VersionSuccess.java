/*
 * Wraps a response whose "resultValue" object is parsed into a VersionItem. The Java field name
 * differs from the JSON key, which is why the annotation is needed.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionSuccess implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private VersionItem versionItem;

    public VersionItem getVersionItem() {
        return versionItem;
    }

    public void setVersionItem(VersionItem versionItem) {
        this.versionItem = versionItem;
    }
}
