/*
 * Holds the outcome fields from a game submission: a result code, a prize and product id with the
 * product name, added points, and a share flag. Gson reads each one from the key named in its
 * annotation, and the accessors only read and write them.
 */
package com.bellarix.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameSubmitResultItem implements Serializable {

	private static final long serialVersionUID = -2806100607978597248L;

	/**
	 * All int fields here read as 0 when the key is absent, so 0 cannot be told apart from a
	 * missing value.
	 */
	@SerializedName("gameResult")
	private int gameResult;

	@SerializedName("prizeId")
	private int prizeId;

	@SerializedName("productId")
	private int productId;

	@SerializedName("productName")
	private String productName;

	@SerializedName("addPoint")
	private int addPoint;
	
	/**
	 * Kept as an int flag, not a boolean, matching the numeric value in the JSON.
	 */
	@SerializedName("hasChancesIfShareFriends")
	private int hasChancesIfShareFriends;

	public int getGameResult() {
		return gameResult;
	}

	public void setGameResult(int gameResult) {
		this.gameResult = gameResult;
	}

	public int getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(int prizeId) {
		this.prizeId = prizeId;
	}

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getAddPoint() {
		return addPoint;
	}

	public void setAddPoint(int addPoint) {
		this.addPoint = addPoint;
	}

	public int getHasChancesIfShareFriends() {
		return hasChancesIfShareFriends;
	}

	public void setHasChancesIfShareFriends(int hasChancesIfShareFriends) {
		this.hasChancesIfShareFriends = hasChancesIfShareFriends;
	}

}
