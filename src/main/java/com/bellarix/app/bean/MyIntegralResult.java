package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Single object under "resultValue" that holds the point balance and the recommended products.
 */
public class MyIntegralResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private MyIntegralResultItem resultValue;

    public MyIntegralResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(MyIntegralResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
