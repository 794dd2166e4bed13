/*
 * Holds the detail of one reward as Gson reads it from JSON. Each field is filled from the key in
 * its SerializedName annotation and read back through a getter only, so nothing can change it
 * after parsing. A key missing from the JSON leaves an int field at 0 and a String field null.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyRewardDetailResultItem implements Serializable {

    /**
     * Java serialization compares this value when reading a stored copy, so changing it makes
     * copies written earlier unreadable.
     */
    private static final long serialVersionUID = 7258889421683750668L;

    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("productName")
    private String productName;
    @SerializedName("description")
    private String description;
    @SerializedName("useStatus")
    private int useStatus;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("address")
    private String address;
    /**
     * Stored as the text the JSON carried; nothing parses it here.
     */
    @SerializedName("detailHtml")
    private String detailHtml;
    @SerializedName("receiveType")
    private int receiveType;
    @SerializedName("prizeCode")
    private String prizeCode;
    @SerializedName("type")
    private int type;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getPrizeCode() {
        return prizeCode;
    }

    public int getType() {
        return type;
    }
}
