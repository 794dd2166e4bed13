/*
 * Wraps a GameQuestResultItem that Gson reads from the resultValue key of a game-quest response.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameQuestResult implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;
    /**
     * Stays null if the response omits resultValue.
     */
    @SerializedName("resultValue")
    private GameQuestResultItem resultValue;

    public GameQuestResultItem getResultValue() {
        return resultValue;
    }

    public void setResultValue(GameQuestResultItem resultValue) {
        this.resultValue = resultValue;
    }
}
