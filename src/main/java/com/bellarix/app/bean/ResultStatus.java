/*
 * Carries a response status code and message as parsed by Gson; an absent code reads as 0 and an
 * absent message as null.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultStatus implements Serializable {

    private static final long serialVersionUID = 512719959185007311L;

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
