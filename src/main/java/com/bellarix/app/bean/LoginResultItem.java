/*
 * The login result parsed by Gson: user id, nickname, avatar, mobile, login type, token and a
 * reward flag. Every field has a setter, so the object can be updated in place after parsing.
 * CommAppContext keeps one instance through setLoginItemTemp.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResultItem implements Serializable {

    private static final long serialVersionUID = 4085176937459393561L;

    @SerializedName("uid")
    private String uid;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("loginType")
    private String loginType;
    /**
     * uid and token are Strings kept exactly as received.
     */
    @SerializedName("token")
    private String token;
    /**
     * Gson leaves this false when the key is absent, the same as an explicit false.
     */
    @SerializedName("hasRewardFlg")
    private boolean hasRewardFlg;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getHasRewardFlg() {
        return hasRewardFlg;
    }

    public void setHasRewardFlg(boolean hasRewardFlg) {
        this.hasRewardFlg = hasRewardFlg;
    }
}
