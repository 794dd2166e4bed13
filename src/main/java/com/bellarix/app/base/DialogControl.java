/*
 * Contract for showing and hiding a waiting dialog. The show variants differ only in the message
 * (none, a String, or a string resource), and each returns a DialogPlus.
 */
package com.bellarix.app.base;

import android.support.annotation.StringRes;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * 显示/隐藏 等待窗口
 */
public interface DialogControl {

    DialogPlus showWaitDialog();

    DialogPlus showWaitDialog(String message);

    DialogPlus showWaitDialog(@StringRes int resid);

    void hideWaitDialog();

}
