/*
 * Holds the SubjectResultItem list that Gson parses from the "resultValue" array; like the other
 * list wrappers it returns the stored list itself, which is null when the key is missing.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectResult implements Serializable {
    private static final long serialVersionUID = -5673464506894859880L;

    @SerializedName("resultValue")
    private List<SubjectResultItem> resultValue;

    public List<SubjectResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<SubjectResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
