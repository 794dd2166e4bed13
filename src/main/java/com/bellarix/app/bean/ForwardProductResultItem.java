/*
 * Wraps a single int parsed from the result key; it reads 0 when the key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForwardProductResultItem implements Serializable {

    private static final long serialVersionUID = -2084633878490760260L;

    @SerializedName("result")
    private int result;

    public int getResult() {
        return result;
    }
}
