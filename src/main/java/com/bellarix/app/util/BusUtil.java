package com.bellarix.app.util;

import com.squareup.otto.Bus;

/**
 * The app's one event bus.
 */
public class BusUtil {

    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
