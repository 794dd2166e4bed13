/*
 * Wraps a comment response: Gson reads the resultValue array into a list of CommentResultItem,
 * which callers get through the accessors.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentResult implements Serializable {

    private static final long serialVersionUID = -189357413875431L;

    /**
     * No empty-list fallback here, so callers must handle null when the key is absent.
     */
    @SerializedName("resultValue")
    private List<CommentResultItem> resultValue;

    public List<CommentResultItem> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<CommentResultItem> resultValue) {
        this.resultValue = resultValue;
    }

}
