package com.bellarix.app.event;

/**
 * 播放视频
 */
public class PlayerSart {

}
