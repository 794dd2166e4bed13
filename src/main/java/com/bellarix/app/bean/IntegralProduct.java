/*
 * A product offered for points, parsed by Gson and read-only: its id, name, photo, description,
 * type, point price and the quantity left.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralProduct implements Serializable {

    private static final long serialVersionUID = 2265479849388286829L;

    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("photoUrl")
    private String photoUrl;
    /**
     * valuePoint and currentQuantity are ints that read 0 when their keys are missing, so a
     * quantity of 0 may also mean the server sent none.
     */
    @SerializedName("valuePoint")
    private int valuePoint;
    @SerializedName("currentQuantity")
    private int currentQuantity;
    /**
     * The key here is description, while MyIntegralResultProductItem reads productDescription.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private int type;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getValuePoint() {
        return valuePoint;
    }

    public int getCurrentQuantity() {
        return currentQuantity;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
