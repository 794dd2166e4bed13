/*
 * Wraps a response whose resultValue key holds an array of AddressListResultItem objects. Gson
 * fills the list and the getter and setter expose it.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressListResult implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;
    /**
     * Null when the response omits resultValue; an empty JSON array gives an empty list instead.
     */
    @SerializedName("resultValue")
    private List<AddressListResultItem> resultValue;

    public List<AddressListResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<AddressListResultItem> resultValue) {
        this.resultValue = resultValue;
    }

}
