/*
 * Wraps the single detail object that Gson reads from the "resultValue" key of an integral-detail
 * response; the getter returns null when that key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyIntegralDetailResult implements Serializable {
    private static final long serialVersionUID = -8753284522389475823L;

    @SerializedName("resultValue")
    private MyIntegralDetailResultItem resultValue;

    public MyIntegralDetailResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(MyIntegralDetailResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
