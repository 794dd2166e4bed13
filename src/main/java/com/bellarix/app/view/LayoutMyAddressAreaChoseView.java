/*
 * Builds three side-by-side wheels for picking a province, city and district from the nested area
 * list in MyAddressEditFragment.areas, starting at the indexes stored there. Turning a wheel
 * refills the wheels to its right and resets their indexes to 0 when the parent index has changed;
 * the current picks are kept in the public static index fields. Wheels and indexes are static, so
 * only the most recent build is live, and buildView must create all three wheels before any update
 * method runs.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellarix.app.R;
import com.bellarix.app.adapter.AreaAdapter;
import com.bellarix.app.bean.Area;
import com.bellarix.app.fragment.MyAddressEditFragment;
import com.bellarix.app.util.ViewUtils;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class LayoutMyAddressAreaChoseView {
    /**
     * Public static, so the chosen indexes can be read outside this class; each indexes into the
     * current level of the area tree.
     */
    public static int provinceIdx = 0;
    public static int cityIdx = 0;
    public static int districtIdx = 0;

    protected static WheelView province;
    protected static WheelView city;
    protected static WheelView district;

    /**
     * Copies the saved indexes first, so that setting the province wheel to provinceIdx makes
     * updateCities see no change and keep the saved city and district; saved indexes 3, 2, 5 stay
     * 3, 2, 5 instead of being reset.
     */
    private static void setUpData(Context context) {

        provinceIdx = MyAddressEditFragment.provinceIdx;
        cityIdx = MyAddressEditFragment.cityIdx;
        districtIdx = MyAddressEditFragment.districtIdx;

        province.setViewAdapter(configAdapter(context, new AreaAdapter(context, MyAddressEditFragment.areas)));
        province.setCurrentItem(provinceIdx);

        province.setVisibleItems(7);
        city.setVisibleItems(7);
        district.setVisibleItems(7);

        updateCities(context);
        updateAreas(context);
    }

    private static void updateCities(Context context) {
        int pCurrent = province.getCurrentItem();
        city.setViewAdapter(configAdapter(context,
                new AreaAdapter(context, MyAddressEditFragment.areas.get(pCurrent).getArea())));

        // A changed province resets both lower indexes: with provinceIdx 3 and cityIdx 2, moving
        // the province wheel to 5 sets cityIdx and districtIdx to 0 and provinceIdx to 5, so the
        // city wheel starts at its first city.
        if (pCurrent != provinceIdx) {
            districtIdx = cityIdx = 0;
            provinceIdx = pCurrent;
        }
        city.setCurrentItem(cityIdx);

        updateAreas(context);
    }

    private static void updateAreas(Context context) {
        int pCurrent = city.getCurrentItem();
        district.setViewAdapter(configAdapter(context, new AreaAdapter(context,
                ((Area) MyAddressEditFragment.areas.get(provinceIdx).getArea().get(pCurrent)).getArea())));

        if (pCurrent != cityIdx) {
            districtIdx = 0;
            cityIdx = pCurrent;
        }
        district.setCurrentItem(districtIdx);
    }

    private static AreaAdapter configAdapter(final Context context, AreaAdapter adapter) {
        final ViewUtils viewUtils = new ViewUtils(context);

        adapter.setTextColor(viewUtils.getColor(R.color.blackText));
        // The converted pixel size is turned into sp and truncated to int for the adapter.
        adapter.setTextSize((int) viewUtils.px2sp(viewUtils.convertPx(28)));

        return adapter;
    }

    public static View buildView(final Context context) {

        final ViewUtils viewUtils = new ViewUtils(context);

        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        province = new WheelView(context);
        LinearLayout.LayoutParams provinceParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        province.setLayoutParams(provinceParams);
        province.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities(context);
            }
        });
        province.setBackgroundColor(viewUtils.getColor(R.color.white));
        rootLayout.addView(province);

        city = new WheelView(context);
        LinearLayout.LayoutParams cityParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        city.setLayoutParams(cityParams);
        city.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateAreas(context);
            }
        });
        city.setBackgroundColor(viewUtils.getColor(R.color.white));
        rootLayout.addView(city);

        district = new WheelView(context);
        LinearLayout.LayoutParams districtParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        district.setLayoutParams(districtParams);
        district.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only records the pick; the district is the last level, so no other wheel depends
                // on it.
                districtIdx = newValue;
            }
        });
        district.setWheelBackground(R.color.white);
        rootLayout.addView(district);

        setUpData(context);

        return rootLayout;
    }
}
