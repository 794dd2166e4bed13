/*
 * Holds the single object found under the JSON key "resultValue" when Gson parses a main-content
 * header response; the getter returns null when that key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

public class MainContentHeaderResult {

    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private MainContentHeaderResultItem resultValue;

    public MainContentHeaderResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(MainContentHeaderResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
