package com.bellarix.app.bean;

/** A product list item: the same fields as MyFavoriteProductResultItem. */
public class MyFavoriteResultItem extends MyFavoriteProductResultItem {

    private static final long serialVersionUID = -4341909932350821693L;
}
