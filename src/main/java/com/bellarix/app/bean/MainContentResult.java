/*
 * Wraps the list of main-content items that Gson reads from the JSON array under "resultValue";
 * the getter returns that list as stored, or null if the key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainContentResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private List<MainContentResultItem> resultValue;

    public List<MainContentResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<MainContentResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
