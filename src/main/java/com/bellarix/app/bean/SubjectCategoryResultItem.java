/*
 * Describes one sub-topic category parsed by Gson: its numeric id, its name and an image URL
 * string.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectCategoryResultItem implements Serializable {
    private static final long serialVersionUID = -4014229826268697337L;

    /**
     * An int here, so a missing JSON key leaves it at 0; the same key is a String in
     * SubjectRecommendResultItem, so comparing ids across the two needs a conversion.
     */
    @SerializedName("topicSubId")
    private int topicSubId;
    @SerializedName("topicSubName")
    private String topicSubName;
    @SerializedName("imageUrl")
    private String imageUrl;

    public int getTopicSubId() {
        return topicSubId;
    }

    public void setTopicSubId(int topicSubId) {
        this.topicSubId = topicSubId;
    }

    public String getTopicSubName() {
        return topicSubName;
    }

    public void setTopicSubName(String topicSubName) {
        this.topicSubName = topicSubName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
