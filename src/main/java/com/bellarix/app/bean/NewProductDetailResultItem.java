/*
 * Holds a product's detail as Gson parses it from JSON, with the nested Detail type for each block
 * of the detail section and lists for photos, details and tags. Every field is read through a
 * getter; isFavorited is the one field that also has a setter. Absent keys leave ints at 0 and
 * strings and lists null, except that getTagsResult substitutes an empty list.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewProductDetailResultItem implements Serializable {

    private static final long serialVersionUID = -4036903817389322584L;

    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("bannerType")
    private int bannerType;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("photoUrls")
    private List<String> photoUrls;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("valuePrice")
    private String valuePrice;
    @SerializedName("description")
    private String description;
    @SerializedName("details")
    private List<Detail> details;
    @SerializedName("commentNumber")
    private int commentNumber;
    @SerializedName("favoriteNumber")
    private int favoriteNumber;
    @SerializedName("isFavorited")
    private int isFavorited;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("taobaoUrl")
    private String taobaoUrl;
    @SerializedName("topicSubId")
    private int topicSubId;
    @SerializedName("topicSubName")
    private String topicSubName;
    @SerializedName("tagsResult")
    private List<TagsResultItem> tagsResult;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Unlike getTagsResult, this and getDetails return null when their key is absent, so callers
     * must check.
     */
    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getValuePrice() {
        return valuePrice;
    }

    public String getDescription() {
        return description;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getFavoriteNumber() {
        return favoriteNumber;
    }

    public int getIsFavorited() {
        return isFavorited;
    }

    /**
     * The only setter in the class; it changes this object alone, which is how a favorite toggle
     * can be shown without parsing the item again.
     */
    public void setIsFavorited(int isFavorited) {
        this.isFavorited = isFavorited;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTaobaoUrl() {
        return taobaoUrl;
    }

    public int getTopicSubId() {
        return topicSubId;
    }

    public String getTopicSubName() {
        return topicSubName;
    }

    public List<TagsResultItem> getTagsResult() {
        // With no tagsResult in the JSON a new empty list is returned on each call, so loops need
        // no null check, but items added to that list are not kept.
        return tagsResult == null ? new ArrayList<TagsResultItem>() : tagsResult;
    }

    /**
     * One block of the detail section as parsed from JSON; this class stores flgImage, imageUrl
     * and textDescription side by side and does not choose between them.
     */
    public static class Detail implements Serializable {

        private static final long serialVersionUID = -6048193291037731673L;

        @SerializedName("flgImage")
        private int flgImage;
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("textDescription")
        private String textDescription;

        public int getFlgImage() {
            return flgImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTextDescription() {
            return textDescription;
        }
    }
}
