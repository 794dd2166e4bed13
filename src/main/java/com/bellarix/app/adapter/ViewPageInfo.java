package com.bellarix.app.adapter;

/**
 * One pager tab: its title and the fragment class shown under it.
 */
public class ViewPageInfo {

    public final String title;
    public final Class<?> clss;

    public ViewPageInfo(String title, Class<?> clss) {
        this.title = title;
        this.clss = clss;
    }
}
