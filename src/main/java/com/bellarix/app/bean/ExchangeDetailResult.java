/*
 * Wraps an ExchangeDetailResultItem that Gson reads from the resultValue key of an exchange-detail
 * response.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeDetailResult implements Serializable {

    private static final long serialVersionUID = 1787871591091159830L;
    /**
     * Null when the response carries no resultValue object.
     */
    @SerializedName("resultValue")
    private ExchangeDetailResultItem resultValue;

    public ExchangeDetailResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(ExchangeDetailResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
