/*
 * Wraps the single MyMessageResultItem object that Gson reads from the "resultValue" key; without
 * that key the getter returns null rather than an empty item.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyMessageResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private MyMessageResultItem resultValue;

    public MyMessageResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(MyMessageResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
