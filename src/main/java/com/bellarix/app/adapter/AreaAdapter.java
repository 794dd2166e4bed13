/*
 * Wheel adapter that shows area names from a list. Names of top-level areas, those with parent id
 * 0, lose their first two characters, and an index outside the list yields null.
 */
package com.bellarix.app.adapter;

import android.content.Context;

import com.bellarix.app.bean.Area;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class AreaAdapter extends AbstractWheelTextAdapter {

    private List<Area> areas;

    public AreaAdapter(Context context, List<Area> areas) {
        super(context);
        this.areas = areas;
    }

    @Override
    protected CharSequence getItemText(int index) {
        String areaName = null;
        if (index >= 0 && index < areas.size()) {
            areaName = areas.get(index).getName();
            if (areas.get(index).getParentId() == 0) {
                // Drops two leading characters, so a six-character top-level name is shown as its
                // last four.
                areaName = areaName.substring(2);
            }
        }
        return areaName;
    }

    @Override
    public int getItemsCount() {
        // A null list gives zero items instead of failing.
        return areas == null ? 0 : areas.size();
    }
}
