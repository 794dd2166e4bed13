/*
 * A product entry with its point price, parsed by Gson and read-only: id, name, description, photo
 * and valuePoint.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyIntegralResultProductItem implements Serializable {

    private static final long serialVersionUID = -3496893735940176948L;

    @SerializedName("productId")
    private int productId;
    @SerializedName("productName")
    private String productName;
    /**
     * Read from the productDescription key, unlike IntegralProduct, which uses description, so the
     * two classes cannot parse one JSON shape the same way.
     */
    @SerializedName("productDescription")
    private String productDescription;
    @SerializedName("valuePoint")
    private int valuePoint;
    @SerializedName("photoUrl")
    private String photoUrl;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public int getValuePoint() {
        return valuePoint;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
