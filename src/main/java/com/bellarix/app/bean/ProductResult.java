/*
 * Holds the ProductResultItem list parsed from the "resultValue" array; unlike the other wrappers
 * its field is package-private, so classes in this package can read it without the getter.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductResult implements Serializable {
    private static final long serialVersionUID = -7704610213077733649L;

    @SerializedName("resultValue")
    List<ProductResultItem> resultValue;

    public List<ProductResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ProductResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
