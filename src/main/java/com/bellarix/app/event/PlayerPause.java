package com.bellarix.app.event;

/**
 * 暂停播放
 */
public class PlayerPause {
}
