/*
 * Describes one favorited product as Gson reads it: the favorite's id and time text, the product's
 * id, name and photo, its topic and sub-topic ids and names, and its tag list. Each field maps
 * one-to-one to a JSON key; only the tag getter adds behavior, substituting an empty list for a
 * missing one.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyFavoriteProductResultItem implements Serializable {
    private static final long serialVersionUID = -8341170647444528433L;

    @SerializedName("favoriteId")
    private int favoriteId;
    /**
     * Kept as the text the server sends; the code does no date parsing, so any ordering or
     * formatting is left to the caller.
     */
    @SerializedName("favoriteTimeValue")
    private String favoriteTimeValue;
    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("topicId")
    private int topicId;
    @SerializedName("topicName")
    private String topicName;
    @SerializedName("topicSubId")
    private int topicSubId;
    @SerializedName("topicSubName")
    private String topicSubName;
    @SerializedName("tagsResult")
    private List<TagsResultItem> tagsResult;

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteTimeValue() {
        return favoriteTimeValue;
    }

    public void setFavoriteTimeValue(String favoriteTimeValue) {
        this.favoriteTimeValue = favoriteTimeValue;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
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

    /**
     * Returns an empty ArrayList when no tags were parsed, so callers can iterate without a null
     * check; that fresh list is not stored, so items added to it are lost, and the next call
     * returns another empty list.
     */
    public List<TagsResultItem> getTagsResult() {
        return tagsResult==null?new ArrayList<TagsResultItem>():tagsResult;
    }

    public void setTagsResult(List<TagsResultItem> tagsResult) {
        this.tagsResult = tagsResult;
    }
}
