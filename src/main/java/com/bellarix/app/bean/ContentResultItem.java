/*
 * Describes one entry in a content list: section, title, type, topic and media URLs, as read by
 * Gson. It is read-only from code, with getters for only some fields. Gson sets all of them by
 * reflection.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentResultItem implements Serializable {

    private static final long serialVersionUID = -3807037995659184727L;

    /**
     * Typed as String here, so a numeric JSON value is read into text, and comparisons with int
     * section ids elsewhere need a conversion.
     */
    @SerializedName("sectionId")
    private String sectionId;

    @SerializedName("sectionName")
    private String sectionName;

    @SerializedName("contentId")
    private int contentId;

    @SerializedName("contentTitle")
    private String contentTitle;

    @SerializedName("contentType")
    private int contentType;

    @SerializedName("topicId")
    private int topicId;

    @SerializedName("topicName")
    private String topicName;

    @SerializedName("topicSubId")
    private int topicSubId;

    @SerializedName("topicSubName")
    private String topicSubName;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("sectionDescription")
    private String sectionDescription;

    @SerializedName("sectionIcon")
    private String sectionIcon;

    /**
     * There are no setters, and topicId, topicName, topicSubId and topicSubName have no getters,
     * so they are only set during Gson parsing.
     */
    public int getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }
}
