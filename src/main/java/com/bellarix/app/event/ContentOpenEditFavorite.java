package com.bellarix.app.event;

/**
 * 编辑收藏
 */
public class ContentOpenEditFavorite {
}
