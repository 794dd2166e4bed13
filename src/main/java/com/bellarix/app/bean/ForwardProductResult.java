/*
 * Wraps a ForwardProductResultItem that Gson reads from the resultValue key of a forward-product
 * response.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForwardProductResult implements Serializable {

    private static final long serialVersionUID = -983457243895982347L;

    /**
     * Stays null when the response has no resultValue object.
     */
    @SerializedName("resultValue")
    private ForwardProductResultItem resultValue;

    public ForwardProductResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(ForwardProductResultItem resultValue) {
        this.resultValue = resultValue;
    }

}
