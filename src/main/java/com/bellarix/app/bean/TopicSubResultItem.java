/*
 * Carries one sub-topic read from JSON: its id, name and image URL, under the same key names as
 * the fields. Gson fills them on parse, and the getters and setters expose them for display.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopicSubResultItem implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("topicSubName")
    private String topicSubName;

    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * A missing "topicSubId" key leaves this at 0, and missing strings stay null.
     */
    @SerializedName("topicSubId")
    private int topicSubId;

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
