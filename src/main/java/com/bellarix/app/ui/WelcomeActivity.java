/*
 * Shows the guide screen as a swipeable slider, one WelcomeSliderView per drawable in mList. A
 * page-change listener shows the slide's button and click listener on the last slide and hides it
 * on the others.
 */
package com.bellarix.app.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.bellarix.app.R;
import com.bellarix.app.widget.WelcomeSliderView;

/**
 * 引导界面.
 */
public class WelcomeActivity extends AppCompatActivity implements ViewPagerEx.OnPageChangeListener {

    private SliderLayout sliderLayout;
    /**
     * Array order is slide order, and its length decides which position counts as last.
     */
    private int[] mList = new int[]{R.drawable.screen1, R.drawable.screen2, R.drawable.screen3, R.drawable.screen4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        sliderLayout = (SliderLayout) findViewById(R.id.sliderLayout);
        for (int mMap : mList) {
            WelcomeSliderView sliderView = new WelcomeSliderView(this);
            Bundle bundle = new Bundle();
            sliderView
                    .image("drawable://" + mMap)
                    .bundle(bundle);
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.addOnPageChangeListener(this);
        PagerIndicator customIndicator = (PagerIndicator) findViewById(R.id.custom_indicator);
        sliderLayout.setCustomIndicator(customIndicator);
        // Starts on the first slide without animation.
        sliderLayout.setCurrentPosition(0, false);
    }

    /**
     * Needed only to satisfy OnPageChangeListener; scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        WelcomeSliderView sliderView = (WelcomeSliderView) sliderLayout.getCurrentSlider();
        // With four slides only position 3 shows the button; position 2 and earlier hide it, so
        // swiping back from the end removes it again.
        if (position + 1 == mList.length) {
            sliderView.showBtnAndAddClickListener(this);
        } else {
            sliderView.hiddenBtn();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
