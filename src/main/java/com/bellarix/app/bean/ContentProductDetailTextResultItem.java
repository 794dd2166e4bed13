/*
 * Models one text-style content detail as Gson reads it: section data, title, cover image and
 * topic, plus tag, image-text and hot-content lists. Fields are plain values with matching
 * accessors, and only getTagsResult changes what it returns. ContentProductDetailTextResult wraps
 * one instance of it.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentProductDetailTextResultItem implements Serializable {

    private static final long serialVersionUID = 612598075830495001L;

    /**
     * Kept as an int, not a boolean, so Gson reads a numeric flag directly; it defaults to 0 when
     * absent.
     */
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

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("topicSubId")
    private int topicSubId;

    @SerializedName("topicSubName")
    private String topicSubName;

    /**
     * Gson also accepts the key written with a trailing space, "description ", so either spelling
     * in the JSON fills this field. If both appear, the later one in the document wins.
     */
    @SerializedName(value = "description", alternate = {"description "})
    private String description;

    /**
     * Read as-is and may be null; the getter below hides that.
     */
    @SerializedName("tagsResult")
    private List<TagsResultItem> tagsResult;

    @SerializedName("imageTextResult")
    private List<ImageTextResultItem> imageTextResult;

    @SerializedName("hotContentResult")
    private List<HotContentResultItem> hotContentResult;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
     * Returns a new empty ArrayList on each call while the field is null. That list is not stored,
     * so adding to it does not change this object; call setTagsResult to keep tags.
     */
    public List<TagsResultItem> getTagsResult() {
        return tagsResult == null ? new ArrayList<TagsResultItem>() : tagsResult;
    }

    public void setTagsResult(List<TagsResultItem> tagsResult) {
        this.tagsResult = tagsResult;
    }

    /**
     * Unlike the tags getter, this returns null when imageTextResult was absent from the JSON.
     */
    public List<ImageTextResultItem> getImageTextResult() {
        return imageTextResult;
    }

    public void setImageTextResult(List<ImageTextResultItem> imageTextResult) {
        this.imageTextResult = imageTextResult;
    }

    public List<HotContentResultItem> getHotContentResult() {
        return hotContentResult;
    }

    public void setHotContentResult(List<HotContentResultItem> hotContentResult) {
        this.hotContentResult = hotContentResult;
    }

}
