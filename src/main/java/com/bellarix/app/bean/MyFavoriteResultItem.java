package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyFavoriteResultItem implements Serializable {

    private static final long serialVersionUID = -4341909932350821693L;

    @SerializedName("productName")
    private String productName;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("topicId")
    private int topicId;
    @SerializedName("topicName")
    private String topicName;

    public String getProductName() {
        return productName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
