/*
 * Builds a year/month/day wheel picker for a birth date and keeps the chosen value in a shared
 * static Calendar. buildView creates three equal-width wheels, wires their change listeners,
 * stores the start year and then calls setUpData to load the initial date. Changing the year runs
 * updateMonth, which rebuilds the month wheel and then calls updateDay. Changing the month runs
 * updateDay, and changing the day writes the day straight into the calendar. The year wheel stops
 * at the current year, and once that year (and month) is reached the month and day choices are
 * capped at today's.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class LayoutUserInfoBirthdayView {
    /**
     * Holds the date shown on the wheels. Every update method and the day listener write into it,
     * and setUpData replaces it with a new instance.
     */
    public static Calendar calendar;
    /**
     * The wheels and their index fields are static, so every picker built shares them. The latest
     * buildView call replaces the wheels they point to.
     */
    protected static WheelView year;
    protected static WheelView month;
    protected static WheelView day;
    protected static int yearIdx;
    protected static int monthIdx;
    protected static int dayIdx;

    private static Integer start, end;

    /**
     * The calendar must be set before getLastMonth and getLastDay run, because both read its year
     * and month. Wheel positions are zero-based: with start 1900 and a year of 1950, the year
     * wheel goes to position 50. Calendar.MONTH is already zero-based, and the day index is
     * DAY_OF_MONTH minus one.
     */
    private static void setUpData(Context context, Date date) {
        if (date == null) {
            date = new Date();
        }
        // A null start falls back to 1900, so the year wheel then runs from 1900 up to the current
        // year.
        if (start == null) {
            start = 1900;
        }
        if (end == null) {
            end = 2100;
        }
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        int curDayIdx = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        int curMonthIdx = calendar.get(Calendar.MONTH);
        int curYearIdx = calendar.get(Calendar.YEAR) - start;

        // year
        year.setViewAdapter(
            configAdapter(context, new NumericWheelAdapter(context, start, getLastYear(), "%d 年"))
        );
        year.setCurrentItem(curYearIdx);
        // month
        month.setViewAdapter(
            configAdapter(context, new NumericWheelAdapter(context, 1, getLastMonth() + 1, "%d 月"))
        );
        month.setCurrentItem(curMonthIdx);
        // day
        day.setViewAdapter(
            configAdapter(context, new NumericWheelAdapter(context, 1, getLastDay(), "%d 日"))
        );
        day.setCurrentItem(curDayIdx);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        // Running both update methods afterwards re-applies the month and day caps to the loaded
        // date, clamping them if it lies past them.
        updateMonth(context);
        updateDay(context);
    }

    private static void updateMonth(Context context) {
        yearIdx = year.getCurrentItem();
        monthIdx = month.getCurrentItem();

        // The year has to be written before getLastMonth runs, because that method compares it
        // with the current year. A past year gets all 12 months (max index 11), while the current
        // year only goes up to the current month.
        calendar.set(Calendar.YEAR, yearIdx + start);
        int maxMonth = getLastMonth();
        month.setViewAdapter(
            configAdapter(context, new NumericWheelAdapter(context, 1, maxMonth + 1, "%d 月"))
        );

        // Setting the day to 15 first keeps the lenient Calendar from rolling over. If day 31 were
        // kept while the month became February, the date would normalize into March.
        calendar.set(Calendar.DATE, 15);
        // Clamps the old month to the new maximum. For example, if the current month index is 5
        // and the user switches from December (11) of a past year to the current year, the wheel
        // lands on index 5.
        calendar.set(Calendar.MONTH, Math.min(maxMonth, monthIdx));
        month.setCurrentItem(Math.min(maxMonth, monthIdx));

        Log.d("--------maxMonth-------", String.valueOf(maxMonth));
        Log.d("--------monthIdx-------", String.valueOf(monthIdx));
        Log.d("--------minMonth-------", String.valueOf(Math.min(maxMonth, monthIdx)));
        Log.d("--------CurMonth-------", String.valueOf(month.getCurrentItem()));

        updateDay(context);
    }

    private static void updateDay(Context context) {
        monthIdx = month.getCurrentItem();
        dayIdx = day.getCurrentItem();

        calendar.set(Calendar.DATE, 15);
        calendar.set(Calendar.MONTH, monthIdx);

        // getLastDay returns today's day-of-month when the calendar is in the current year or
        // later and at or past the current month. Otherwise it returns the real length of the
        // selected month, such as 28 or 29 for February depending on the year.
        int maxDay = getLastDay();
        day.setViewAdapter(
            configAdapter(context, new NumericWheelAdapter(context, 1, maxDay, "%d 日"))
        );
        // A day past the new month's length is pulled back to that month's last day. For example,
        // day 31 (index 30) moving to a 30-day month gives index 29 and date 30.
        if (dayIdx >= maxDay) {
            day.setCurrentItem(maxDay - 1);
            calendar.set(Calendar.DATE, maxDay);
        } else {
            calendar.set(Calendar.DATE, dayIdx + 1);
        }
    }

    /**
     * The year wheel ends here, so years after the current one are never offered.
     */
    private static int getLastYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    private static int getLastMonth() {
        Calendar now = Calendar.getInstance();
        int curYearIdx = now.get(Calendar.YEAR);
        int calYearIdx = calendar.get(Calendar.YEAR);
        return (calYearIdx >= curYearIdx) ? now.get(Calendar.MONTH) : 11;
    }

    private static int getLastDay() {
        Calendar curCal = Calendar.getInstance();

        int curYear = curCal.get(Calendar.YEAR);
        int calYear = calendar.get(Calendar.YEAR);
        int curMonth = curCal.get(Calendar.MONTH);
        int calMonth = calendar.get(Calendar.MONTH);

        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return (calYear >= curYear && calMonth >= curMonth) ? curCal.get(Calendar.DAY_OF_MONTH) : maxDay;
    }

    private static NumericWheelAdapter configAdapter(Context context, NumericWheelAdapter adapter) {
        ViewUtils viewUtils = new ViewUtils(context);
        adapter.setTextColor(viewUtils.getColor(R.color.blackText));
        // The size is convertPx(28) passed through px2sp and truncated to an int.
        adapter.setTextSize((int) viewUtils.px2sp(viewUtils.convertPx(28)));
        return adapter;
    }

    public static View buildView(final Context context, Date date, Integer start, Integer end) {
        ViewUtils viewUtils = new ViewUtils(context);

        // 根布局
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Year
        year = new WheelView(context);
        {
            // Each wheel gets width 0 and weight 1, which splits the row into three equal columns.
            LinearLayout.LayoutParams yearParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
            year.setLayoutParams(yearParams);
            year.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateMonth(context);
                }
            });
            year.setBackgroundColor(viewUtils.getColor(R.color.white));
            rootLayout.addView(year);
        }

        // Month
        month = new WheelView(context);
        {
            LinearLayout.LayoutParams monthParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
            month.setLayoutParams(monthParams);
            month.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateDay(context);
                }
            });
            month.setBackgroundColor(viewUtils.getColor(R.color.white));
            rootLayout.addView(month);
        }

        // DayOfMonth
        day = new WheelView(context);
        {
            LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
            day.setLayoutParams(dayParams);
            day.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // newValue is the zero-based wheel position, so position 0 means day 1.
                    calendar.set(Calendar.DATE, newValue + 1);
                }
            });
            day.setWheelBackground(R.color.white);
            rootLayout.addView(day);
        }

        // These must be set before setUpData, which reads start for the year wheel and its index.
        // Passing null for start gives 1900.
        LayoutUserInfoBirthdayView.start = start;
        LayoutUserInfoBirthdayView.end = end;
        setUpData(context, date);

        return rootLayout;
    }
}
