package com.bellarix.app.bean;

import com.bellarix.app.base.VideoPlayerStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyFavoriteContentResultItem implements Serializable {

    private static final long serialVersionUID = 7762006563236046079L;

    @SerializedName("contentId")
    private int contentId;
    @SerializedName("contentType")
    private int contentType;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("sectionIcon")
    private String sectionIcon;
    @SerializedName("sectionName")
    private String sectionName;
    private VideoPlayerStatus playerStatus = VideoPlayerStatus.NONE;

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSectionIcon() {
        return sectionIcon;
    }

    public String getSectionName() {
        return sectionName;
    }

    public VideoPlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(VideoPlayerStatus playerStatus) {
        this.playerStatus = playerStatus;
    }
}
