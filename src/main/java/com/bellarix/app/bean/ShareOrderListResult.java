/*
 * Holds the share-order entries parsed from the "resultValue" array; the same item class serves
 * ShareOrderDetailResult, and the list here is null when the key is absent.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareOrderListResult implements Serializable {
    private static final long serialVersionUID = 8042007054580590618L;

    @SerializedName("resultValue")
    private List<ShareOrderListResultItem> resultValue;

    public List<ShareOrderListResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ShareOrderListResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
