/*
 * Holds the list parsed from the "resultValue" array of a favorites response as
 * MyFavoriteResultItem entries; the getter hands back the stored list unchanged, or null when the
 * key was absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyFavoriteResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private List<MyFavoriteResultItem> resultValue;

    public List<MyFavoriteResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<MyFavoriteResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
