/*
 * List adapter for comments with a like action per row. The constructor prepares two like icons
 * with fixed bounds, one for liked and one for not liked. getView shows the avatar, name and
 * friendly time, prefixes replies with a grey reply header, picks the icon from isZan and tags the
 * like view with its position. A click on that view sends a like only when the item is not yet
 * liked, then updates the view and the item from the returned count; otherwise a toast says the
 * comment was already liked.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.bean.CommentResultItem;
import com.bellarix.app.bean.ZanResult;
import com.bellarix.app.bean.ZanResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutCommentItemView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import net.bravevel.app.util.StringUtils;

public class CommentAdapter extends BaseListAdapter<CommentResultItem> implements View.OnClickListener {

    /**
     * Icon for a comment not yet liked; iconZan2 is the liked icon.
     */
    private Drawable iconZan1;
    private Drawable iconZan2;

    public CommentAdapter(Activity context) {
        super(context);
        ViewUtils viewUtils = new ViewUtils(context);
        iconZan1 = viewUtils.getDrawable(R.drawable.icon_zan1);
        // setCompoundDrawables draws with the drawable's own bounds, so both icons get a square of
        // convertPx750(36) on each side here.
        iconZan1.setBounds(0, 0, viewUtils.convertPx750(36), viewUtils.convertPx750(36));
        iconZan2 = viewUtils.getDrawable(R.drawable.icon_zan2);
        iconZan2.setBounds(0, 0, viewUtils.convertPx750(36), viewUtils.convertPx750(36));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position is clamped to the first row.
        if (position < 0)
            position = 0;
        ViewHolder holder;

        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutCommentItemView.buildView(mContext);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommentResultItem item = getItem(position);

        ImageLoader.getInstance().displayImage(item.getMemberAvatarUrl(), holder.commentAvatar);
        String content = item.getContent();
        if (item.getIsReply() == 1) {
            // Prefix is the reply label, the replied user's nickname and a full-width colon; with
            // an 8-character prefix and a 12-character body, characters 0 to 8 are grey and 8 to
            // 20 black.
            String replyTxt = mContext.getString(R.string.commentEditReply) + item.getReplyUserNickName() + "：";
            content = replyTxt + content;
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            ForegroundColorSpan var = new ForegroundColorSpan(mContext.getResources().getColor(R.color.grayText));
            ForegroundColorSpan varTxt = new ForegroundColorSpan(mContext.getResources().getColor(R.color.blackText));
            style.setSpan(var, 0, replyTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(varTxt, replyTxt.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.commentContent.setText(style);
        } else {
            holder.commentContent.setText(content);
        }
        holder.commentNickName.setText(item.getMemberNickName());
        holder.commentTime.setText(StringUtils.friendlyTime(item.getCommentTime()));

        // isZan 1 shows the liked icon; any other value shows the unliked one.
        if (item.getIsZan() == 1) holder.commentZan.setCompoundDrawables(iconZan2, null, null, null);
        else holder.commentZan.setCompoundDrawables(iconZan1, null, null, null);
        holder.commentZan.setText(String.valueOf(item.getZanNumber()));

        holder.commentZan.setOnClickListener(this);
        // Position is stored so onClick can find the item; reset on each bind because rows are
        // recycled.
        holder.commentZan.setTag(position);

        return convertView;
    }

    @Override
    public void onClick(final View v) {
        int position = (int) v.getTag();
        final CommentResultItem item = getItem(position);
        // A null item makes the click do nothing.
        if (item != null)
            switch (v.getId()) {
                case R.id.commentZan:
                    // Only a comment with isZan 0 triggers the request; isZan 1 shows the toast
                    // instead.
                    if (item.getIsZan() == 0)
                        API.commentZan(item.getId(), new ApiAsyncHttpResponseHandler<ZanResult>() {
                            @Override
                            public void onSuccessResponse(ZanResult result) {
                                ZanResultItem item1 = result.getResultValue();
                                TextView commentZan = (TextView) v;
                                // The count shown is the server's returned number, not a local
                                // increment.
                                commentZan.setText(String.valueOf(item1.getZanNumber()));
                                commentZan.setCompoundDrawables(iconZan2, null, null, null);
                                // Updating the item keeps later binds of this row showing the
                                // liked state and new count.
                                item.setIsZan(1);
                                item.setZanNumber(item1.getZanNumber());
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                showWaitDialog();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideWaitDialog();
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                ApiAsyncHttpResponseHandler.onFailure(mContext, error);
                            }
                        });
                    else
                        AppUIHelper.ToastMessageMiddle(mContext, "您已经赞过了");
                    break;
                default:
                    break;
            }
    }

    static class ViewHolder {
        @Bind(R.id.commentAvatar)
        CircleImageView commentAvatar;
        @Bind(R.id.commentNickName)
        TextView commentNickName;
        @Bind(R.id.commentTime)
        TextView commentTime;
        @Bind(R.id.commentContent)
        TextView commentContent;
        @Bind(R.id.commentZan)
        TextView commentZan;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
