/*
 * Wraps a list response: Gson reads the resultValue array into ContentResultItem objects, exposed
 * through the accessors.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContentResult implements Serializable {

    private static final long serialVersionUID = 7961290751334913229L;

    /**
     * Null if the key is missing, and an empty list for an empty array.
     */
    @SerializedName("resultValue")
    private List<ContentResultItem> resultValue;

    public List<ContentResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ContentResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
