/*
 * A message entry parsed by Gson and read-only: ids, type, read status, title, content, time and
 * the sending user's nickname and avatar. ZanAdapter shows the avatar, nickname and time, and
 * drives its badge from msgStatus.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyMessageResultItemMsg implements Serializable {

    private static final long serialVersionUID = 8868170211348250884L;

    @SerializedName("msgId")
    private int msgId;
    @SerializedName("msgType")
    private int msgType;
    /**
     * msgStatus reads 0 when the key is missing, which ZanAdapter treats the same as an explicit
     * 0.
     */
    @SerializedName("msgStatus")
    private int msgStatus;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * Kept as the server's string; ZanAdapter formats it with friendlyTime on each bind.
     */
    @SerializedName("msgTime")
    private String msgTime;
    @SerializedName("userNickName")
    private String userNickName;
    @SerializedName("userAvatar")
    private String userAvatar;
    @SerializedName("productId")
    private int productId;

    public int getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getProductId() {
        return productId;
    }
}
