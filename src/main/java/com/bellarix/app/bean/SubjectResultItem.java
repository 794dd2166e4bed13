/*
 * A topic with its id, name, image and list of recommended entries, parsed by Gson; each element
 * of recommendResult is read as a SubjectRecommendResultItem.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubjectResultItem implements Serializable {

    private static final long serialVersionUID = -1885541310942858157L;

    @SerializedName("topicId")
    private int topicId;
    @SerializedName("topicName")
    private String topicName;
    @SerializedName("topicImage")
    private String topicImage;
    @SerializedName("recommendResult")
    private List<SubjectRecommendResultItem> recommendResult;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicImage() {
        return topicImage;
    }

    /**
     * Returns the list as parsed, so it is null when the JSON had no recommendResult and callers
     * must check.
     */
    public List<SubjectRecommendResultItem> getRecommendResult() {
        return recommendResult;
    }
}
