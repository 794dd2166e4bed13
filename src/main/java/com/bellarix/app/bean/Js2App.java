/*
 * A message parsed by Gson from JSON text, carrying a functionName and a success value.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Js2App implements Serializable {

    private static final long serialVersionUID = 4225012393355872996L;

    @SerializedName("functionName")
    private String functionName;
    /**
     * success is a String, not a boolean, so callers have to compare its text.
     */
    @SerializedName("success")
    private String success;

    public String getFunctionName() {
        return functionName;
    }

    public String getSuccess() {
        return success;
    }
}
