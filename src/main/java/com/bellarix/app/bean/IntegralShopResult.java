/*
 * Wraps an IntegralShopResultItem that Gson reads from the resultValue key of a points-shop
 * response.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralShopResult implements Serializable {
	
	private static final long serialVersionUID = -2806100607978597248L;
	/**
	 * Stays null if resultValue is missing.
	 */
	@SerializedName("resultValue")
	private IntegralShopResultItem resultValue;

	public IntegralShopResultItem getResultValue() {
		return resultValue;
	}

	public void setResultValue(IntegralShopResultItem resultValue) {
		this.resultValue = resultValue;
	}

}
