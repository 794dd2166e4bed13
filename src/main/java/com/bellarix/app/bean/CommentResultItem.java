/*
 * A comment entry parsed by Gson from the key named on each field: the author's nickname and
 * avatar, the text, reply details and the zan state and count. commentTime stays the string the
 * server sent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentResultItem implements Serializable {

    private static final long serialVersionUID = -1794568026528271175L;

    @SerializedName("id")
    private int id;
    @SerializedName("memberNickName")
    private String memberNickName;
    @SerializedName("memberAvatarUrl")
    private String memberAvatarUrl;
    @SerializedName("content")
    private String content;
    @SerializedName("commentTime")
    private String commentTime;
    /**
     * isReply is an int as received; replyUserNickName is a separate key and is null when the JSON
     * omits it.
     */
    @SerializedName("isReply")
    private int isReply;
    @SerializedName("replyUserNickName")
    private String replyUserNickName;
    @SerializedName("isZan")
    private int isZan;
    @SerializedName("zanNumber")
    private int zanNumber;

    public int getId() {
        return id;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getIsReply() {
        return isReply;
    }

    public String getReplyUserNickName() {
        return replyUserNickName;
    }

    public int getIsZan() {
        return isZan;
    }

    /**
     * isZan and zanNumber are the only fields with setters. Setting one does not touch the other,
     * so code that changes one locally has to update both.
     */
    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public int getZanNumber() {
        return zanNumber;
    }

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }
}
