package com.bellarix.app.fragment;

import android.os.Looper;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Frame-stepped waiting for the message and comment tests. The list footer and the wait dialog
 * show Iconify's spinning icon, which asks for a new frame on every frame; with Robolectric's
 * default (clock-advancing) vsync a looper idle then never ends. With the choreographer paused,
 * frames come only as the clock is advanced here, one frame per step.
 */
final class MessageHarness {

    private MessageHarness() {
    }

    static void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Runs the main looper, a frame at a time, until {@code condition} holds (10 s at most). */
    static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    step();
                    return;
                }
            } catch (Exception ignored) {
                // not there yet
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** Runs the main looper a frame at a time for about {@code ms} of real time. */
    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
