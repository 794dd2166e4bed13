/*
 * Wraps a GameSubmitResultItem that Gson reads from the resultValue key after a game submission.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameSubmitResult implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    /**
     * Null when no resultValue object is present.
     */
    @SerializedName("resultValue")
    private GameSubmitResultItem resultValue;

    public GameSubmitResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(GameSubmitResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
