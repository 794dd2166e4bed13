/*
 * One line of a points history parsed by Gson: the entry type both as an int and as text, the
 * product name, the point amount and the creation time.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyIntegralDetailResultItemProduct implements Serializable {

    private static final long serialVersionUID = -6811528600287986839L;

    @SerializedName("type")
    private int type;
    @SerializedName("typeString")
    private String typeString;
    @SerializedName("productName")
    private String productName;
    @SerializedName("point")
    private int point;
    /**
     * createTime stays the server's string; no date parsing happens here.
     */
    @SerializedName("createTime")
    private String createTime;

    public int getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getProductName() {
        return productName;
    }

    public int getPoint() {
        return point;
    }

    public String getCreateTime() {
        return createTime;
    }
}
