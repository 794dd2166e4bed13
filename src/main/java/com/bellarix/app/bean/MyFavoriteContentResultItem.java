package com.bellarix.app.bean;

import com.bellarix.app.base.VideoPlayerStatus;

/** The content list item: the fields of ContentResultItem, plus the state of its inline player. */
public class MyFavoriteContentResultItem extends ContentResultItem {

    private static final long serialVersionUID = 7762006563236046079L;

    private VideoPlayerStatus playerStatus = VideoPlayerStatus.NONE;

    public VideoPlayerStatus getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(VideoPlayerStatus playerStatus) {
        this.playerStatus = playerStatus;
    }
}
