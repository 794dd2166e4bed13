/*
 * Wraps a like response: the "resultValue" object becomes a ZanResultItem, which holds the updated
 * count. The field stays null if the key is missing.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @see 点赞返回数据模型
 */
public class ZanResult implements Serializable {

    private static final long serialVersionUID = -98324758924357293L;

    @SerializedName("resultValue")
    private ZanResultItem resultValue;

    public ZanResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(ZanResultItem resultValue) {
        this.resultValue = resultValue;
    }

}
