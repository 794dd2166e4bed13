package com.bellarix.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.ForwardProductResult;
import com.bellarix.app.bean.GameChancesResult;
import com.bellarix.app.bean.GameChancesResultItem;
import com.bellarix.app.bean.GameQuestResult;
import com.bellarix.app.bean.GameQuestResultItem;
import com.bellarix.app.bean.GameSubmitResult;
import com.bellarix.app.bean.GameSubmitResultItem;
import com.bellarix.app.bean.Js2App;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.bean.MainResultItem;
import com.bellarix.app.bean.ProductDetailResult;
import com.bellarix.app.ui.LoginActivity;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppConstants;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.util.ViewUtils;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bravevel.app.util.FileUtils;
import net.bravevel.app.util.TLog;

/**
 * Implements PlatformActionListener so shareToWeChat can pass this fragment as the one-key-share
 * callback; onComplete then reports the forward.
 */
public class XPYXFragment extends BaseFragment implements PlatformActionListener {

    /**
     * ARG_PRODUCT holds a serialized MainResultItem, ARG_PRODUCT_ID an int read with default -1,
     * and ARG_PRODUCT_NAME a name used only when no product object was passed.
     */
    public static final String ARG_PRODUCT = "product";
    public static final String ARG_PRODUCT_ID = "productId";
    public static final String ARG_PRODUCT_NAME = "productName";

    /**
     * Created in getLayoutView; the lifecycle methods and the bridge all call it without a null
     * check, so they rely on that having run.
     */
    private WebView webView;

    /**
     * Comes from the arguments, or is replaced by initData's response when the fragment was opened
     * by id; the bridge, share and submit paths all read its product id and URLs.
     */
    private MainResultItem productItem;
    /**
     * -1 means no id was supplied, and initData then skips the detail request.
     */
    private int productId;
    private String productName;
    /**
     * Written by the selectLine response and sent by submitGame; before any selectLine reply it is
     * still 0.
     */
    private int gameId;

    /**
     * Starts false to match the hideAppBar call in initView, and flips on every touch-down on the
     * page.
     */
    private boolean appBarIsShow = false;

    /**
     * Callbacks handed to the game result dialog; myHandler implements them by calling
     * shareToWeChat and openWithTaobaoClient.
     */
    public interface GameResultListener {
        void share();

        void openWithTaobao(DialogPlus dialogPlus);
    }

    /**
     * Stores only the product object, so productId reads back as -1 in onCreate and initData makes
     * no detail request; the page is loaded later by the checkUserQC bridge call.
     */
    public static XPYXFragment newInstance(MainResultItem productItem) {
        XPYXFragment fragment = new XPYXFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRODUCT, productItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name for analytics comes from the product object when present, otherwise from
        // ARG_PRODUCT_NAME, which may itself be null.
        if (getArguments() != null) {
            productItem = (MainResultItem) getArguments().getSerializable(ARG_PRODUCT);
            productId = getArguments().getInt(ARG_PRODUCT_ID, -1);
            if (productItem != null) {
                productName = productItem.getProductName();
            } else {
                productName = getArguments().getString(ARG_PRODUCT_NAME);
            }
        }
    }

    @Override
    public void onResume() {

        //code reports start an event
        Map<String, String> tcData = new HashMap<String, String>();
        // The user id is added only when logged in; otherwise the event is sent with an empty map.
        if (CommAppContext.getInstance().isLogin()) {
            tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
        }
        TCAgent.onEvent(getContext(), "productDetail", productName, tcData);

        // Counterpart of pauseTimers in onPause; without it page scripts and timers stay stopped
        // after returning.
        webView.resumeTimers();
        // 回复CPU，继续运行
        if (audioManager != null) {
            // Releases the transient focus taken in onPause; the same listener instance must be
            // passed so the release matches that request.
            audioManager.abandonAudioFocus(listener);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.pauseTimers(); // 小心这个！！！暂停整个 WebView 所有布局、解析、JS。
        // 抢占音频焦点，最多尝试10次
        int count = 0;
        // Retries with no delay and stops after at most 10 requests: each refusal adds 1, and the
        // tenth makes count reach 10 and breaks. audioManager is only assigned at the end of
        // initView.
        while (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            count++;
            if (count >= 10) {
                break;
            }
        }
        super.onPause();
    }


    /**
     * Assigned at the end of initView; onResume and onDestroyView check it for null before use.
     */
    AudioManager audioManager;

    /**
     * Ignores every focus change; it exists so request and abandon refer to one listener object.
     */
    AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected View getLayoutView() {
        // The WebView is built in code and filled to its parent, so initView can configure the
        // same instance it returns.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();

        // The setting exists from API 17; it lets the game page start audio or video without a
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        webSettings.setJavaScriptEnabled(true);// 设置支持javascript

        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据

        webSettings.setAppCacheEnabled(true);// 是否使用缓存
        webSettings.setDatabaseEnabled(true);// 开启 database storage
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API功能

        // The page's application cache is kept under the app's save path for WY_CACHE_DIR.
        webSettings.setAppCachePath(FileUtils.getSavePath(AppConstants.WY_CACHE_DIR));

        // A non-null extension means the X5 engine is in use; otherwise the system WebView backs
        // this view, and only the log line differs.
        if (webView.getX5WebViewExtension() != null) {
            TLog.log("--------------------------", "------------------x5 web view----------------");

        } else {
            TLog.log("--------------------------", "------------------sys web view----------------");
        }


        return webView;
    }

    @Override
    public void initView(View view) {

        // Paired with ShareSDK.stopSDK in onDestroyView.
        ShareSDK.initSDK(getActivity(), false);

        // Stretches the activity container and aligns it to the top, so the page fills the screen
        // behind an app bar that is made see-through and then hidden.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ((SimpleBackActivity) getActivity()).getSimpleActivityContainer().setLayoutParams(layoutParams);

        ((BaseActivity) getActivity()).getAppBar().setBackgroundResource(R.color.darkTransparent);
        ((AppBarLayout) ((BaseActivity) getActivity()).getAppBar().getParent()).setBackgroundResource(R.color.transparent);
        ((BaseActivity) getActivity()).hideAppBar();

        // Each touch-down toggles the app bar; returning false leaves the event to the WebView, so
        // scrolling and taps on the page still work.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!appBarIsShow) {
                        ((BaseActivity) getActivity()).showAppBar();
                    } else {
                        ((BaseActivity) getActivity()).hideAppBar();
                    }
                    appBarIsShow = !appBarIsShow;
                }
                return false;
            }
        });

        // Alerts are only logged; the default handling then shows them as usual.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                TLog.log("-----------alert-------------" + message);
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            /*
            * 返回 false 表示 WebView 处理 url，
             * 返回 true 表示由程序处理
            */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                String prefix = "js2app://";
                if (!TextUtils.isEmpty(url) && url.startsWith(prefix)) {

                    final String json = url.substring(prefix.length());
                    final Js2App js2App = new Gson().fromJson(json, Js2App.class);

                    // Starting the game removes the touch toggle and hides the bar, so taps during
                    // play no longer show it; then the server's play chances are checked.
                    if ("checkUserQC".equals(js2App.getFunctionName())) {
                        webView.setOnTouchListener(null);
                        ((BaseActivity) getActivity()).hideAppBar();

                        API.myGameChances(productItem.getProductId(), new ApiAsyncHttpResponseHandler<GameChancesResult>() {

                            @Override
                            public void onSuccessResponse(GameChancesResult result) {
                                GameChancesResultItem resultItem = result.getResultValue();
                                // Above 0 loads the game URL, exactly 0 shows a no-chances
                                // message, -1 offers a share for one more chance; any other
                                // negative value does nothing.
                                if (resultItem.getChances() > 0) {
                                    TLog.log("表示有机会");
                                    webView.loadUrl(productItem.getGameUrl());
                                } else if (resultItem.getChances() == 0) {
                                    TLog.log("表示没机会");
                                    DialogHelp.getMessageDialog(mContent, "没有机会了", null).show();
                                } else if (resultItem.getChances() == -1) {
                                    TLog.log("表示可以分享朋友圈再获得一次机会");
                                    DialogHelp.getConfirmDialog(mContent, "分享朋友圈再获得一次机会", new OnClickListener() {
                                        @Override
                                        public void onClick(DialogPlus dialog, View view) {
                                            shareToWeChat();
                                            dialog.dismiss();
                                        }
                                    }).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                ApiAsyncHttpResponseHandler.onFailure(mContent, error);
                            }
                        });
                    } else if ("selectLine".equals(js2App.getFunctionName())) {

                        // Asks the server for this round's outcome before play, and stores the
                        // returned gameId for the later submit.
                        API.gamePreProcess(productItem.getProductId(), new ApiAsyncHttpResponseHandler<GameQuestResult>() {

                            @Override
                            public void onSuccessResponse(GameQuestResult result) {
                                GameQuestResultItem resultItem = result.getResultValue();

                                gameId = resultItem.getGameId();
                                String point = resultItem.getAddPoint();
                                // For example, gameResult 1 and addPoint "20" give
                                // {"result":{"ret":"true","point":20}}; ret is a quoted string,
                                // not a boolean, and point goes in unquoted, so it must already be
                                // a valid JavaScript value.
                                String data = "{\"result\":{\"ret\":" + (resultItem.getGameResult() == 1 ? "\"true\"" : "\"false\"") + ",\"point\":" + point + "}}";
                                // Calls the page function whose name the page passed as its
                                // success callback, with the outcome object as its argument.
                                webView.loadUrl("javascript:" + js2App.getSuccess() + "(" + data + ")");
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                ApiAsyncHttpResponseHandler.onFailure(mContent, error);
                            }
                        });
                    } else if ("winLottery".equals(js2App.getFunctionName())) {
                        TLog.log("抢新品成功");
                        // A lottery win is submitted as 1; the two failure calls below submit 0.
                        submitGame(true);
                    } else if ("failureLottery".equals(js2App.getFunctionName())) {
                        TLog.log("抢新品失败");
                        submitGame(false);
                    } else if ("failureGame".equals(js2App.getFunctionName())) {
                        TLog.log("游戏失败");
                        submitGame(false);
                    } else if ("sharedWithFriends".equals(js2App.getFunctionName())) {

                    } else if ("getPrize".equals(js2App.getFunctionName())) {

                    } else if ("toTaobaoShop".equals(js2App.getFunctionName())) {
                        openWithTaobaoClient();
                    }
                    // Every js2app URL, including an unknown function name, returns true, so the
                    // WebView never tries to load it as a page.
                    TLog.log(json);
                    return true;
                }

                // Any other URL falls through to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });


        // Adds the share button to the header before the audio service is fetched.
        initShareBtn();

        // Obtained last in initView; onPause calls it without a null check, so it must run before
        // the first pause.
        audioManager = (AudioManager) mContent.getSystemService(mContent.AUDIO_SERVICE);
    }

    /**
     * Opens the product in a shop app when parseTaobaoUrl can build a deep link, otherwise the raw
     * URL. The map is non-empty only for a URL with an id parameter that matches one of the two
     * detail-page patterns. The analytics event is logged only on that first path, even when the
     * map holds the original web URL because the app is missing.
     */
    private void openWithTaobaoClient() {
        Map<String, String> parseMap = parseTaobaoUrl(productItem.getTaobaoUrl());
        if (parseMap != null && parseMap.size() > 0) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parseMap.get("url"))));
            //--------------数数采集开始--------------------------------------------------
            //code reports start an event
            Map<String, String> tcData = new HashMap<String, String>();
            if (CommAppContext.getInstance().isLogin()) {
                tcData.put("userid", CommAppContext.getInstance().getLoginUser().getUid());
            }
            TCAgent.onEvent(getContext(), "openWithTaobaoClient", productName, tcData);
            //--------------数数采集结束--------------------------------------------------
        } else if (productItem.getTaobaoUrl() != null) {
            Uri uri = Uri.parse(productItem.getTaobaoUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }


    /**
     * Any installed package resolves; NameNotFoundException is the only outcome treated as not
     * installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Returns an empty map for null or empty input. With id=123 and the matching app installed, it
     * holds urlType plus a scheme URL built around 123; without the app, url is the input
     * unchanged. The tmall pattern is checked first, so a URL matching both patterns is classified
     * as tmall.
     */
    private Map<String, String> parseTaobaoUrl(String url) {
        Map<String, String> result = new ConcurrentHashMap<String, String>();

        if (url == null || url.length() == 0) {
            return result;
        }

        // t and tm record whether each of the two shop apps is installed, and decide whether a
        // deep link or the web URL is stored.
        boolean t = isPackageInstalled("com.taobao.taobao", getContext());
        boolean tm = isPackageInstalled("com.tmall.wireless", getContext());


        Map<String, Object> paramsMap = StringUtils.parseUrlParams(url);
        if (paramsMap.containsKey("id")) {
            if (url.contains("detail.tmall.")) {
                result.put("urlType", "tmall");
                if (tm) {
                    result.put("url", "tmall://tmallclient/?{\"action\":\"item:id=" + paramsMap.get("id") + "\"}");
                } else {
                    result.put("url", url);
                }
            } else if (url.contains("item.taobao.")) {
                result.put("urlType", "taobao");
                if (t) {
                    result.put("url", "taobao://item.taobao.com/item.htm?id=" + paramsMap.get("id"));
                } else {
                    result.put("url", url);
                }
            }
        }

        return result;
    }

    /**
     * Supplies the header's right-hand slot with a small anonymous Fragment whose only view is a
     * transparent, full-size Share button that calls shareToWeChat.
     */
    private void initShareBtn() {

        Fragment fragment = new Fragment() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                Button shareBtn = new Button(getActivity());
                // FrameLayout parameters, so the header is expected to lay out the button with
                // right and vertical-center gravity.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                shareBtn.setLayoutParams(layoutParams);
                shareBtn.setBackgroundResource(R.color.transparent);
                shareBtn.setText(R.string.xpyxShare);
                shareBtn.setTextColor(getActivity().getResources().getColor(R.color.default_title_indicator_text_color));
                shareBtn.setPadding(0, 0, 0, 0);

                shareBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        shareToWeChat();

                    }
                });


                return shareBtn;
            }
        };

        ((BaseActivity) getActivity()).setHeaderRightFragment(fragment);
    }

    @Override
    public void initData() {

        // Runs only for fragments opened by id; the product object is then fetched and its game
        // page loaded straight away.
        if (productId != -1) {
            API.getProductPresentDetail(productId, new ApiAsyncHttpResponseHandler<ProductDetailResult>() {
                @Override
                public void onSuccessResponse(ProductDetailResult result) {
                    // Replaces productItem, so later bridge, share and submit calls use the
                    // fetched product.
                    productItem = result.getResultValue();
                    webView.loadUrl(productItem.getGameUrl());
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    ApiAsyncHttpResponseHandler.onFailure(mContent, error);
                }
            });
        }
    }


    /**
     * Not logged in opens LoginActivity and shares nothing; a null productItem also shares
     * nothing.
     */
    private void shareToWeChat() {
        if (!CommAppContext.getInstance().isLogin()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
        } else {
            if (productItem != null) {

                ShareSDK.initSDK(mContent);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                // title标题
                oks.setTitle(productItem.getProductName() + ", 您想免费试用吗");
                // text是分享文本
                oks.setText("我发现了一个新品，您想免费试用吗");
                // imageUrl是图片的网络路径
                oks.setImageUrl(productItem.getPhotoUrl());
                // site是分享此内容的网站名称
                oks.setSite(getString(R.string.app_name));

                // Routes the share result to onComplete, onError and onCancel below.
                oks.setCustomCallback(this);

                // 启动分享GUI
                oks.show(mContent);
            }
        }
    }

    /**
     * Submits the round with the gameId stored by the last selectLine reply and a 1 or 0 outcome.
     * The result dialog is posted only when ViewUtils grants GAME_RESULT authority.
     */
    private void submitGame(boolean isWin) {
        API.gameSubmit(productItem.getProductId(), gameId, isWin ? 1 : 0, new ApiAsyncHttpResponseHandler<GameSubmitResult>() {

            @Override
            public void onSuccessResponse(GameSubmitResult result) {

                if (ViewUtils.hasAuthority(mContent, SimpleBackPage.GAME_RESULT)) {
                    // The GameSubmitResultItem travels in obj and is cast back in handleMessage.
                    Message message = new Message();
                    message.obj = result.getResultValue();
                    myHandler.sendMessage(message);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ApiAsyncHttpResponseHandler.onFailure(mContent, error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Focus is released and the WebView destroyed before super, while the view still exists;
        // ShareSDK is stopped last.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        webView.destroy();
        super.onDestroyView();
        ShareSDK.stopSDK();

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        TLog.log("----------onComplete-----------");
        // A completed share reports a forward of the current product; the response goes to the
        // shared handler field below.
        API.forwardProduct(productItem.getProductId(), handler);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        TLog.error("----------onError-----------", throwable);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        TLog.log("----------onCancel-----------");
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * builds and shows the result dialog there from the GameSubmitResultItem in msg.obj.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i("-----", "myHandler dialog");
            DialogPlus dialog = DialogHelp.getGameResultDialog(getActivity(), (GameSubmitResultItem) msg.obj, new GameResultListener() {

                @Override
                public void share() {
                    shareToWeChat();
                }

                @Override
                public void openWithTaobao(DialogPlus dialogPlus) {
                    openWithTaobaoClient();
                }
            });

            dialog.show();

        }
    };


    /**
     * Receives the forward-report response; a failure is shown through the common
     * ApiAsyncHttpResponseHandler.onFailure.
     */
    private ApiAsyncHttpResponseHandler<ForwardProductResult> handler = new ApiAsyncHttpResponseHandler<ForwardProductResult>() {

        @Override
        public void onSuccessResponse(ForwardProductResult result) {

            if (result.getResultValue().getResult() == 1) {
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            ApiAsyncHttpResponseHandler.onFailure(mContent, error);
        }
    };


    /**
     * Builds a game-result panel in code: a translucent container holding an icon, a row with the
     * message and a hidden "mine" button, and a full-width action button. The message and button
     * visibility depend on gameResult's value.
     */
    private View buildGameResultLayout(Context context, GameSubmitResultItem gameResult) {
        ViewUtils viewUtils = new ViewUtils(context);
        LinearLayout ll = new LinearLayout(context);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(500));
        ll.setLayoutParams(layoutParams);
        ll.setBackgroundColor(viewUtils.getColor(R.color.white));
        // Alpha 192 of 255 makes the white background about 75% opaque.
        ll.getBackground().setAlpha(192);

        LinearLayout baseLayout = new LinearLayout(context);
        FrameLayout.LayoutParams baseLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        baseLayout.setLayoutParams(baseLayoutParams);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        baseLayout.setGravity(Gravity.CENTER);

        // 添加图标
        ImageView iv = new ImageView(context);
        iv.setId(R.id.gameResultIcon);
        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivLayoutParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
        iv.setLayoutParams(ivLayoutParams);
        iv.setImageResource(R.drawable.icon_success);

        baseLayout.addView(iv);

        LinearLayout msgLayout = new LinearLayout(context);
        LinearLayout.LayoutParams msgLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLayoutParams.setMargins(0, viewUtils.convertPx(60), 0, 0);
        msgLayout.setLayoutParams(msgLayoutParams);
        msgLayout.setOrientation(LinearLayout.HORIZONTAL);
        msgLayout.setGravity(Gravity.CENTER);

        //添加消息文本
        TextView tv = new TextView(context);
        tv.setId(R.id.gameResultMessage);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(tvLayoutParams);
        tv.setText(R.string.gameResultMsg);
        tv.setTextColor(viewUtils.getColor(R.color.blackText));
        tv.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));

        msgLayout.addView(tv);

        //添加"我的"
        Button myBtn = new Button(context);
        myBtn.setId(R.id.gameResultMyBtn);
        LinearLayout.LayoutParams myBtnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myBtn.setLayoutParams(myBtnLayoutParams);
        myBtn.setPadding(0, 0, 0, 0);
        myBtn.setBackgroundDrawable(null);
        myBtn.setTextColor(viewUtils.getColor(R.color.colorAccent));
        myBtn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(28)));
        myBtn.setText(R.string.gameResultMyBtn);
        // Hidden by default; only result 1 shows it.
        myBtn.setVisibility(View.GONE);

        myBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // For a win, the cached login item is marked as holding a reward and saved before
                // the activity finishes and the main screen opens at index 0.
                if (gameResult.getGameResult() == 1) {
                    LoginResultItem userInfo = CommAppContext.getLoginItemTemp();
                    userInfo.setHasRewardFlg(true);
                    CommAppContext.getInstance().saveUserInfo(userInfo);
                }

                ((Activity) context).finish();
                MainActivity.actionStart(context, 0);

            }
        });

        msgLayout.addView(myBtn);

        // 0 shows the failure text and keeps the button hidden, 1 shows the success text and the
        // button; any other value or a null result keeps the defaults.
        if (gameResult != null) {
            switch (gameResult.getGameResult()) {
                case 0:
                    tv.setText(R.string.gameResultFMsg);
                    myBtn.setVisibility(View.GONE);
                    break;
                case 1:
                    tv.setText(R.string.gameResultMsg);
                    myBtn.setVisibility(View.VISIBLE);
                    break;
            }
        }

        baseLayout.addView(msgLayout);

        //添加按钮
        Button btn = new Button(context);
        btn.setId(R.id.gameResultBtn);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewUtils.convertPx(80));
        btnLayoutParams.setMargins(viewUtils.convertPx(60), viewUtils.convertPx(60), viewUtils.convertPx(60), 0);
        btn.setLayoutParams(btnLayoutParams);
        btn.setBackgroundColor(viewUtils.getColor(R.color.colorAccent));
        btn.setPadding(0, 0, 0, 0);
        btn.setTextColor(viewUtils.getColor(R.color.white));
        btn.setTextSize(viewUtils.px2sp(viewUtils.convertPx(30)));
        btn.setText(R.string.gameResultBtn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The reward page opens, and this activity finishes, only with MY_REWARD
                // authority; moveWithNoAnimation is called either way.
                if (ViewUtils.hasAuthority(context, SimpleBackPage.MY_REWARD)) {
                    Intent intent = new Intent(context, SimpleBackActivity.class);
                    intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.MY_REWARD.getValue());
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }

                CommAppContext.moveWithNoAnimation(context);
            }
        });

        baseLayout.addView(btn);

        ll.addView(baseLayout);


        return ll;
    }
}
