/*
 * Wraps one FavoriteResultItem read by Gson from resultValue, giving access to the favorite count
 * returned by the server.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteResult implements Serializable {

    private static final long serialVersionUID = 6714289687895644072L;

    /**
     * Null if resultValue is missing from the JSON.
     */
    @SerializedName("resultValue")
    private FavoriteResultItem resultValue;

    public FavoriteResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(FavoriteResultItem resultValue) {
        this.resultValue = resultValue;
    }

}
