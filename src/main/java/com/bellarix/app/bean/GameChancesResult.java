/*
 * Wraps a GameChancesResultItem read by Gson from resultValue, which carries the remaining chance
 * count.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameChancesResult implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    /**
     * Null when resultValue is absent.
     */
    @SerializedName("resultValue")
    private GameChancesResultItem resultValue;

    public GameChancesResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(GameChancesResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
