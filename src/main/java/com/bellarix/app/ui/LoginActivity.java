/*
 * Login screen with two routes: a phone number plus an SMS code, or a QQ or WeChat account
 * obtained through ShareSDK. The SMS button runs a small state machine (smsStatus plus a 60 second
 * CountDownTimer) while the code request is in flight, and rolls it back if the request does not
 * succeed. Every route ends in a server request that shares the one handler field. That handler
 * shows a wait dialog, stores the returned user and closes the activity with RESULT_OK. loginType
 * must be set before authorize, since thirdLogin forwards it to the server.
 */
package com.bellarix.app.ui;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.tendcloud.tenddata.TCAgent;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseActivity;
import com.bellarix.app.bean.LoginResult;
import com.bellarix.app.bean.LoginResultItem;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.view.ActivityLoginView;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.TLog;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements
        View.OnClickListener, PlatformActionListener {

    private static String LOG_TAG = LoginActivity.class.getSimpleName();
    @Bind(R.id.loginMobileInput)
    EditText loginMobileInput;
    @Bind(R.id.loginTokenInput)
    EditText loginTokenInput;
    @Bind(R.id.loginSendSmsBtn)
    Button loginSendSmsBtn;
    @Bind(R.id.loginWeChatLayout)
    LinearLayout loginWeChatLayout;

    private int loginType; // 1验证码,2微信,3QQ
    private CountDownTimer timer; // 验证码重发倒计时

    /**
     * SEND_IN is held only while the countdown is ticking, and NOT_SENT only before the first
     * request, because nothing sets it again.
     */
    private final int SMS_STATUS_NOT_SENT = 0;
    private final int SMS_STATUS_SEND_IN = 1;
    private final int SMS_STATUS_SENT = 2;

    // 短信发送状态
    private int smsStatus = SMS_STATUS_NOT_SENT;

    @Override
    protected View getLayoutView() {
        return ActivityLoginView.buildView(this);
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * The page start here and the page end in onPause must pair up under the same app bar title
     * for TCAgent's page statistics.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计
        TCAgent.onPageStart(getApplicationContext(), getAppBarTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(getApplicationContext(), getAppBarTitle());
    }

    @Override
    public void initView() {
        setAppBarTitle(R.string.scene_title_login);
        backBtn.setImageResource(R.drawable.icon_close);
        // Colours the send-SMS button as a hint: the accent colour while the number field has any
        // text, and the plain login colour once it is emptied.
        loginMobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    loginSendSmsBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    loginSendSmsBtn.setTextColor(getResources().getColor(R.color.login_text));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // ShareSDK has to be initialised before authorize builds a Wechat or QQ platform, and
        // onDestroy stops it again.
        ShareSDK.initSDK(this, false);
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK();
        // Cancelling the countdown keeps its ticks from updating the button after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Chooses the SMS button label for the current smsStatus, and any value outside the three
     * constants yields an empty string. The SEND_IN label is used as a format template for the
     * remaining seconds.
     */
    private String getMobileInputIconStr() {
        String str = "";
        switch (smsStatus) {
            case SMS_STATUS_NOT_SENT:
                // 未发送
                str = getString(R.string.loginSmsSend);
                break;
            case SMS_STATUS_SEND_IN:
                // 发送中
                str = getString(R.string.loginSmsSendIn);
                break;
            case SMS_STATUS_SENT:
                // 已发送
                str = getString(R.string.loginSmsReSend);
                break;
        }
        return str;
    }

    /**
     * Starts the resend countdown and asks the server to text a code to the trimmed number.
     * NOT_SENT and SENT both start a request, while SEND_IN is ignored; the button is also
     * unclickable in that state.
     */
    private void sendSms() {
        switch (smsStatus) {
            case SMS_STATUS_NOT_SENT:
            case SMS_STATUS_SENT:
                smsStatus = SMS_STATUS_SENT;
                // Runs for 60 seconds with a tick each second. Each tick locks the button, marks
                // SEND_IN and shows the whole seconds left, e.g. 45300 ms remaining gives 45300 /
                // 1000 = 45.
                timer = new CountDownTimer(60000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        loginSendSmsBtn.setClickable(false);
                        smsStatus = SMS_STATUS_SEND_IN;
                        loginSendSmsBtn.setText(String.format(getMobileInputIconStr(), millisUntilFinished / 1000));
                    }

                    // When the full minute passes, the button unlocks and shows the resend label
                    // again.
                    @Override
                    public void onFinish() {
                        loginSendSmsBtn.setClickable(true);
                        smsStatus = SMS_STATUS_SENT;
                        loginSendSmsBtn.setText(getMobileInputIconStr());
                    }
                }.start();

                API.getValidateCode(loginMobileInput.getText().toString().trim(),
                        new ApiAsyncHttpResponseHandler<Object>() {
                            // Records whether the server accepted the request, so onFinish, which
                            // runs after either success or failure, can tell which one happened.
                            private boolean isSuccess = false;
                            @Override
                            public void onSuccessResponse(Object result) {
                                isSuccess = true;
                                AppUIHelper.ToastMessageMiddle(LoginActivity.this, getString(R.string.loginTokenSent));
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // A failure resets the countdown at once. onFinish then sees
                                // isSuccess still false and calls cancelTimer again, which leaves
                                // the same state.
                                cancelTimer();
                                ApiAsyncHttpResponseHandler.onFailure(LoginActivity.this, error);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Without a success, focus goes back to the number field and the
                                // button is released for another try.
                                if (!isSuccess) {
                                    loginMobileInput.requestFocus();
                                    cancelTimer();
                                }
                            }
                        });
                break;
            case SMS_STATUS_SEND_IN:
                break;
        }

    }

    /**
     * Stops the countdown and puts the button in the resend state. It relies on timer being set,
     * which holds because it is only called from the request callbacks created after sendSms
     * assigns timer.
     */
    private void cancelTimer() {
        timer.cancel();
        loginSendSmsBtn.setClickable(true);
        smsStatus = SMS_STATUS_SENT;
        loginSendSmsBtn.setText(getMobileInputIconStr());
    }

    /**
     * Handles every click forwarded by the view binder, dispatching on the view id.
     */
    @OnClick({R.id.loginConfirmBtn, R.id.loginQQLayout, R.id.loginWeChatLayout, R.id.loginSendSmsBtn, R.id.layout_header_back_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_header_back_btn:
                // 返回
                onBackPressed();
                break;
            case R.id.loginSendSmsBtn:
                // 发送验证码
                TDevice.hideSoftKeyboard(loginMobileInput);
                // A number that is blank after trimming stops here: focus returns to the field and
                // an error dialog is shown instead of a request.
                if (StringUtils.isBlank(loginMobileInput.getText().toString().trim())) {
                    loginMobileInput.requestFocus();
                    showErrorMsg(getString(R.string.loginErrorEmptyMobile));
                    break;
                }
                sendSms();
                break;
            // SMS login needs both fields non-empty. The number is checked first, so when both are
            // empty only the number error appears.
            case R.id.loginConfirmBtn:
                // 登录
                if (StringUtils.isEmpty(loginMobileInput.getText().toString())) {
                    loginMobileInput.requestFocus();
                    showErrorMsg(getString(R.string.loginErrorEmptyMobile));
                    break;
                }
                if (StringUtils.isEmpty(loginTokenInput.getText().toString())) {
                    loginTokenInput.requestFocus();
                    showErrorMsg(getString(R.string.loginErrorEmptyToken));
                    break;
                }
                // login() does not pass loginType; only thirdLogin sends it to the server.
                loginType = 1;
                login(loginMobileInput.getText().toString(), loginTokenInput.getText().toString());
                break;
            case R.id.loginWeChatLayout:
                // 微信登录
                loginType = 2;
                authorize(new Wechat(this));
                break;
            case R.id.loginQQLayout:
                // QQ登录
                loginType = 3;
                authorize(new QQ(this));
                break;

        }
    }

    /**
     * Reuses a stored platform session when there is one: a valid platform whose stored user id is
     * non-empty goes straight to thirdLogin without contacting the platform. Otherwise it
     * registers this activity as the listener and requests the user profile, whose result arrives
     * in onComplete, onError or onCancel.
     */
    private void authorize(Platform plat) {
        if (plat.isValid()) {
            PlatformDb platformDb = plat.getDb();
            if (!TextUtils.isEmpty(platformDb.getUserId())) {
                TLog.log(LOG_TAG, "第三方登录-->" + platformDb.getPlatformNname() + ", userId" + platformDb.getUserId());
                AppUIHelper.ToastMessageMiddle(this, String.format(getString(R.string.thirdLoginUserFond), platformDb.getUserName()));
                thirdLogin(platformDb);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * A cancelled profile request is only logged. No dialog is shown and loginType keeps its
     * value.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            TLog.log(LOG_TAG, "取消第三方登录-->" + platform.getName());
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        // Only the user-profile action leads to a login, and it requires a non-empty user id;
        // otherwise the failure is just logged. The raw data and the stored record are dumped only
        // when TLog.DEBUG is set.
        if (action == Platform.ACTION_USER_INFOR) {

            PlatformDb platformDb = platform.getDb();

            if (!TextUtils.isEmpty(platformDb.getUserId())) {
                if (TLog.DEBUG) {
                    TLog.log(LOG_TAG, "onComplete");
                    TLog.log(LOG_TAG, "第三方登录-->" + platformDb.getPlatformNname() + ", userId" + platformDb.getUserId());

                    Gson gson = new Gson();
                    TLog.log(LOG_TAG, gson.toJson(data));
                    TLog.log(LOG_TAG, gson.toJson(platformDb));
                }
                thirdLogin(platformDb);
            } else {
                TLog.log(LOG_TAG, "第三方登录失败-->" + platformDb.getPlatformNname());
            }
        }

    }

    /**
     * Every error is logged, but only a failed profile request reaches the user. Its dialog is
     * posted through a view so that it is shown on the UI thread.
     */
    @Override
    public void onError(Platform platform, int action, final Throwable throwable) {
        TLog.error(LOG_TAG + "第三方登录失败-->" + throwable.getMessage(), throwable);

        if (action == Platform.ACTION_USER_INFOR) {
            //微信客户端不存在时提示用户，其余情况提示登录失败
            loginWeChatLayout.post(new Runnable() {
                @Override
                public void run() {
                    // A missing WeChat client gets its own message, and any other error, including
                    // one from QQ, gets the generic failure message.
                    if (throwable instanceof WechatClientNotExistException) {
                        showErrorMsg(getString(R.string.ssdk_wechat_client_inavailable));
                    } else {
                        showErrorMsg(getString(R.string.thirdLoginFail));
                    }
                }
            });
        }
    }

    /**
     * 直接请求服务器登录
     */
    private void login(String username, String token) {
        // The username and token come straight from the two input fields, untrimmed.
        API.login(username, token, handler);
    }

    /**
     * 第三方登录请求服务器登录
     */
    private void thirdLogin(PlatformDb platformDb) {
        // Maps the platform gender to the server code: "m" gives 1, "f" gives 2, and anything
        // else, null included, gives 3.
        String gender = platformDb.getUserGender();
        int genderCode;
        if ("m".equals(gender)) {
            genderCode = 1;
        } else if ("f".equals(gender)) {
            genderCode = 2;
        } else {
            genderCode = 3;
        }

        String avatar;
        // For QQ the stored "iconQzone" value is preferred when it is non-empty, so an empty
        // iconQzone falls back to getUserIcon. Other platforms always use getUserIcon.
        if (QQ.NAME.equals(platformDb.getPlatformNname())) {
            if (TextUtils.isEmpty(platformDb.get("iconQzone"))) {
                avatar = platformDb.getUserIcon();
            } else {
                avatar = platformDb.get("iconQzone");
            }
        } else {
            avatar = platformDb.getUserIcon();
        }
        // WeChat accounts are identified to the server by the stored "unionid" value and every
        // other platform by its user id. The response goes to the shared handler.
        API.thirdLogin(
                (Wechat.NAME.equals(platformDb.getPlatformNname()) ? platformDb.get("unionid") :
                        platformDb.getUserId()),
                loginType,
                avatar,
                platformDb.getUserName(),
                genderCode, "", handler);
    }

    private void showErrorMsg(String message) {
        DialogHelp.getMessageDialog(this, message, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shared by login and thirdLogin. onStart opens a wait dialog and onFinish closes it whatever
     * the outcome. On success the returned item is passed to saveUserInfo and setLoginItemTemp,
     * then RESULT_OK is returned to the caller and the activity finishes.
     */
    ApiAsyncHttpResponseHandler<LoginResult> handler = new ApiAsyncHttpResponseHandler<LoginResult>() {
        @Override
        public void onStart() {
            super.onStart();
            showWaitDialog(String.format(getString(R.string.loadingMsg), getString(R.string.loginLoadingMsg)));
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failures are reported through the static helper, and the wait dialog is still closed
            // by onFinish.
            ApiAsyncHttpResponseHandler.onFailure(LoginActivity.this, error);
        }

        @Override
        public void onSuccessResponse(LoginResult result) {
            LoginResultItem item = result.getResultValue();
            CommAppContext.getInstance().saveUserInfo(item);
            CommAppContext.setLoginItemTemp(item);
            AppUIHelper.ToastMessageMiddle(LoginActivity.this, getString(R.string.loginSuccess));
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideWaitDialog();
        }
    };
}
