/*
 * Holds the reward entries that Gson parses from the "resultValue" JSON array; the list is
 * returned as stored, so it may be null, and changes to it affect this object.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyRewardResult implements Serializable {
    private static final long serialVersionUID = -43759823475983427L;

    @SerializedName("resultValue")
    private List<MyRewardResultItem> resultValue;

    public List<MyRewardResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<MyRewardResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
