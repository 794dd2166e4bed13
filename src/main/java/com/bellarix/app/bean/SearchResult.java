/*
 * Wraps the one SearchResultItem object under "resultValue", which in turn holds the hot tag and
 * topic lists; it is null when the key is missing.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResult implements Serializable {
    private static final long serialVersionUID = 612598075830495001L;

    @SerializedName("resultValue")
    private SearchResultItem resultValue;

    public SearchResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(SearchResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
