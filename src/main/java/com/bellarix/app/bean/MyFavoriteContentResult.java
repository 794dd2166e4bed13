/*
 * Holds the favorite-content entries that Gson parses from the "resultValue" array; the list is
 * exposed directly, so changes made through the getter alter this object's data, and it is null
 * when the key is missing.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyFavoriteContentResult implements Serializable {
    private static final long serialVersionUID = -2682198252883236662L;

    @SerializedName("resultValue")
    private List<MyFavoriteContentResultItem> resultValue;

    public List<MyFavoriteContentResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<MyFavoriteContentResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
