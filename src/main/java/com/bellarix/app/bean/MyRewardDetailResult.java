/*
 * Wraps one MyRewardDetailResultItem read from the "resultValue" key of a reward detail response;
 * Gson leaves the field null when the key is missing.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyRewardDetailResult implements Serializable {
    private static final long serialVersionUID = -5823475938245734L;

    @SerializedName("resultValue")
    private MyRewardDetailResultItem resultValue;

    public MyRewardDetailResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(MyRewardDetailResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
