/*
 * Wraps a single ContentProductDetailVideoResultItem read by Gson from a video-detail response.
 * The payload sits in the field resultValue.
 */
package com.bellarix.app.bean;

import java.io.Serializable;

public class ContentProductDetailVideoResult implements Serializable {

    private static final long serialVersionUID = 612598075830495001L;

    /**
     * Unannotated, so Gson fills it from the JSON key with the same name.
     */
    private ContentProductDetailVideoResultItem resultValue;

    public ContentProductDetailVideoResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(ContentProductDetailVideoResultItem resultValue) {
        this.resultValue = resultValue;
    }

}
