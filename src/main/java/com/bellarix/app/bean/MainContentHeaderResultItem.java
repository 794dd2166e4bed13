/*
 * Groups two lists that Gson parses from one response object: recommended entries under
 * "recommendResult" and section entries under "sectionResult". Each getter returns the stored list
 * itself, so either list can be null when its key is missing, and callers should check before
 * iterating.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainContentHeaderResultItem implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("recommendResult")
    private List<MainContentRecommendResultItem> recommendResult;
    @SerializedName("sectionResult")
    private List<MainContentSectionResultItem> sectionResult;

    public List<MainContentRecommendResultItem> getRecommendResult() {
        return recommendResult;
    }

    public void setRecommendResult(List<MainContentRecommendResultItem> recommendResult) {
        this.recommendResult = recommendResult;
    }

    public List<MainContentSectionResultItem> getSectionResult() {
        return sectionResult;
    }

    public void setSectionResult(List<MainContentSectionResultItem> sectionResult) {
        this.sectionResult = sectionResult;
    }
}
