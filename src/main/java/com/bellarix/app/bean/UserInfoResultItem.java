/*
 * The user's profile as parsed by Gson and read through getters. gender, hasAddSelfInfoPoint and
 * hasNewMessage are plain ints whose codes this class does not interpret, and each reads as 0 when
 * absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoResultItem implements Serializable {

    private static final long serialVersionUID = 5805055942761849879L;

    @SerializedName("nickName")
    private String nickName;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("gender")
    private int gender;
    /**
     * Not parsed into a date here; its format is whatever the JSON carried.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("hasAddSelfInfoPoint")
    private int hasAddSelfInfoPoint;
    @SerializedName("hasNewMessage")
    private int hasNewMessage;

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getHasAddSelfInfoPoint() {
        return hasAddSelfInfoPoint;
    }

    public int getHasNewMessage() {
        return hasNewMessage;
    }
}
