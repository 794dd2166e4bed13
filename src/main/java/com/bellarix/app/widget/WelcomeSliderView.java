/*
 * A slide for the image slider library that inflates a full-bleed image page and can show an entry
 * button that leaves the welcome screen. getView builds the layout and stores it in v.
 * showBtnAndAddClickListener and hiddenBtn both act on that stored view and do nothing until
 * getView has run at least once. The button opens MainActivity and finishes the activity passed
 * in.
 */
package com.bellarix.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.util.ViewUtils;

public class WelcomeSliderView extends BaseSliderView {
    /**
     * Holds the most recently inflated page. Each getView call replaces it, so the button methods
     * always act on the latest page.
     */
    private View v;

    public WelcomeSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        v = LayoutInflater.from(getContext()).inflate(R.layout.activity_welcome_item, null);
        ImageView target = (ImageView) v.findViewById(R.id.view_pager_img);
        // CENTER_CROP fills the page and crops any overflow, so images with a different aspect
        // ratio leave no bars.
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bindEventAndShow(v, target);
        return v;
    }

    public void showBtnAndAddClickListener(final Activity activity){
        if(v != null){
            View btnView = v.findViewById(R.id.view_pager_img_btn);
            final ImageButton imgBtn = (ImageButton) btnView;
            // This check tells the first call apart from later ones. The first call sizes the
            // button, loads its image and attaches the click handler. Later calls only make the
            // button visible again, so the handler is never stacked.
            if(!imgBtn.hasOnClickListeners()) {
                ViewUtils viewUtils = new ViewUtils(mContext);
                // The cast assumes the button's parent is a RelativeLayout. With any other parent,
                // getLayoutParams returns a different type and the cast throws ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgBtn.getLayoutParams();
                layoutParams.width = viewUtils.convertPx(336);
                layoutParams.height = viewUtils.convertPx(85);
                layoutParams.bottomMargin = viewUtils.convertPx(185);

                ImageLoader.getInstance().displayImage(
                        "drawable://2130837724", imgBtn);
                imgBtn.setVisibility(View.VISIBLE);

                imgBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts MainActivity, then finishes the welcome activity so Back does not
                        // return to it. After that, it hands the activity to
                        // CommAppContext.moveToNextPage.
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        CommAppContext.moveToNextPage(activity);
                    }
                });
            }else {
                imgBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hiddenBtn(){
        if(v != null){
            View btnView = v.findViewById(R.id.view_pager_img_btn);
            ImageButton imgBtn = (ImageButton) btnView;
            // GONE rather than INVISIBLE, so the hidden button also gives up its space in the
            // layout.
            imgBtn.setVisibility(View.GONE);
        }
    }
}
