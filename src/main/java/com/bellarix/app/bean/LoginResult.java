/*
 * Wraps a LoginResultItem that Gson reads from the resultValue key of a login response.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResult implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    /**
     * Null when the login response carries no resultValue object.
     */
    @SerializedName("resultValue")
    private LoginResultItem resultValue;

    public LoginResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(LoginResultItem resultValue) {
        this.resultValue = resultValue;
    }

}
