/*
 * Three playback states for a video player: none, playing and paused.
 */
package com.bellarix.app.base;

public enum VideoPlayerStatus {
    NONE,
    PLAY,
    PAUSE
}
