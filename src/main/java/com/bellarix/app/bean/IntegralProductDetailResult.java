/*
 * Wraps an IntegralProductDetailResultItem read by Gson from resultValue, the detail view of one
 * points-shop product.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralProductDetailResult implements Serializable {

    private static final long serialVersionUID = 5813247813169145130L;
    /**
     * Null when the response has no resultValue object.
     */
    @SerializedName("resultValue")
    private IntegralProductDetailResultItem resultValue;

    public IntegralProductDetailResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(IntegralProductDetailResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
