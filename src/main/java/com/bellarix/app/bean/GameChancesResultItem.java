/*
 * Holds the chances count from a game-chances response, read by Gson from key chances.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameChancesResultItem implements Serializable {

    private static final long serialVersionUID = -2806100607978597248L;

    /**
     * Defaults to 0 when the key is missing.
     */
    @SerializedName("chances")
    private int chances;

    public int getChances() {
        return chances;
    }

    public void setChances(int chances) {
        this.chances = chances;
    }

}
