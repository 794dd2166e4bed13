/*
 * Parsed game outcome: the game id, the result code as an int and the added points.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameQuestResultItem implements Serializable {

    private static final long serialVersionUID = -2423209686836580439L;

    @SerializedName("gameId")
    private int gameId;
    /**
     * addPoint is a String, not a number, so callers must parse it before doing arithmetic.
     */
    @SerializedName("addPoint")
    private String addPoint;
    @SerializedName("gameResult")
    private int gameResult;

    public int getGameId() {
        return gameId;
    }

    public String getAddPoint() {
        return addPoint;
    }

    public int getGameResult() {
        return gameResult;
    }
}
