/*
 * Models one video-style content detail: section data, title, video and image URLs, topic, tags
 * and hot content, all read by Gson. It mirrors the text-detail item, with videoUrl in place of
 * the image-text list. Accessors are plain apart from getTagsResult.
 * ContentProductDetailVideoResult holds one instance of it.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentProductDetailVideoResultItem implements Serializable {

    private static final long serialVersionUID = 612598075830495001L;

    /**
     * A separate image URL from the video URL, read from key imageUrl.
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("isFavorited")
    private int isFavorited;

    @SerializedName("shareUrl")
    private String shareUrl;

    @SerializedName("contentId")
    private int contentId;

    @SerializedName("sectionId")
    private int sectionId;

    @SerializedName("sectionName")
    private String sectionName;

    @SerializedName("sectionDescription")
    private String sectionDescription;

    @SerializedName("sectionIcon")
    private String sectionIcon;

    @SerializedName("contentTitle")
    private String contentTitle;

    /**
     * Read as given from key videoUrl; it is null when the response lacks it.
     */
    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("topicSubId")
    private int topicSubId;

    @SerializedName("topicSubName")
    private String topicSubName;

    /**
     * The alternate lets a key spelled "description " with a trailing space fill this field as
     * well. If both keys appear, the last one read wins.
     */
    @SerializedName(value = "description", alternate = {"description "})
    private String description;

    @SerializedName("tagsResult")
    private List<TagsResultItem> tagsResult;

    @SerializedName("hotContentResult")
    private List<HotContentResultItem> hotContentResult;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public void setSectionDescription(String sectionDescription) {
        this.sectionDescription = sectionDescription;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public void setSectionIcon(String sectionIcon) {
        this.sectionIcon = sectionIcon;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gives a fresh, unstored empty list when tagsResult is null, so callers can iterate without a
     * null check. Anything added to that list is dropped; use the setter to keep it.
     */
    public List<TagsResultItem> getTagsResult() {
        return tagsResult == null ? new ArrayList<TagsResultItem>() : tagsResult;
    }

    public void setTagsResult(List<TagsResultItem> tagsResult) {
        this.tagsResult = tagsResult;
    }

    /**
     * No fallback, so this returns null when the key was missing.
     */
    public List<HotContentResultItem> getHotContentResult() {
        return hotContentResult;
    }

    public void setHotContentResult(List<HotContentResultItem> hotContentResult) {
        this.hotContentResult = hotContentResult;
    }

}
