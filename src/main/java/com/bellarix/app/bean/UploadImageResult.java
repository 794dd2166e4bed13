/*
 * Wraps a response whose "resultValue" array of strings becomes a Set, so duplicate strings in the
 * array collapse into one entry.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

public class UploadImageResult implements Serializable {

    private static final long serialVersionUID = -83175189347328L;

    @SerializedName("resultValue")
    private Set<String> resultValue;

    public Set<String> getResultValue() {
        return resultValue;
    }

    public void setResultValue(Set<String> resultValue) {
        this.resultValue = resultValue;
    }
}
