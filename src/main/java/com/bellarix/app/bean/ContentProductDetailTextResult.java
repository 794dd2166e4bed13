/*
 * Wraps a single ContentProductDetailTextResultItem read by Gson from the resultValue key of a
 * text-detail response.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class ContentProductDetailTextResult implements Serializable {

	private static final long serialVersionUID = 612598075830495001L;

	/**
	 * Unannotated, so Gson maps it from the JSON key matching the field name.
	 */
	private ContentProductDetailTextResultItem resultValue;

	public ContentProductDetailTextResultItem getResultValue() {
		return resultValue;
	}

	public void setResultValue(ContentProductDetailTextResultItem resultValue) {
		this.resultValue = resultValue;
	}

}
