/*
 * Wraps the single RequestTokenResultItem object that Gson reads from the "resultValue" key of a
 * token request response; the getter returns null when that key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestTokenResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private RequestTokenResultItem resultValue;

    public RequestTokenResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(RequestTokenResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
