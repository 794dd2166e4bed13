/*
 * Reads a single product object from "resultValue" into MainResultItem, the same type whose list
 * MainResult holds, so one item class serves both responses.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDetailResult implements Serializable {
    private static final long serialVersionUID = 612598075830495001L;

    @SerializedName("resultValue")
    private MainResultItem resultValue;

    public MainResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(MainResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
