/*
 * Fills each row of a message list from MyMessageResultItemMsg items: the avatar image, the
 * nickname, a friendly form of the message time and a badge driven by msgStatus. Rows are built by
 * LayoutZanItemView and reused through a ViewHolder stored as the view tag.
 */
package com.bellarix.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.bean.MyMessageResultItemMsg;
import com.bellarix.app.view.LayoutZanItemView;
import com.bellarix.app.widget.BadgeView;

/**
 * 点赞列表: avatar with an unread badge, the user's nickname and the time.
 */
public class ZanAdapter extends BaseListAdapter<MyMessageResultItemMsg> {

    public ZanAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled view without a tag has no holder, so it is rebuilt rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutZanItemView.buildView(mContext);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyMessageResultItemMsg item = getItem(position);
        ImageLoader.getInstance().displayImage(item.getUserAvatar(), viewHolder.myZanAvatar);
        viewHolder.myZanNickName.setText(item.getUserNickName());
        // msgTime is passed as the raw string received and formatted only for display.
        viewHolder.myZanDate.setText(net.bravevel.app.util.StringUtils.friendlyTime(item.getMsgTime()));
        // 0 is unread.
        if (item.getMsgStatus() == 0) {
            // Both branches are needed because a reused row keeps the badge state of the item it
            // showed before.
            viewHolder.myZanBadge.show();
        } else {
            viewHolder.myZanBadge.hide();
        }
        return convertView;
    }

    /**
     * Caches the four child views, so findViewById runs once per built row rather than on every
     * bind.
     */
    static class ViewHolder {
        ImageView myZanAvatar;
        TextView myZanNickName;
        TextView myZanDate;
        BadgeView myZanBadge;

        ViewHolder(View view) {
            myZanAvatar = (ImageView) view.findViewById(R.id.myZanAvatar);
            myZanNickName = (TextView) view.findViewById(R.id.myZanNickName);
            myZanDate = (TextView) view.findViewById(R.id.myZanDate);
            myZanBadge = (BadgeView) view.findViewById(R.id.myZanBadge);
        }
    }
}
