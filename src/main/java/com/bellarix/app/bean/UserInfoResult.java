/*
 * Wraps a response whose "resultValue" object is parsed into one UserInfoResultItem. The field
 * stays null when the key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoResult implements Serializable {

    private static final long serialVersionUID = -5374285793248573804L;

    @SerializedName("resultValue")
    private UserInfoResultItem resultValue;

    public UserInfoResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(UserInfoResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
