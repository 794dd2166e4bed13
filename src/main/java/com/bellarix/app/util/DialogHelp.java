/*
 * Builds the app's DialogPlus dialogs (wait, message, confirm, list selection and game result)
 * entirely in code, with no XML for the dialog bodies. Each public factory starts from getDialog,
 * which sets shared margins and a bottom cancel footer, then swaps gravity, content, footer and
 * click listener for its own case. The private build methods create the content, header and footer
 * views, and buildBg gives each piece only the rounded corners that match its place in the stack.
 * Click handling is dispatched by view id, so the ids set in the build methods must match the
 * cases in the listeners.
 */
package com.bellarix.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.bean.GameSubmitResultItem;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.fragment.XPYXFragment;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.dialogAdapter.SelectDialogAdapter;
import com.bellarix.app.view.DividerView;

import java.util.Arrays;

import net.bravevel.app.util.TDevice;

/**
 * Stateless holder of static factories; every method builds fresh views from the given context, so
 * nothing is shared between dialogs.
 */
public class DialogHelp {
    public static DialogPlusBuilder getDialog(Context context) {
        // Half the centre margin is used on the left, right and bottom, so a bottom sheet floats
        // slightly clear of the screen edges.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin) / 2;

        // Defaults suit a cancelable bottom sheet that wraps its content; the other factories
        // override gravity, margins and cancelability as needed.
        DialogPlusBuilder dlgBuilder = DialogPlus.newDialog(context).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).setGravity(Gravity.BOTTOM).setMargin(margin, 0, margin, margin);
        // Every dialog built from here starts with the cancel footer and its dismiss listener, so
        // factories that want no footer must clear it with setFooter(null).
        setFooter(dlgBuilder);
        return dlgBuilder;
    }

    public static DialogPlus getWaitDialog(Context context, String msg) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin);

        // Centred and not cancelable, so tapping outside or pressing back leaves the wait dialog
        // open; the caller must dismiss it. The full centre margin applies on the sides only, with
        // none at the bottom.
        DialogPlusBuilder dlgBuilder = DialogHelp.getDialog(context).setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setMargin(margin, 0, margin, 0)
                .setContentHolder(new ViewHolder(buildWaitLayout(context, msg)));
        // The transparent backing lets the rounded white drawable of the content show its corners
        // instead of a square frame.
        dlgBuilder.setBackgroundColorResId(R.color.transparent);
        // Drops the cancel footer that getDialog added, leaving only the spinner and message.
        dlgBuilder.setFooter(null);
        return dlgBuilder.create();
    }


    public static DialogPlus getMessageDialog(Context context, String msg, OnClickListener onClickListener) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin);

        DialogPlusBuilder dlgBuilder = DialogHelp.getDialog(context).setGravity(Gravity.CENTER)
                .setMargin(margin, 0, margin, 0)
                .setContentHolder(new ViewHolder(buildMsgLayout(context, msg)));
        dlgBuilder.setBackgroundColorResId(R.color.transparent);
        // With false only the confirm button is built; if onClickListener is null, confirm simply
        // dismisses the dialog.
        setConfirmFooter(dlgBuilder, false, onClickListener);
        return dlgBuilder.create();
    }

    public static DialogPlus getConfirmDialog(Context context, String msg, OnClickListener onClickListener) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin);

        DialogPlusBuilder dlgBuilder = DialogHelp.getDialog(context).setGravity(Gravity.CENTER)
                .setMargin(margin, 0, margin, 0)
                .setContentHolder(new ViewHolder(buildMsgLayout(context, msg)));
        dlgBuilder.setBackgroundColorResId(R.color.transparent);
        // With true, both cancel and confirm are shown using the default string resources.
        setConfirmFooter(dlgBuilder, true, onClickListener);
        return dlgBuilder.create();
    }

    public static DialogPlus getConfirmDialog(Context context, String msg, String cancelBtnText, String confirmBtnText, OnClickListener onClickListener) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin);

        DialogPlusBuilder dlgBuilder = DialogHelp.getDialog(context).setGravity(Gravity.CENTER)
                .setMargin(margin, 0, margin, 0)
                .setContentHolder(new ViewHolder(buildMsgLayout(context, msg)));
        dlgBuilder.setBackgroundColorResId(R.color.transparent);
        // Same as the short overload, but the caller supplies both button labels.
        setConfirmFooter(dlgBuilder, cancelBtnText, confirmBtnText, true, onClickListener);
        return dlgBuilder.create();
    }

    public static DialogPlus getGameResultDialog(final Context context, final GameSubmitResultItem gameResult, final XPYXFragment.GameResultListener gameResultListener) {
        DialogPlusBuilder dlgBuilder = DialogHelp.getDialog(context).setGravity(Gravity.CENTER)
                .setContentHeight(new ViewUtils(context).getScreenHeight())
                .setMargin(0, 0, 0, 0)
                .setContentHolder(new ViewHolder(buildGameResultLayout(context, gameResult)));
        dlgBuilder.setBackgroundColorResId(R.color.transparent);
        // Header and footer are removed so the only controls are the back button and the two
        // buttons inside the game result layout.
        dlgBuilder.setHeader(null);
        dlgBuilder.setFooter(null);
        // Not cancelable, so the player must leave through one of the layout's buttons.
        dlgBuilder.setCancelable(false);
        // Registered after getDialog's cancel listener, so the ids handled here are the game
        // result layout's own ids rather than the cancel id.
        dlgBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                int id = view.getId();
                switch (id) {
                    // A result of 0 goes to openWithTaobao with the dialog, and 1 goes to share;
                    // any other value does nothing.
                    case R.id.gameResultBtn:
                        if (gameResult.getGameResult() == 0) {
                            gameResultListener.openWithTaobao(dialog);
                        } else if (gameResult.getGameResult() == 1) {
                            gameResultListener.share();
                        }
                        break;
                    case R.id.gameResultMyBtn:
                        // Worked case: with result 0, addPoint 5 and chances 0, this branch
                        // finishes the activity and starts MainActivity at 0, and the inner
                        // addPoint check below then skips a second start. With addPoint 0 and
                        // chances 0, only the inner branch starts MainActivity; with chances -1,
                        // share is called instead.
                        if (gameResult.getAddPoint() > 0) {
                            ((Activity) context).finish();
                            MainActivity.actionStart(context, 0);
                        }
                        if (gameResult.getGameResult() == 0) {
                            if (gameResult.getHasChancesIfShareFriends() >= 0) {
                                if (gameResult.getAddPoint() <= 0) {
                                    ((Activity) context).finish();
                                    MainActivity.actionStart(context, 0);
                                }
                            } else if (gameResult.getHasChancesIfShareFriends() == -1) {
                                gameResultListener.share();
                            }
                        } else {
                            if (gameResult.getGameResult() == 1) {
                                // On a win, the reward page opens only when ViewUtils.hasAuthority
                                // allows it; otherwise the click just falls through to the
                                // transition call below.
                                if (ViewUtils.hasAuthority(context, SimpleBackPage.MY_REWARD)) {
                                    Intent intent = new Intent(context, SimpleBackActivity.class);
                                    intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_REWARD.getValue());
                                    context.startActivity(intent);
                                    ((Activity) context).finish();
                                }
                            }
                        }
                        // Runs after every branch of this case, including those that did nothing
                        // else.
                        CommAppContext.moveWithNoAnimation(context);
                        break;
                    case R.id.layout_header_back_btn:
                        // A winning result stores hasRewardFlg on the temporary login item before
                        // saving it, so the saved user info records the reward when the user backs
                        // out.
                        if (gameResult.getGameResult() == 1) {
                            LoginResultItem item = CommAppContext.getLoginItemTemp();
                            item.setHasRewardFlg(true);
                            CommAppContext.getInstance().saveUserInfo(item);
                        }
                        ((Activity) context).finish();
                        MainActivity.actionStart(context, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        return dlgBuilder.create();
    }

    public static DialogPlus getSelectDialog(Context context, String title, String[] items, final OnItemClickListener onItemClickListener) {
        // The ListHolder shows the items through SelectDialogAdapter; the footer and cancel
        // listener still come from getDialog.
        DialogPlusBuilder dlgBuilder = DialogHelp.getDialog(context)
                .setContentHolder(new ListHolder())
                .setAdapter(new SelectDialogAdapter(context, Arrays.asList(items)))
                .setOnItemClickListener(new OnItemClickListener() {
                    // Worked case: with a title, setTitle adds one header view, so tapping the
                    // first item reports position 0 + 1 = 1; with an empty title no header is
                    // added and the same tap reports 0.
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // dialogplus 1.11 leaves the title row out of the position; callers count it
                        onItemClickListener.onItemClick(dialog, item, view, position + ((ListView) dialog.getHolderView()).getHeaderViewsCount());
                    }
                });
        // Must run before create so the header is part of the built dialog.
        setTitle(dlgBuilder, title);
        DialogPlus dlgPlus = dlgBuilder.create();
        // The holder view only exists after create, which is why the list styling is applied here
        // and not on the builder.
        ListView list = (ListView) dlgPlus.getHolderView();
        // All four corners are rounded, but the colour is transparent, so the corners only clip
        // the look of the row views.
        list.setBackgroundDrawable(buildBg(context, true, true));
        list.setDivider(DividerView.buildDivider(context, 1));
        // Hides the divider that would otherwise be drawn above the footer row.
        list.setFooterDividersEnabled(false);
        return dlgPlus;
    }

    public static DialogPlus getSelectDialog(Context context, String[] items, OnItemClickListener onItemClickListener) {
        // An empty title makes setTitle skip the header, so positions start at 0.
        return getSelectDialog(context, "", items, onItemClickListener);
    }

    /**
     * Returns a transparent drawable whose top corners are rounded when isHeader is true and whose
     * bottom corners are rounded when isFooter is true. Callers set the colour afterwards; for
     * example, (true, false) gives a card top with square bottom corners that sits above a footer
     * rounded only at the bottom.
     */
    public static GradientDrawable buildBg(Context context, boolean isHeader, boolean isFooter) {
        ViewUtils viewUtils = new ViewUtils(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.TRANSPARENT);
        // This uniform radius is replaced by setCornerRadii below, so the flags decide the final
        // shape.
        bg.setCornerRadius(viewUtils.convertPx(10));

        float radius = viewUtils.convertPx(10);
        float topLeftRadius = 0;
        float topRightRadius = 0;
        float bottomRightRadius = 0;
        float bottomLeftRadius = 0;

        if (isHeader) {
            topLeftRadius = radius;
            topRightRadius = radius;
        }

        if (isFooter) {
            bottomRightRadius = radius;
            bottomLeftRadius = radius;
        }
        // GradientDrawable takes an x and y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each value appears twice.
        bg.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});

        return bg;
    }

    public static void setTitle(DialogPlusBuilder dlgBuilder, String title) {
        // A null or empty title adds no header, leaving the list positions unshifted.
        if (!TextUtils.isEmpty(title)) {
            LinearLayout header = buildHeaderView(dlgBuilder.getContext());
            // Relies on buildHeaderView adding the title text view as its first and only child.
            TextView textView = (TextView) header.getChildAt(0);
            textView.setText(title);
            dlgBuilder.setHeader(header);
        }
    }

    public static void setFooter(DialogPlusBuilder dlgBuilder) {
        LinearLayout footer = buildFooterView(dlgBuilder.getContext());
        // Only the cancel id dismisses; other clicks are ignored unless a later setOnClickListener
        // call registers a different listener.
        dlgBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // The cancel id sits on the footer's outer layout, not on its text view, so a tap
                // anywhere in the footer matches.
                if (view.getId() == R.id.cancel) {
                    dialog.dismiss();
                }
            }
        });
        dlgBuilder.setFooter(footer);
    }

    public static void setConfirmHeader(DialogPlusBuilder dlgBuilder, final OnClickListener onClickListener) {
        // Builds a top bar with cancel and confirm buttons and registers their listener in place
        // of the one getDialog set.
        LinearLayout footer = buildConfirmHeaderView(dlgBuilder.getContext());
        dlgBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Cancel also hides the soft keyboard, since the dialog may contain an input that
                // still has focus.
                switch (view.getId()) {
                    case R.id.cancel:
                        dialog.dismiss();
                        TDevice.hideSoftKeyboard(view);
                        break;
                    case R.id.confirm:
                        // Confirm is handed straight to the caller's listener, which decides
                        // whether to dismiss.
                        onClickListener.onClick(dialog, view);
                        break;
                }
            }
        });
        dlgBuilder.setHeader(footer);
    }

    public static void setConfirmFooter(DialogPlusBuilder dlgBuilder, boolean isShowCancel, final OnClickListener onClickListener) {
        // The footer is rounded only at the bottom, matching buildMsgLayout, which is rounded only
        // at the top, so the two read as one card.
        LinearLayout footer = buildConfirmFooterView(dlgBuilder.getContext(), isShowCancel);

        dlgBuilder.setFooter(footer);

        dlgBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.cancel:
                        dialog.dismiss();
                        TDevice.hideSoftKeyboard(view);
                        break;
                    case R.id.confirm:
                        // A null listener turns confirm into a second dismiss button.
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, view);
                        } else {
                            dialog.dismiss();
                            TDevice.hideSoftKeyboard(view);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Same as the other setConfirmFooter, except that the caller supplies the button labels.
     */
    public static void setConfirmFooter(DialogPlusBuilder dlgBuilder, String cancelBtnText, String confirmBtnText, boolean isShowCancel, final OnClickListener onClickListener) {
        LinearLayout footer = buildConfirmFooterView(dlgBuilder.getContext(), cancelBtnText, confirmBtnText, isShowCancel);

        dlgBuilder.setFooter(footer);

        dlgBuilder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                switch (view.getId()) {
                    case R.id.cancel:
                        dialog.dismiss();
                        TDevice.hideSoftKeyboard(view);
                        break;
                    case R.id.confirm:
                        if (onClickListener != null) {
                            onClickListener.onClick(dialog, view);
                        } else {
                            dialog.dismiss();
                            TDevice.hideSoftKeyboard(view);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a white bar rounded at the top, holding one centred grey title view; setTitle fills
     * in the text.
     */
    private static LinearLayout buildHeaderView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        LinearLayout rootLayout = new LinearLayout(context);
        // AbsListView.LayoutParams are used because a ListView requires them for its header views.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80));
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setGravity(Gravity.CENTER);
        GradientDrawable bgDrawable = DialogHelp.buildBg(context, true, false);
        bgDrawable.setColor(viewUtils.getColor(R.color.white));
        rootLayout.setBackgroundDrawable(bgDrawable);

        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleViewParams);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(viewUtils.getColor(R.color.grayText));
        // TextView.setTextSize takes sp by default, so the pixel size is converted back to sp
        // first.
        titleView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(titleView);

        return rootLayout;
    }

    private static LinearLayout buildFooterView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        LinearLayout rootLayout = new LinearLayout(context);
        // The id is set on the whole row, so the row is the clickable target that setFooter's
        // listener checks.
        rootLayout.setId(R.id.cancel);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParams);

        TextView btnView = new TextView(context);
        LinearLayout.LayoutParams btnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80));
        // The top margin separates the cancel card from the content above, giving the two-card
        // bottom sheet look.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin) / 2;
        btnViewParams.setMargins(0, margin, 0, 0);
        btnView.setLayoutParams(btnViewParams);
        btnView.setGravity(Gravity.CENTER);
        // All corners are rounded because this button stands alone as its own card.
        GradientDrawable bgDrawable = DialogHelp.buildBg(context, true, true);
        bgDrawable.setColor(viewUtils.getColor(R.color.white));
        btnView.setBackgroundDrawable(bgDrawable);
        btnView.setText(R.string.cancel);
        btnView.setTextColor(viewUtils.getColor(R.color.colorAccent));
        btnView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(btnView);

        return rootLayout;
    }

    private static LinearLayout buildConfirmHeaderView(Context context) {
        ViewUtils viewUtils = new ViewUtils(context);
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParams);
        // No corners are rounded, since this bar sits between other pieces.
        GradientDrawable bgDrawable = DialogHelp.buildBg(context, false, false);
        bgDrawable.setColor(viewUtils.getColor(R.color.white));
        rootLayout.setBackgroundDrawable(bgDrawable);

        TextView cancelBtnView = new TextView(context);
        cancelBtnView.setId(R.id.cancel);
        // With a width weight of 1 on both buttons, they share the row equally.
        LinearLayout.LayoutParams cancelBtnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80), 1);
        cancelBtnView.setLayoutParams(cancelBtnViewParams);
        cancelBtnView.setGravity(Gravity.CENTER);
        cancelBtnView.setText(R.string.cancel);
        cancelBtnView.setTextColor(viewUtils.getColor(R.color.colorAccent));
        cancelBtnView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(cancelBtnView);

        TextView confirmBtnView = new TextView(context);
        confirmBtnView.setId(R.id.confirm);
        LinearLayout.LayoutParams confirmBtnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80), 1);
        confirmBtnView.setLayoutParams(confirmBtnViewParams);
        confirmBtnView.setGravity(Gravity.CENTER);
        confirmBtnView.setText(R.string.confirm);
        confirmBtnView.setTextColor(viewUtils.getColor(R.color.colorAccent));
        confirmBtnView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(confirmBtnView);

        return rootLayout;
    }

    private static LinearLayout buildConfirmFooterView(Context context, String cancelBtnText, String confirmBtnText, boolean isShowCancel) {
        ViewUtils viewUtils = new ViewUtils(context);
        LinearLayout rootLayout = new LinearLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(layoutParams);
        // Rounded only at the bottom so it closes the card started by a top-rounded content view.
        GradientDrawable bgDrawable = DialogHelp.buildBg(context, false, true);
        bgDrawable.setColor(viewUtils.getColor(R.color.white));
        rootLayout.setBackgroundDrawable(bgDrawable);

        // Without cancel, the single confirm button takes the whole row because its weight is the
        // only one.
        if (isShowCancel) {
            TextView cancelBtnView = new TextView(context);
            cancelBtnView.setId(R.id.cancel);
            LinearLayout.LayoutParams cancelBtnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80), 1);
            cancelBtnView.setLayoutParams(cancelBtnViewParams);
            cancelBtnView.setGravity(Gravity.CENTER);
            cancelBtnView.setText(cancelBtnText);
            cancelBtnView.setTextColor(viewUtils.getColor(R.color.colorAccent));
            cancelBtnView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
            rootLayout.addView(cancelBtnView);
        }

        TextView confirmBtnView = new TextView(context);
        confirmBtnView.setId(R.id.confirm);
        // The confirm id is always present, so the confirm case in setConfirmFooter's listener can
        // always fire.
        LinearLayout.LayoutParams confirmBtnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80), 1);
        confirmBtnView.setLayoutParams(confirmBtnViewParams);
        confirmBtnView.setGravity(Gravity.CENTER);
        confirmBtnView.setText(confirmBtnText);
        confirmBtnView.setTextColor(viewUtils.getColor(R.color.colorAccent));
        confirmBtnView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(confirmBtnView);

        return rootLayout;
    }

    private static LinearLayout buildConfirmFooterView(Context context, boolean isShowCancel) {
        // Fills in the default cancel and confirm strings for callers that pass no labels.
        return buildConfirmFooterView(context, context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.confirm), isShowCancel);
    }

    /**
     * Builds a white card rounded at the top that holds the message text; it is meant to sit above
     * a confirm footer.
     */
    private static View buildMsgLayout(Context context, String msg) {
        ViewUtils viewUtils = new ViewUtils(context);
        int padding = viewUtils.convertPx(10);
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        GradientDrawable bgDrawable = DialogHelp.buildBg(context, true, false);
        bgDrawable.setColor(viewUtils.getColor(R.color.white));
        rootLayout.setBackgroundDrawable(bgDrawable);

        TextView msgView = new TextView(context);
        LinearLayout.LayoutParams msgViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The outer margin plus the inner padding gives the text a wide inset on all sides.
        int margin = viewUtils.convertPx(40);
        msgViewParams.setMargins(margin, margin, margin, margin);
        msgView.setLayoutParams(msgViewParams);
        msgView.setPadding(padding, padding, padding, padding);
        msgView.setText(msg);
        msgView.setTextColor(viewUtils.getColor(R.color.blackText));
        msgView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(msgView);

        return rootLayout;
    }

    /**
     * Builds the full-screen game result page: an app bar with a back button, a translucent
     * centred box with title, icon, message and two buttons. Texts are first set for a win and
     * then adjusted for the result code.
     */
    private static View buildGameResultLayout(Context context, GameSubmitResultItem gameResult) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.default_center_margin);

        ViewUtils viewUtils = new ViewUtils(context);
        RelativeLayout rootLayout = new RelativeLayout(context);
        // The root takes the screen height to match the dialog content height set in
        // getGameResultDialog.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, viewUtils.getScreenHeight());
        rootLayout.setLayoutParams(layoutParams);

        // The app bar is inflated without a parent, so its layout params are set by hand below.
        View footer = LayoutInflater.from(context).inflate(R.layout.layout_app_bar, null);
        RelativeLayout.LayoutParams headerLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pushed down by the status bar height so the bar is not drawn under it.
        headerLayout.setMargins(0, viewUtils.getStatusBarHeight(), 0, 0);
        footer.setLayoutParams(headerLayout);
        // The back button is made visible because the click listener handles the
        // layout_header_back_btn id.
        footer.findViewById(R.id.layout_header_back_btn).setVisibility(View.VISIBLE);
        TextView title = (TextView) footer.findViewById(R.id.layout_header_title_tv);
        // Long product names stay on one line and end in an ellipsis.
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText(gameResult.getProductName());
        rootLayout.addView(footer);

        LinearLayout dialogContentLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams dialogContentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(600));
        dialogContentLayoutParams.setMargins(margin, 0, margin, 0);
        dialogContentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogContentLayout.setLayoutParams(dialogContentLayoutParams);
        dialogContentLayout.setBackgroundColor(viewUtils.getColor(R.color.white));
        // Alpha 192 out of 255 leaves the white box about three quarters opaque.
        dialogContentLayout.getBackground().setAlpha(192);

        LinearLayout layout = new LinearLayout(context);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams1);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleViewParams.setMargins(0, viewUtils.convertPx(40), 0, 0);
        titleView.setLayoutParams(titleViewParams);
        titleView.setText(R.string.gameResultTitleSuccess);
        titleView.setTextColor(viewUtils.getColor(R.color.yellowText));
        titleView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        layout.addView(titleView);

        ImageView iconView = new ImageView(context);
        // These ids are not handled by the click listener, but they let the views be found by id.
        iconView.setId(R.id.gameResultIcon);
        LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconViewParams.setMargins(0, viewUtils.convertPx(20), 0, 0);
        iconView.setLayoutParams(iconViewParams);
        iconView.setImageResource(R.drawable.game_success);
        layout.addView(iconView);

        TextView msgView = new TextView(context);
        msgView.setId(R.id.gameResultMessage);
        LinearLayout.LayoutParams msgViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        msgViewParams.setMargins(0, viewUtils.convertPx(10), 0, 0);
        msgView.setLayoutParams(msgViewParams);
        msgView.setText(R.string.gameResultMsgSuccess);
        msgView.setTextColor(viewUtils.getColor(R.color.blackText));
        msgView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        layout.addView(msgView);

        Button myBtn = new Button(context);
        // gameResultMyBtn and gameResultBtn match the cases in getGameResultDialog's click
        // listener.
        myBtn.setId(R.id.gameResultMyBtn);
        LinearLayout.LayoutParams myBtnViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80));
        myBtnViewParams.setMargins(viewUtils.convertPx(60), viewUtils.convertPx(30), viewUtils.convertPx(60), 0);
        myBtn.setLayoutParams(myBtnViewParams);
        myBtn.setPadding(0, 0, 0, 0);
        myBtn.setBackgroundResource(R.drawable.game_btn);
        myBtn.setTextColor(viewUtils.getColor(R.color.white));
        myBtn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        myBtn.setText(R.string.gameResultBtnLook);
        layout.addView(myBtn);

        Button btn = new Button(context);
        btn.setId(R.id.gameResultBtn);
        LinearLayout.LayoutParams btnViewParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80));
        btnViewParams1.setMargins(viewUtils.convertPx(60), viewUtils.convertPx(30), viewUtils.convertPx(60), 0);
        btn.setLayoutParams(btnViewParams1);
        btn.setBackgroundResource(R.drawable.game_btn);
        btn.setPadding(0, 0, 0, 0);
        btn.setTextColor(viewUtils.getColor(R.color.white));
        btn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        btn.setText(R.string.gameResultBtnSuShare);
        layout.addView(btn);

        // A null result, or a code other than 0 or 1, keeps the win texts set above.
        if (gameResult != null) {
            switch (gameResult.getGameResult()) {
                case 0:
                    titleView.setText(R.string.gameResultTitleFail);
                    iconView.setImageResource(R.drawable.game_fail);
                    // A chance count of 0 or more gives the plain fail message; -1 offers sharing
                    // for another chance. Other negative values keep the win message and buttons
                    // under the fail title.
                    if (gameResult.getHasChancesIfShareFriends() >= 0) {
                        msgView.setText(R.string.gameResultMsgFail);
                        myBtn.setText(R.string.gameResultBtnOther);
                        btn.setText(R.string.gameResultBtnBuy);
                    } else if (gameResult.getHasChancesIfShareFriends() == -1) {
                        msgView.setText(R.string.gameResultMsgShare);
                        myBtn.setText(R.string.gameResultBtnShare);
                        btn.setText(R.string.gameResultBtnBuy);
                    }

                    // Points override the fail look. For example, addPoint 5 shows the win title
                    // and icon, with the add-point text followed by 5.
                    if (gameResult.getAddPoint() > 0) {
                        titleView.setText(R.string.gameResultTitleSuccess);
                        iconView.setImageResource(R.drawable.game_success);
                        msgView.setText(context.getResources().getString(R.string.gameResultMsgAddPoint) + gameResult.getAddPoint());
                        myBtn.setText(R.string.gameResultBtnOther);
                        btn.setText(R.string.gameResultBtnBuy);
                    }
                    break;
                // Sets the same texts as the defaults above.
                case 1:
                    titleView.setText(R.string.gameResultTitleSuccess);
                    iconView.setImageResource(R.drawable.game_success);
                    msgView.setText(R.string.gameResultMsgSuccess);
                    myBtn.setText(R.string.gameResultBtnLook);
                    btn.setText(R.string.gameResultBtnSuShare);
                    break;
            }
        }

        // The content box is added after the app bar, so it is drawn over it where they overlap.
        dialogContentLayout.addView(layout);
        rootLayout.addView(dialogContentLayout);
        return rootLayout;
    }

    /**
     * Builds a white card rounded on all corners, with a spinning icon on the left and the message
     * on the right.
     */
    private static View buildWaitLayout(Context context, String msg) {
        ViewUtils viewUtils = new ViewUtils(context);
        LinearLayout rootLayout = new LinearLayout(context);

        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The row is horizontal and vertically centred so the icon and text line up.
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable bgDrawable = DialogHelp.buildBg(context, true, true);
        bgDrawable.setColor(viewUtils.getColor(R.color.white));
        rootLayout.setBackgroundDrawable(bgDrawable);

        int margin = viewUtils.convertPx(20);
        int padding = viewUtils.convertPx(10);
        IconTextView loadingIcon = new IconTextView(context);
        LinearLayout.LayoutParams loadingIconParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loadingIconParams.setMargins(margin, margin, margin, margin);
        loadingIcon.setLayoutParams(loadingIconParams);
        loadingIcon.setPadding(padding, padding, padding, padding);
        loadingIcon.setTextColor(viewUtils.getColor(R.color.blackText));
        loadingIcon.setTextSize(viewUtils.px2sp(viewUtils.convertPx(80)));
        // Iconify markup renders the font-awesome spinner and animates it with spin.
        loadingIcon.setText("{fa-spinner spin}");
        rootLayout.addView(loadingIcon);        //waiting icon

        TextView msgView = new TextView(context);
        LinearLayout.LayoutParams msgViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is 0 because the icon's right margin already separates the two views.
        msgViewParams.setMargins(0, margin, margin, margin);
        msgView.setLayoutParams(msgViewParams);
        msgView.setPadding(padding, padding, padding, padding);
        msgView.setText(msg);
        msgView.setTextColor(viewUtils.getColor(R.color.blackText));
        msgView.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        rootLayout.addView(msgView);

        return rootLayout;
    }
}
