/*
 * Describes one recommended product under a subject as Gson reads it: product id, name and photo,
 * plus topic name and sub-topic id and name. Unlike MyFavoriteProductResultItem it has no topic
 * id, no favorite fields and no tags.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubjectRecommendResultItem implements Serializable {
    private static final long serialVersionUID = -6755907490609587223L;

    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("topicName")
    private String topicName;
    /**
     * Declared as a String, while SubjectCategoryResultItem and MyFavoriteProductResultItem hold
     * topicSubId as an int, so matching a recommendation to its category needs a conversion such
     * as Integer.parseInt, which throws on null or non-numeric text.
     */
    @SerializedName("topicSubId")
    private String topicSubId;
    @SerializedName("topicSubName")
    private String topicSubName;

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

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicSubId() {
        return topicSubId;
    }

    public void setTopicSubId(String topicSubId) {
        this.topicSubId = topicSubId;
    }

    public String getTopicSubName() {
        return topicSubName;
    }

    public void setTopicSubName(String topicSubName) {
        this.topicSubName = topicSubName;
    }


}
