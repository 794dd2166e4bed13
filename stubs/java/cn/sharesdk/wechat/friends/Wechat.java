// Stand-in for ShareSDK's WeChat platform (see Platform); its local account also carries a "unionid".
package cn.sharesdk.wechat.friends;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }

    @Override
    protected void newAccount(SharedPreferences.Editor account, String id) {
        super.newAccount(account, id);
        account.putString("unionid", id);
    }
}
