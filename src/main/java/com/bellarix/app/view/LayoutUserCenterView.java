/*
 * Assembles the user-center screen as a vertical stack. On top is a fixed-height header holding a
 * full-size background image, a circular avatar and a username line. Below it a scroll container
 * wraps the menu list returned by LayoutUserCenterItemView.buildView. The header's child views get
 * ids so they can be found and filled in after the tree is built.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.CustomerScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LayoutUserCenterView {
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        // 根布局
        LinearLayout rootLayout = new LinearLayout(context);
        ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        {
            // 头像
            RelativeLayout profileLayout = new RelativeLayout(context);
            {
                LinearLayout.LayoutParams profileLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    viewUtils.convertPx(384));
                profileLayout.setLayoutParams(profileLayoutParams);
                // 头部背景
                profileLayout.setBackgroundResource(R.drawable.user_center_head_bg);
                {
                    // This view is added first, so it is drawn beneath the avatar and name. It
                    // covers the whole header on top of the header's background resource, and
                    // CENTER_CROP fills it without distortion, cropping whatever overflows.
                    ImageView profileBg = new ImageView(context);
                    profileBg.setId(R.id.userCenterProfileBg);
                    {
                        RelativeLayout.LayoutParams profileBgParams = new RelativeLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                        profileBg.setLayoutParams(profileBgParams);
                        profileBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        profileLayout.addView(profileBg);
                    }
                }
                {
                    CircleImageView profileImage = new CircleImageView(context);
                    // The id is required because the username below is placed with a BELOW rule
                    // that refers to it.
                    profileImage.setId(R.id.userCenterProfileImage);
                    {
                        RelativeLayout.LayoutParams profileImageParams = new RelativeLayout.LayoutParams(
                            viewUtils.convertPx(154),
                            viewUtils.convertPx(154));
                        // The avatar is centred horizontally and pushed 85 units down from the
                        // header top. Its 1-unit border uses the divider color.
                        profileImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        profileImageParams.setMargins(0, viewUtils.convertPx(85), 0, 0);
                        profileImage.setLayoutParams(profileImageParams);
                        profileImage.setBorderColor(viewUtils.getColor(R.color.dividerColor));
                        profileImage.setBorderWidth(viewUtils.convertPx(1));
                        profileLayout.addView(profileImage);
                    }
                }
                {
                    TextView profileUsername = new TextView(context);
                    profileUsername.setId(R.id.userCenterProfileUsername);
                    {
                        RelativeLayout.LayoutParams profileUsernameParams = new RelativeLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                        profileUsernameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        profileUsernameParams.addRule(RelativeLayout.BELOW, R.id.userCenterProfileImage);
                        profileUsernameParams.setMargins(0, viewUtils.convertPx(17), 0, 0);
                        profileUsername.setLayoutParams(profileUsernameParams);
                        // The text comes from a fixed string resource, and nothing in this method
                        // sets a real user name.
                        profileUsername.setText(R.string.profile_username);
                        profileUsername.setTextColor(viewUtils.getColor(R.color.accentText));
                        profileUsername.setTextSize(viewUtils.fontSize32);
                        profileLayout.addView(profileUsername);
                    }
                }
            }
            rootLayout.addView(profileLayout);
        }
        {
            // 列表
            CustomerScrollView scrollView = new CustomerScrollView(context);
            // With MATCH_PARENT height in the vertical root, the scroll area takes the space left
            // under the header, so the menu scrolls while the header stays in place.
            LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
            scrollView.setLayoutParams(scrollViewParams);

            // The cast depends on LayoutUserCenterItemView.buildView returning its LinearLayout
            // root. The whole list goes in as the scroll container's single child.
            LinearLayout items = (LinearLayout) LayoutUserCenterItemView.buildView(context);
            scrollView.addView(items);

            rootLayout.addView(scrollView);
        }
        return rootLayout;
    }
}
