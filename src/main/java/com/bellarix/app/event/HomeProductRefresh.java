package com.bellarix.app.event;

/**
 * 首页“我的创作”刷新“好爽”数
 */
public class HomeProductRefresh {
}
