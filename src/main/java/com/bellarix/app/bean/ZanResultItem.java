/*
 * Holds the count from a like response, read from the "zanNumber" key. It stays 0 when the key is
 * absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @see 点赞返回数据模型
 */
public class ZanResultItem implements Serializable {

    private static final long serialVersionUID = -734289357029347L;

    @SerializedName("zanNumber")
    private int zanNumber;

    public int getZanNumber() {
        return zanNumber;
    }

    public void setZanNumber(int zanNumber) {
        this.zanNumber = zanNumber;
    }
}
