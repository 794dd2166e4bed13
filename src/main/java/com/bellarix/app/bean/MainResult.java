/*
 * Carries the list of MainResultItem entries parsed from the "resultValue" array of a response; an
 * absent key leaves the list null, so callers check before use.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private List<MainResultItem> resultValue;

    public List<MainResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<MainResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
