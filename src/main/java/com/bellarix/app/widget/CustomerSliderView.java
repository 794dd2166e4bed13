/*
 * The slider calls getView to build the slide's image, and a tap on that image calls the listener
 * that was set on the slide.
 */
package com.bellarix.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Slide showing its image (loaded with the app's image loader) and reporting taps to the slider
 * click listener.
 */
public class CustomerSliderView extends BaseSliderView {

    public CustomerSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Each getView call builds a fresh ImageView.
        ImageView img = new ImageView(getContext());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(CustomerSliderView.this);
                }
            }
        });
        // The image is loaded asynchronously into the view after it is returned.
        ImageLoader.getInstance().displayImage(getUrl(), img);
        return img;
    }
}
