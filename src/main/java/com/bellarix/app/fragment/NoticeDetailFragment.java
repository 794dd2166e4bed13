/*
 * Shows a single notice message. A caller passes the message item through newInstance or a bundle
 * under ARG_MESSAGE_ITEM, and onCreate reads it back into msgItem. The layout is built in code,
 * and initView fills in the avatar, title, relative time and the HTML body in a WebView. initView
 * reads msgItem, so the item must have arrived in the arguments before the view is set up.
 */
package com.bellarix.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bellarix.app.R;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.MyMessageResultItemMsg;
import com.bellarix.app.util.AppConstants;
import com.bellarix.app.view.LayoutNoticeDetailView;

import net.bravevel.app.util.FileUtils;
import net.bravevel.app.util.StringUtils;

public class NoticeDetailFragment extends BaseFragment {
    /**
     * NoticeFragment also uses this key when it builds the page bundle, so both sides must use the
     * same constant.
     */
    public final static String ARG_MESSAGE_ITEM = "msgItem";
    private MyMessageResultItemMsg msgItem;
    @Bind(R.id.myNoticeAvatar)
    ImageView myNoticeAvatar;
    @Bind(R.id.myNoticeNickName)
    TextView myNoticeNickName;
    @Bind(R.id.myNoticeDate)
    TextView myNoticeDate;
    @Bind(R.id.myNoticeContent)
    WebView myNoticeContent;

    /**
     * The item travels as a Serializable in the arguments, so it is restored when the system
     * recreates the fragment.
     */
    public static NoticeDetailFragment newInstance(MyMessageResultItemMsg msgItem) {
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MESSAGE_ITEM, msgItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, msgItem stays null.
        if (getArguments() != null) {
            msgItem = (MyMessageResultItemMsg) getArguments().getSerializable(ARG_MESSAGE_ITEM);
        }
    }

    @Override
    protected View getLayoutView() {
        return LayoutNoticeDetailView.buildView(getActivity());
    }

    @Override
    public void initView(View view) {
        // The avatar is a local drawable loaded through the image loader's drawable scheme, not a
        // network image.
        ImageLoader.getInstance().displayImage("drawable://2130837642", myNoticeAvatar);
        myNoticeNickName.setText(mContent.getResources().getString(R.string.myMessageNotice));
        myNoticeDate.setText(StringUtils.friendlyTime(msgItem.getMsgTime()));

        // JavaScript, DOM storage, database and app cache are turned on for the notice HTML, and
        // file access is turned off.
        WebSettings webSettings = myNoticeContent.getSettings();
        webSettings.setJavaScriptEnabled(true); // 开启JavaScript支持
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The app cache is kept in a directory under the app's save path, named by an app
        // constant.
        webSettings.setAppCachePath(FileUtils.getSavePath(AppConstants.WY_CACHE_DIR));

        // The body is an HTML string, and its charset is given as the encoding argument.
        myNoticeContent.loadDataWithBaseURL(null, msgItem.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void initData() {

    }
}
