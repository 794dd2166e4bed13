/*
 * Wraps the one NewProductDetailResultItem object that Gson reads from the "resultValue" key; if
 * the key is absent the getter returns null, so callers must check.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewProductDetailResult implements Serializable {
    private static final long serialVersionUID = 612598075830495001L;

    @SerializedName("resultValue")
    private NewProductDetailResultItem resultValue;

    public NewProductDetailResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(NewProductDetailResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
