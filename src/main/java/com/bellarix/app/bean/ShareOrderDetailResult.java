/*
 * Reads a single share-order object from "resultValue" into ShareOrderListResultItem, the same
 * type that ShareOrderListResult holds in its list, so one class describes both the list entries
 * and the detail.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareOrderDetailResult implements Serializable {
    private static final long serialVersionUID = -5438927534289574L;

    @SerializedName("resultValue")
    private ShareOrderListResultItem resultValue;

    public ShareOrderListResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(ShareOrderListResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
