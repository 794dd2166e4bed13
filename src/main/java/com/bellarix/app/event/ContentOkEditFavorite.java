package com.bellarix.app.event;

/**
 * 编辑收藏结束
 */
public class ContentOkEditFavorite {

}
