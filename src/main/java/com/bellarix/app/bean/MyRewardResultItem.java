/*
 * One entry of a reward list, parsed by Gson and read through getters only; ids and status are
 * ints, so an absent key reads as 0 rather than null.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyRewardResultItem implements Serializable {

    /**
     * Serialization checks this value on reading; changing it makes stored copies unreadable.
     */
    private static final long serialVersionUID = -1136701402632720723L;

    @SerializedName("type")
    private int type;
    @SerializedName("prizeId")
    private int prizeId;
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("useStatus")
    private int useStatus;
    @SerializedName("source")
    private String source;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("productName")
    private String productName;

    public int getType() {
        return type;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public String getSource() {
        return source;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProductName() {
        return productName;
    }
}
