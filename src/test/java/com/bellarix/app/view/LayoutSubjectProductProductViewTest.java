package com.bellarix.app.view;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutSubjectProductProductViewTest {

    /** Measured as a list measures its rows, with no bound on the height, the separator line still has a height. */
    @Test
    public void theSeparatorLineIsDrawnInAListRow() {
        ViewGroup row = (ViewGroup) LayoutSubjectProductProductView.buildView(RuntimeEnvironment.getApplication());
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        View line = row.getChildAt(0);
        assertTrue(line.getMeasuredWidth() > 0 && line.getMeasuredHeight() > 0);
    }
}
