package com.bellarix.app.bean;

import com.bellarix.app.base.VideoPlayerStatus;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainContentResultItem implements Serializable {

    private static final long serialVersionUID = -3859195509054597574L;

    @SerializedName("contentId")
    private int contentId;
    @SerializedName("contentTitle")
    private String contentTitle;
    @SerializedName("contentType")
    private int contentType;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("videoUrl")
    private String videoUrl;
    @SerializedName("sectionId")
    private String sectionId;
    @SerializedName("sectionName")
    private String sectionName;
    @SerializedName("sectionIcon")
    private String sectionIcon;
    @SerializedName("sectionDescription")
    private String sectionDescription;
    private VideoPlayerStatus playerStatus = VideoPlayerStatus.NONE;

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

    public VideoPlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(VideoPlayerStatus playerStatus) {
        this.playerStatus = playerStatus;
    }
}
