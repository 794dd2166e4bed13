/*
 * Extends IntegralProduct with two more Gson-read fields, detailHtml and valuePrice, and keeps the
 * inherited fields as they are.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralProductDetailResultItem extends IntegralProduct implements Serializable {

	private static final long serialVersionUID = 4021838649796348956L;
	
	@SerializedName("detailHtml")
	private String detailHtml;
	
	/**
	 * Kept as a String, so any numeric value arrives as text and callers parse it before doing
	 * arithmetic.
	 */
	@SerializedName("valuePrice")
	private String valuePrice;

	public String getDetailHtml() {
		return detailHtml;
	}

	public void setDetailHtml(String detailHtml) {
		this.detailHtml = detailHtml;
	}

	public String getValuePrice() {
		return valuePrice;
	}

	public void setValuePrice(String valuePrice) {
		this.valuePrice = valuePrice;
	}
	
	

}
