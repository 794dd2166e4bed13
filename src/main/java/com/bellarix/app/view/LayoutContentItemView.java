/*
 * Builds, in code, one list row that can show either a text entry or a video entry. Both variants
 * are created in every row and stacked in a vertical LinearLayout, with the text variant hidden
 * and the video variant visible when built. Each view that carries content, and both delete
 * buttons, gets a resource id, so code holding the row can reach them with findViewById and change
 * which variant is visible. Each call returns a new, unattached tree and keeps no state between
 * calls. Sizes come from a ViewUtils built on the given Context, and several converted values are
 * shared by both variants so the two look alike.
 */
package com.bellarix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellarix.app.R;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.widget.RatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 专栏项目 view builder
 */

public class LayoutContentItemView {
    // Column Main Layout  专栏主布局
    public static View buildView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);

        viewUtils.convertPx750(15);
        // Both delete buttons use it as their left margin.
        int padding24 = viewUtils.convertPx750(24);
        // padding26 is the general inner spacing: it pads the text title's left side, the text
        // name row, the whole video info block and the video name row's top, and it separates each
        // avatar from its name text.
        int padding26 = viewUtils.convertPx750(26);
        // Used only as the text title's top padding, lowering the title from the top edge of the
        // row.
        int padding = viewUtils.convertPx750(42);
        viewUtils.convertPx750(48);
        viewUtils.convertPx750(52);
        // Square size shared by both circular avatars, so the two variants show the same icon
        // size.
        int imgSize72 = viewUtils.convertPx750(72);
        viewUtils.convertPx(360);


        // Overall  layout
        RelativeLayout mainContentColumnLayout = new RelativeLayout(context);
        // The root uses AbsListView.LayoutParams, the type a ListView or GridView requires for the
        // rows it holds.
        AbsListView.LayoutParams mainContentColumnLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        mainContentColumnLayout.setLayoutParams(mainContentColumnLayoutParams);
        mainContentColumnLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
        {
            {
                {
                    LinearLayout contentColumnMainLayout = new LinearLayout(context);
                    // This vertical LinearLayout is the root's only child; its order puts the text
                    // variant above the video variant, so a row showing both would stack them in
                    // that order.
                    contentColumnMainLayout.setId(R.id.mainContentColumnMainLayout);
                    LinearLayout.LayoutParams contentColumnMainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    contentColumnMainLayout.setLayoutParams(contentColumnMainLayoutParams);
                    contentColumnMainLayout.setOrientation(LinearLayout.VERTICAL);

                    // FOCUS_AFTER_DESCENDANTS lets this container take focus only when none of its
                    // children wants it.
                    contentColumnMainLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);


                    {  // 专栏文字内容，默认隐藏
                        RelativeLayout mainContentColumnTextLayout = new RelativeLayout(context);
                        mainContentColumnTextLayout.setId(R.id.mainContentTextLayout);
                        RelativeLayout.LayoutParams mainContentColumnLayoutParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        mainContentColumnTextLayout.setLayoutParams(mainContentColumnLayoutParams2);
                        // GONE rather than INVISIBLE, so the hidden text variant takes no space
                        // and the row is only as tall as the video variant until this visibility
                        // is changed.
                        mainContentColumnTextLayout.setVisibility(View.GONE);

                        // left text image 左侧固定图片
                        {
                            FrameLayout mainContentTextLeftLayout = new FrameLayout(context);
                            // The id is needed here: the title and the name row position
                            // themselves with RIGHT_OF against it, and RelativeLayout resolves
                            // such rules by sibling id.
                            mainContentTextLeftLayout.setId(R.id.mainContentTextLeftLayout);
                            RelativeLayout.LayoutParams mainContentTextLeftLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            mainContentTextLeftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            mainContentTextLeftLayout.setLayoutParams(mainContentTextLeftLayoutParams);

                            {
                                RatioImageView mainContentTextLeftImg = new RatioImageView(context);
                                mainContentTextLeftImg.setId(R.id.mainContentTextLeftImg);
                                // The image width is fixed from a converted 360, so the title and
                                // name row to its right get what remains of the row's width.
                                int size = viewUtils.convertPx750(360);
                                RelativeLayout.LayoutParams textLeftImgParams = new RelativeLayout.LayoutParams(size, RelativeLayout.LayoutParams.MATCH_PARENT);
                                mainContentTextLeftImg.setLayoutParams(textLeftImgParams);
                                mainContentTextLeftImg.setAdjustViewBounds(true);
                                // FIT_XY stretches the image to the view's bounds in both
                                // directions without keeping its aspect, so the view's own size
                                // decides the shape shown.
                                mainContentTextLeftImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                mainContentTextLeftImg.setRatio(0.75f);
                                mainContentTextLeftLayout.addView(mainContentTextLeftImg);
                            }
                            {
                                // Added after the image, so the FrameLayout draws it on top of the
                                // image; it starts GONE and sits at the top-left corner, moved
                                // right by padding24.
                                ImageButton textDeleteBtn = new ImageButton(context);
                                textDeleteBtn.setId(R.id.mainContentTextDeleteBtn);
                                FrameLayout.LayoutParams deleteBtnParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                deleteBtnParams.gravity = Gravity.TOP | Gravity.LEFT;
                                deleteBtnParams.setMargins(padding24, 0, 0, 0);
                                textDeleteBtn.setLayoutParams(deleteBtnParams);
                                textDeleteBtn.setBackgroundColor(viewUtils.getColor(R.color.transparent));
                                textDeleteBtn.setImageResource(R.drawable.delete);
                                textDeleteBtn.setVisibility(View.GONE);
                                mainContentTextLeftLayout.addView(textDeleteBtn);
                            }

                            mainContentColumnTextLayout.addView(mainContentTextLeftLayout);
                        }

                        // title right of the image 图片右侧标题
                        {
                            TextView mainContentTextTitle = new TextView(context);
                            mainContentTextTitle.setId(R.id.mainContentTextTitle);
                            RelativeLayout.LayoutParams mainContentTextTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            mainContentTextTitle.setPadding(padding26, padding, 0, 0);
                            // Without RIGHT_OF the title would fall to the parent's top-left
                            // corner and overlap the image.
                            mainContentTextTitleParams.addRule(RelativeLayout.RIGHT_OF, R.id.mainContentTextLeftLayout);
                            mainContentTextTitle.setLayoutParams(mainContentTextTitleParams);
                            mainContentTextTitle.setTextColor(viewUtils.getColor(R.color.blackText));
                            mainContentTextTitle.setTextSize(viewUtils.fontSize30);
                            viewUtils.AddBold(mainContentTextTitle);
                            mainContentColumnTextLayout.addView(mainContentTextTitle);
                        }

                        // bottom user icon 底部用户 icon 和用户名
                        {
                            LinearLayout mainContentColumnTextNameLayout = new LinearLayout(context);
                            RelativeLayout.LayoutParams mainContentTextNameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // Together with RIGHT_OF below, this pins the avatar and name to the
                            // bottom of the text block, in the column to the right of the image.
                            mainContentTextNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            mainContentTextNameLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.mainContentTextLeftLayout);
                            mainContentColumnTextNameLayout.setLayoutParams(mainContentTextNameLayoutParams);
                            // CENTER_VERTICAL lines the name text up with the middle of the
                            // 72-based avatar instead of its top.
                            mainContentColumnTextNameLayout.setGravity(Gravity.CENTER_VERTICAL);
                            mainContentColumnTextNameLayout.setPadding(padding26, 0, padding26, padding26);

                            {
                                CircleImageView mainContentTextRightImg = new CircleImageView(context);
                                mainContentTextRightImg.setId(R.id.mainContentTextRightImg);
                                LinearLayout.LayoutParams mainContentTextRightImgParams = new LinearLayout.LayoutParams(imgSize72, imgSize72);
                                mainContentTextRightImg.setLayoutParams(mainContentTextRightImgParams);
                                mainContentColumnTextNameLayout.addView(mainContentTextRightImg);
                            }
                            {
                                TextView mainContentTextTxt = new TextView(context);
                                mainContentTextTxt.setId(R.id.mainContentTextTxt);
                                LinearLayout.LayoutParams mainContentTextTxtParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                mainContentTextTxt.setLayoutParams(mainContentTextTxtParams);
                                mainContentTextTxt.setTextColor(viewUtils.getColor(R.color.grayText1));
                                mainContentTextTxt.setTextSize(viewUtils.fontSize28);
                                // Left padding puts padding26 between avatar and name; the video
                                // name line repeats the same color, size and padding so both
                                // variants read alike.
                                mainContentTextTxt.setPadding(padding26, 0, 0, 0);
                                mainContentColumnTextNameLayout.addView(mainContentTextTxt);
                            }
                            mainContentColumnTextLayout.addView(mainContentColumnTextNameLayout);
                        }
                        contentColumnMainLayout.addView(mainContentColumnTextLayout);
                    }

                    // 专栏带视频的内容
                    {
                        RelativeLayout mainContentVideoLayout = new RelativeLayout(context);
                        // The id lets the info block below place itself with BELOW against the
                        // player area, which sits in this same RelativeLayout.
                        mainContentVideoLayout.setId(R.id.mainContentVideoLayout);
                        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        mainContentVideoLayout.setLayoutParams(videoLayoutParams);

                        // video player layout 视频播放区域
                        {
                            // 整个视频区域
                            FrameLayout mainContentVideoPlayerLayout = new FrameLayout(context);
                            // Children of this FrameLayout overlap and are drawn in the order they
                            // are added: the player at the bottom, the cover above it and the
                            // delete button on top of both.
                            mainContentVideoPlayerLayout.setId(R.id.mainContentVideoPlayerLayout);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            mainContentVideoPlayerLayout.setLayoutParams(layoutParams);
                            {// 视频播放器
                                RelativeLayout mainContentVideoPlayer = new RelativeLayout(context);
                                mainContentVideoPlayer.setId(R.id.mainContentVideoPlayer);
                                FrameLayout.LayoutParams mainContentVideoPlayerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                mainContentVideoPlayer.setLayoutParams(mainContentVideoPlayerParams);
                                mainContentVideoPlayer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                // The player container starts GONE and has no children when built,
                                // so the cover is what shows in this area at first.
                                mainContentVideoPlayer.setVisibility(View.GONE);
                                mainContentVideoPlayerLayout.addView(mainContentVideoPlayer);
                            }

                            {// video cover Layout 封面layout
                                RelativeLayout mainContentVideoCoverLayout = new RelativeLayout(context);
                                mainContentVideoCoverLayout.setId(R.id.mainContentVideoCover);
                                FrameLayout.LayoutParams mainContentVideoCoverParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                mainContentVideoCoverLayout.setLayoutParams(mainContentVideoCoverParams);


                                mainContentVideoCoverLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                                {// video cover
                                    RatioImageView mainContentVideoCoverImg = new RatioImageView(context);
                                    mainContentVideoCoverImg.setId(R.id.mainContentVideoCoverImg);
                                    // The cover takes the full width and a fixed height converted
                                    // from 360, and FIT_XY below stretches the image into that
                                    // box.
                                    RelativeLayout.LayoutParams contentVideoCoverImgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx750(360));
                                    mainContentVideoCoverImg.setLayoutParams(contentVideoCoverImgParams);
                                    mainContentVideoCoverImg.setScaleType(ImageView.ScaleType.FIT_XY);
                                    mainContentVideoCoverImg.setRatio(0.57f);
                                    mainContentVideoCoverLayout.addView(mainContentVideoCoverImg);
                                }
                                {// play button in cover
                                    ImageView playImg = new ImageView(context);
                                    RelativeLayout.LayoutParams playImgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    // CENTER_IN_PARENT centers the play icon over the cover image,
                                    // since both sit in the same RelativeLayout and the cover
                                    // fills its width.
                                    playImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    playImg.setLayoutParams(playImgParams);
                                    playImg.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                                    mainContentVideoCoverLayout.addView(playImg);
                                }
                                mainContentVideoPlayerLayout.addView(mainContentVideoCoverLayout);
                            }

                            {
                                ImageButton videoDeleteBtn = new ImageButton(context);
                                videoDeleteBtn.setId(R.id.mainContentVideoDeleteBtn);
                                // No gravity is set, so FrameLayout's default places the button at
                                // its top-start corner, moved right by padding24 like the text
                                // variant's button.
                                FrameLayout.LayoutParams deleteBtnParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                deleteBtnParams.setMargins(padding24, 0, 0, 0);
                                videoDeleteBtn.setLayoutParams(deleteBtnParams);
                                videoDeleteBtn.setBackgroundColor(viewUtils.getColor(R.color.transparent));
                                videoDeleteBtn.setImageResource(R.drawable.delete);
                                // Starts GONE like the text variant's delete button, so neither
                                // delete control shows in a newly built row.
                                videoDeleteBtn.setVisibility(View.GONE);
                                mainContentVideoPlayerLayout.addView(videoDeleteBtn);
                            }
                            mainContentVideoLayout.addView(mainContentVideoPlayerLayout);
                        }

                        // video info below the player 视频下方信息
                        {
                            RelativeLayout mainContentVideoInfoLayout = new RelativeLayout(context);
                            mainContentVideoInfoLayout.setId(R.id.mainContentVideoInfoLayout);
                            RelativeLayout.LayoutParams mainContentVideoInfoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            // BELOW puts the info block under the player area; it depends on the
                            // player area's id set above, as both are children of the video
                            // layout.
                            mainContentVideoInfoLayoutParams.addRule(RelativeLayout.BELOW, R.id.mainContentVideoPlayerLayout);
                            mainContentVideoInfoLayout.setLayoutParams(mainContentVideoInfoLayoutParams);
                            // Padding on all four sides keeps the title and name row off the edges
                            // of the info block.
                            mainContentVideoInfoLayout.setPadding(padding26, padding26, padding26, padding26);
                            {// video title
                                TextView mainContentVideoTitle = new TextView(context);
                                mainContentVideoTitle.setId(R.id.mainContentVideoTitle);
                                RelativeLayout.LayoutParams videoTitleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                mainContentVideoTitle.setLayoutParams(videoTitleTextParams);
                                mainContentVideoTitle.setTextColor(viewUtils.getColor(R.color.blackText));
                                mainContentVideoTitle.setTextSize(viewUtils.fontSize30);
                                // The title is bold and uses the same color and fontSize30 as the
                                // text variant's title.
                                viewUtils.AddBold(mainContentVideoTitle);

                                mainContentVideoInfoLayout.addView(mainContentVideoTitle);
                            }


                            // bottom user icon 底部用户 icon 和用户名
                            {
                                LinearLayout mainContentColumnVideoNameLayout = new LinearLayout(context);
                                RelativeLayout.LayoutParams mainContentVideoNameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                mainContentVideoNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                // BELOW anchors the name row under the video title, and its top
                                // padding adds padding26 of space between them.
                                mainContentVideoNameLayoutParams.addRule(RelativeLayout.BELOW, R.id.mainContentVideoTitle);
                                mainContentColumnVideoNameLayout.setLayoutParams(mainContentVideoNameLayoutParams);
                                mainContentColumnVideoNameLayout.setGravity(Gravity.CENTER_VERTICAL);
                                mainContentColumnVideoNameLayout.setPadding(0, padding26, 0, 0);

                                {
                                    CircleImageView mainContentVideoImg = new CircleImageView(context);
                                    mainContentVideoImg.setId(R.id.mainContentVideoImg);
                                    // Same 72-based square as the text variant's avatar.
                                    LinearLayout.LayoutParams mainContentVideoImgParams = new LinearLayout.LayoutParams(imgSize72, imgSize72);
                                    mainContentVideoImg.setLayoutParams(mainContentVideoImgParams);
                                    mainContentColumnVideoNameLayout.addView(mainContentVideoImg);
                                }
                                {
                                    TextView mainContentVideoText = new TextView(context);
                                    mainContentVideoText.setId(R.id.mainContentVideoText);
                                    LinearLayout.LayoutParams mainContentVideoTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    mainContentVideoText.setLayoutParams(mainContentVideoTextParams);
                                    mainContentVideoText.setPadding(padding26, 0, 0, 0);
                                    mainContentVideoText.setTextColor(viewUtils.getColor(R.color.grayText1));
                                    mainContentVideoText.setTextSize(viewUtils.fontSize28);
                                    mainContentColumnVideoNameLayout.addView(mainContentVideoText);
                                }
                                mainContentVideoInfoLayout.addView(mainContentColumnVideoNameLayout);
                            }
                            mainContentVideoLayout.addView(mainContentVideoInfoLayout);

                            // Added after the text variant, so the video variant is second in the
                            // vertical stack.
                            contentColumnMainLayout.addView(mainContentVideoLayout);
                        }
                    }
                    mainContentColumnLayout.addView(contentColumnMainLayout);
                }

            }
        }
        // Only the root is returned; the inner views are reached later through the ids set above.
        return mainContentColumnLayout;
    }
}
