/*
 * Wraps the favorite-product entries read from the "resultValue" array. Each entry's tag getter
 * never returns null, but this outer list can be null when the response lacks the key.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyFavoriteProductResult implements Serializable {
    private static final long serialVersionUID = -863207231476540442L;

    @SerializedName("resultValue")
    private List<MyFavoriteProductResultItem> resultValue;

    public List<MyFavoriteProductResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<MyFavoriteProductResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
