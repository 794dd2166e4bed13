/*
 * Carries the comment entries parsed from the "resultValue" array of a product comment response;
 * the getter returns the stored list itself, which is null when the key is missing.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductCommentResult implements Serializable {
    private static final long serialVersionUID = -2806100607978597248L;

    @SerializedName("resultValue")
    private List<ProductCommentResultItem> resultValue;

    public List<ProductCommentResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ProductCommentResultItem> resultValue) {
        this.resultValue = resultValue;
    }
}
