/*
 * A product entry for the main list, parsed by Gson: the id, name and photo, the favorite state
 * and count, the topic names and ids, and two url strings.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainResultItem implements Serializable {

    private static final long serialVersionUID = -2403421806172280637L;

    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("photoUrl")
    private String photoUrl;
    /**
     * isFavorited and favoriteNumber are the only fields with setters, so they can change after
     * parsing. The two are independent, and callers must update both together.
     */
    @SerializedName("isFavorited")
    private int isFavorited;
    @SerializedName("favoriteNumber")
    private int favoriteNumber;
    @SerializedName("topicName")
    private String topicName;
    /**
     * topicSubId and topicSubName come from separate keys, and nothing here checks that they
     * agree.
     */
    @SerializedName("topicSubId")
    private int topicSubId;
    @SerializedName("topicSubName")
    private String topicSubName;
    /**
     * Both urls are kept as raw strings and are null when the server omits them.
     */
    @SerializedName("gameUrl")
    private String gameUrl;
    @SerializedName("taobaoUrl")
    private String taobaoUrl;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }

    public int getFavoriteNumber() {
        return favoriteNumber;
    }

    public void setFavoriteNumber(int favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getTopicSubId() {
        return topicSubId;
    }

    public String getTopicSubName() {
        return topicSubName;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getTaobaoUrl() {
        return taobaoUrl;
    }
}
