/*
 * Holds one detail record parsed by Gson: a creation time and two totals as text, a current point
 * count as an int, and a list of product entries. Fields missing from the JSON stay at their
 * defaults, which is null for the strings and the list and 0 for currentPoint.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyIntegralDetailResultItem implements Serializable {
    private static final long serialVersionUID = -654328573947582394L;

    @SerializedName("createTime")
    private String createTime;
    @SerializedName("currentPoint")
    private int currentPoint;
    @SerializedName("products")
    private List<MyIntegralDetailResultItemProduct> products;
    /**
     * Both totals are strings, not numbers, so any sum or comparison with currentPoint needs
     * parsing first, and that parsing can fail on a null or non-numeric value.
     */
    @SerializedName("totalIncome")
    private String totalIncome;
    @SerializedName("totalPayment")
    private String totalPayment;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public List<MyIntegralDetailResultItemProduct> getProducts() {
        return products;
    }

    public void setProducts(List<MyIntegralDetailResultItemProduct> products) {
        this.products = products;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }
}
