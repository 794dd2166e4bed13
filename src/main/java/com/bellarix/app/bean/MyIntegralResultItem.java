/*
 * Carries a current point count and a list of recommended products parsed by Gson.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyIntegralResultItem implements Serializable {
    private static final long serialVersionUID = -918758913475342734L;

    @SerializedName("currentPoint")
    private int currentPoint;
    /**
     * The JSON key is spelled remmendProducts while the field is recommendProducts; Gson matches
     * only the key string, so that string must match the response exactly.
     */
    @SerializedName("remmendProducts")
    private List<MyIntegralResultProductItem> recommendProducts;

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public List<MyIntegralResultProductItem> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendProducts(List<MyIntegralResultProductItem> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }
}
