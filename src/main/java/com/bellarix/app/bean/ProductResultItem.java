package com.bellarix.app.bean;

/** A product list item: the same fields as MyFavoriteProductResultItem. */
public class ProductResultItem extends MyFavoriteProductResultItem {

    private static final long serialVersionUID = 3199392636015535749L;
}
