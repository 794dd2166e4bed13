/*
 * Renders message items as notice rows with an avatar, a title line, content, a display time and
 * an unread badge. Row views are reused through a holder kept as the view tag. Message type 1 gets
 * a fixed drawable avatar and the notice title. Any other type gets the sender's avatar and a
 * two-coloured reply line built from the nickname.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.bean.MyMessageResultItemMsg;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.view.LayoutNoticeItemView;
import com.bellarix.app.widget.BadgeView;

/**
 * 提醒列表
 */
public class NoticeAdapter extends BaseListAdapter<MyMessageResultItemMsg> {

    public NoticeAdapter(Activity activity){
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Negative positions are clamped to the first item.
        if(position < 0){
            position = 0;
        }
        final ViewHolder viewHolder;
        // A view without a tag gets a newly built row and holder. A tagged view reuses its holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutNoticeItemView.buildView(mContext);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyMessageResultItemMsg item = getItem(position);

        // Type 1 shows a fixed image, the notice title string and the item's title as content.
        // Other types show the sender's avatar and the item's content.
        if (item.getMsgType() == 1) {
            ImageLoader.getInstance().displayImage("drawable://2130837642", viewHolder.myNoticeAvatar);
            viewHolder.myNoticeNickName.setText(mContext.getResources().getString(R.string.myMessageNotice));
            viewHolder.myNoticeContent.setText(item.getTitle());
        } else {
            ImageLoader.getInstance().displayImage(item.getUserAvatar() , viewHolder.myNoticeAvatar);
            // The reply string is formatted with the nickname as its argument. The colouring below
            // treats the first n characters as the nickname, where n is the nickname's length.
            String string = mContext.getString(R.string.myMessageReply, item.getUserNickName());
            SpannableStringBuilder style = new SpannableStringBuilder(string);
            ForegroundColorSpan grayColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.accentText));
            ForegroundColorSpan blackColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.blackText));
            // Characters [0, n) get the accent colour and [n, end) get the black text colour. For
            // example, a 4-character nickname in a 12-character string colours 0 to 4 and then 4
            // to 12.
            style.setSpan(grayColor, 0, StringUtils.length(item.getUserNickName()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(blackColor, StringUtils.length(item.getUserNickName()), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.myNoticeNickName.setText(style);
            viewHolder.myNoticeContent.setText(item.getContent());
        }
        // The raw message time is passed through friendlyTime before display.
        viewHolder.myNoticeDate.setText(net.bravevel.app.util.StringUtils.friendlyTime(item.getMsgTime()));
        // Status 0 shows the badge and any other status hides it. One of the two runs on every
        // bind, so a recycled row never keeps a stale badge.
        if (item.getMsgStatus() == 0) {
            viewHolder.myNoticeBadge.show();
        } else {
            viewHolder.myNoticeBadge.hide();
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.myNoticeAvatar) ImageView myNoticeAvatar;
        @Bind(R.id.myNoticeNickName) TextView myNoticeNickName;
        @Bind(R.id.myNoticeDate) TextView myNoticeDate;
        @Bind(R.id.myNoticeContent) TextView myNoticeContent;
        @Bind(R.id.myNoticeBadge) BadgeView myNoticeBadge;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
