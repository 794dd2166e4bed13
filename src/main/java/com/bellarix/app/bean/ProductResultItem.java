package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductResultItem implements Serializable {

    private static final long serialVersionUID = 3199392636015535749L;

    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("photoUrl")
    private String photoUrl;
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

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getTopicSubId() {
        return topicSubId;
    }

    public String getTopicSubName() {
        return topicSubName;
    }

    public List<TagsResultItem> getTagsResult() {
        return tagsResult == null ? new ArrayList<TagsResultItem>() : tagsResult;
    }
}
