/*
 * Carries the single favoriteNumber value from a favorite response, read by Gson into an int.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteResultItem implements Serializable {

    private static final long serialVersionUID = 3706358264559775706L;
    /**
     * An int, so it reads as 0 both when the key is absent and when the server sends zero.
     */
    @SerializedName("favoriteNumber")
    private int favoriteNumber;

    public int getFavoriteNumber() {
        return favoriteNumber;
    }

    public void setFavoriteNumber(int favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

}
