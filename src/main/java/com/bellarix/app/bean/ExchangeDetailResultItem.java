/*
 * Read-only detail of one exchange record parsed by Gson: the product photo, name and description,
 * the receiver's name, mobile and address, and a detail text kept as an HTML string. There are no
 * setters, so the values stay as parsed.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeDetailResultItem implements Serializable {

    private static final long serialVersionUID = 2114076677279724318L;

    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("productName")
    private String productName;
    @SerializedName("description")
    private String description;
    /**
     * type is an int as sent and reads 0 when the key is missing.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("address")
    private String address;
    /**
     * The HTML arrives as one string and is not parsed or checked here.
     */
    @SerializedName("detailHtml")
    private String detailHtml;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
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
}
