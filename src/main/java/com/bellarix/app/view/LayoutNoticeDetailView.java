/*
 * Builds the notice detail screen in code as a scroll container holding a white vertical column.
 * The column has a header row with a circular avatar, a nickname to its right and a date on the
 * right edge, followed by a WebView for the notice body. The avatar, nickname, date and content
 * views carry IDs so the calling code can find them and fill them.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutNoticeDetailView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        com.bellarix.app.widget.CustomerScrollView customerScrollView = new com.bellarix.app.widget.CustomerScrollView(context);
        ViewGroup.LayoutParams customerScrollViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        customerScrollView.setLayoutParams(customerScrollViewParams);


        LinearLayout detailMessageLayout = new LinearLayout(context);

        // The column is as wide as the scroll container and as tall as its content, so a long body
        // scrolls.
        FrameLayout.LayoutParams detailMessageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailMessageLayout.setLayoutParams(detailMessageLayoutParams);
        detailMessageLayout.setOrientation(LinearLayout.VERTICAL);

        detailMessageLayout.setBackgroundColor(viewUtils.getColor(R.color.white));

        // One padding value is shared by the header's sides and the WebView's sides, so the body
        // lines up with the header's edges.
        int padding = viewUtils.convertPx(20);


            //header
            RelativeLayout header = new RelativeLayout(context);
            // The header has a fixed convertPx(144) height; each child uses CENTER_VERTICAL to sit
            // in the middle of that height.
            LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(144));
            header.setLayoutParams(headerParams);
            header.setPadding(padding,0, padding,0 );


                CircleImageView myNoticeAvatar = new CircleImageView(context);
                myNoticeAvatar.setId(R.id.myNoticeAvatar);
                // The avatar is a fixed convertPx(80) square, and its ID is what the nickname's
                // RIGHT_OF rule refers to.
                RelativeLayout.LayoutParams myNoticeAvatarParams = new RelativeLayout.LayoutParams(viewUtils.convertPx(80), viewUtils.convertPx(80));
                myNoticeAvatarParams.addRule(RelativeLayout.CENTER_VERTICAL);
                myNoticeAvatar.setLayoutParams(myNoticeAvatarParams);

                header.addView(myNoticeAvatar);


                TextView myNoticeNickName = new TextView(context);
                myNoticeNickName.setId(R.id.myNoticeNickName);
                RelativeLayout.LayoutParams myNoticeNickNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                myNoticeNickNameParams.addRule(RelativeLayout.RIGHT_OF, R.id.myNoticeAvatar);
                myNoticeNickNameParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The left margin keeps the nickname convertPx(40) away from the avatar.
                myNoticeNickNameParams.setMargins(viewUtils.convertPx(40), 0, 0, 0);
                myNoticeNickName.setLayoutParams(myNoticeNickNameParams);
                myNoticeNickName.setSingleLine(true);
                myNoticeNickName.setTextColor(viewUtils.getColor(R.color.blackText));
                myNoticeNickName.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));

                header.addView(myNoticeNickName);


                TextView myNoticeDate = new TextView(context);
                myNoticeDate.setId(R.id.myNoticeDate);
                RelativeLayout.LayoutParams myNoticeDateParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // ALIGN_PARENT_RIGHT pins the date to the header's right edge, after the header's
                // own right padding.
                myNoticeDateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                myNoticeDateParams.addRule(RelativeLayout.CENTER_VERTICAL);
                myNoticeDate.setLayoutParams(myNoticeDateParams);
                // This padding adds a further convertPx(20) on the right, on top of the header's
                // padding.
                myNoticeDate.setPadding(0, 0, viewUtils.convertPx(20), 0);
                myNoticeDate.setSingleLine(true);
                myNoticeDate.setTextColor(viewUtils.getColor(R.color.grayText));
                myNoticeDate.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));

                header.addView(myNoticeDate);

            detailMessageLayout.addView(header);


            //text
            WebView myNoticeContent = new WebView(context);
            myNoticeContent.setId(R.id.myNoticeContent);
            // The WebView is full width with a WRAP_CONTENT height, so its height follows the
            // loaded content and the outer scroll container provides the scrolling.
            LinearLayout.LayoutParams myNoticeContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            myNoticeContent.setLayoutParams(myNoticeContentParams);
            myNoticeContent.setPadding(padding, 0, padding, 0);

            detailMessageLayout.addView(myNoticeContent);


        customerScrollView.addView(detailMessageLayout);

        return customerScrollView;
    }
}
