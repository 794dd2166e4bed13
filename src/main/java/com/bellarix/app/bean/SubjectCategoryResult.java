/*
 * Carries the subject category entries that Gson reads from the "resultValue" array as
 * SubjectCategoryResultItem objects; the stored list is returned directly and may be null.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectCategoryResult implements Serializable {
    private static final long serialVersionUID = -205802803420799103L;

    @SerializedName("resultValue")
    private List<SubjectCategoryResultItem> resultValue;

    public List<SubjectCategoryResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<SubjectCategoryResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
