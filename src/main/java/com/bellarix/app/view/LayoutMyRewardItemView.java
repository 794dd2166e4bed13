/*
 * Builds a white list-row view for a reward in code: a full-width image of fixed height, with a
 * vertical block under it that holds a single-line name and a status line. Each child gets an ID
 * (myRewardImg, myRewardName, myRewardStatus) so that binding code can find it, and every call to
 * buildView returns a new row with no data in it.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;

public class LayoutMyRewardItemView {
    public static View buildView(Context context){
        ViewUtils viewUtils = new ViewUtils(context);

        RelativeLayout relativeLayout = new RelativeLayout(context);

        // AbsListView.LayoutParams is used because the root is handed to a list as an adapter row;
        // the row fills the list's width and its height follows its content.
        AbsListView.LayoutParams relativeLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        relativeLayout.setBackgroundColor(viewUtils.getColor(R.color.white));


        ImageView myRewardImg = new ImageView(context);
        myRewardImg.setId(R.id.myRewardImg);
        // FIT_XY with a fixed convertPx(360) height stretches any image to the full width and that
        // height, so the image's aspect ratio is not kept.
        RelativeLayout.LayoutParams myRewardImgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(360));
        myRewardImg.setLayoutParams(myRewardImgParams);
        myRewardImg.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(myRewardImg);


        LinearLayout linearLayoutName = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(140));
        // BELOW refers to the image by the ID set above, so that ID must stay in place. The name
        // block sits under the image in a band convertPx(140) tall, and CENTER_VERTICAL gravity
        // centers its two lines inside that band.
        linearLayoutNameParams.addRule(RelativeLayout.BELOW, R.id.myRewardImg);
        linearLayoutName.setLayoutParams(linearLayoutNameParams);
        linearLayoutName.setOrientation(LinearLayout.VERTICAL);
        linearLayoutName.setPadding(viewUtils.convertPx(25),0,viewUtils.convertPx(30),0);
        linearLayoutName.setGravity(Gravity.CENTER_VERTICAL);


            TextView myRewardName = new TextView(context);
            myRewardName.setId(R.id.myRewardName);
            LinearLayout.LayoutParams myRewardNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            myRewardName.setLayoutParams(myRewardNameParams);
            myRewardName.setSingleLine(true);
            myRewardName.setTextColor(viewUtils.getColor(R.color.black_text));
            // setTextSize reads its argument in sp, so the converted pixel size goes through px2sp
            // first; the status line below is sized the same way.
            myRewardName.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
            linearLayoutName.addView(myRewardName);


            TextView myRewardStatus = new TextView(context);
            myRewardStatus.setId(R.id.myRewardStatus);
            LinearLayout.LayoutParams myRewardStatusParams = new LinearLayout.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin keeps the status line apart from the name above it.
            myRewardStatusParams.setMargins(0, viewUtils.convertPx(10), 0, 0);
            myRewardStatus.setLayoutParams(myRewardStatusParams);
            myRewardStatus.setGravity(Gravity.LEFT);
            myRewardStatus.setTextColor(viewUtils.getColor(R.color.accentText));
            myRewardStatus.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
            linearLayoutName.addView(myRewardStatus);


        relativeLayout.addView(linearLayoutName);

        return relativeLayout;
    }
}
