/*
 * Settings screen that shows how much local data the app holds and its version, and acts on taps
 * on the profile, help, clear-cache, about and logout rows. The generated binder fills
 * settingClearCache and settingAbout before initData writes into them. Clearing the cache and
 * logging out follow the same pattern: a confirm dialog, work on a new background thread, and a
 * Handler created on the main thread that receives the result and does the UI work.
 */
package com.bellarix.app.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.ui.MainActivity;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppConstants;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutSettingView;

import java.io.File;

import net.bravevel.app.util.FileUtil;
import net.bravevel.app.util.FileUtils;
import net.bravevel.app.util.TLog;

public class SettingFragment extends BaseFragment {

	/**
	 * Shows the summed size of the cache folders, and is set back to "0KB" after a successful
	 * clear.
	 */
	@Bind(R.id.settingClearCache)
	TextView settingClearCache;
	/**
	 * Shows "V" followed by the package versionName, for example "V1.2.0".
	 */
	@Bind(R.id.settingAbout) TextView settingAbout;
	
	public static SettingFragment newInstance(){
		return new SettingFragment();
	}
	
	@Override
	protected View getLayoutView() {
		// The layout is built in code, so it must contain every id the binder requires, or binding
		// fails.
		return LayoutSettingView.buildView(getActivity());
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void initData() {
		//清理缓存文件大小
		calcCacheSize();
		//版本号
		settingAbout.setText("V"+CommAppContext.getInstance().getPackageInfo().versionName);
	}
	
	/**
	 * 计算缓存
	 */
	private void calcCacheSize() {
		// Both start at zero, so when every folder reports nothing the label stays "0KB" and
		// formatFileSize is never called.
		long fileSize = 0;
		String cacheSize = "0KB";
		File filesDir = getActivity().getFilesDir();
		File cacheDir = getActivity().getCacheDir();

		fileSize += FileUtil.getDirSize(filesDir);
		fileSize += FileUtil.getDirSize(cacheDir);
		// The third folder is the app's save folder under AppConstants.MAIN_PATH_DIR, as resolved
		// by FileUtils.getSaveFolder.
		fileSize += FileUtil.getDirSize(FileUtils.getSaveFolder(AppConstants.MAIN_PATH_DIR));
		// 2.2版本才有将应用缓存转移到sd卡的功能
		if (CommAppContext.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
			File externalCacheDir = getActivity().getExternalCacheDir();
			fileSize += FileUtil.getDirSize(externalCacheDir);
		}
		if (fileSize > 0)
			cacheSize = FileUtil.formatFileSize(fileSize);
		settingClearCache.setText(cacheSize);
	}
	/**
	 * 清空缓存
	 */
	private void onClickCleanCache(){
		// The clearing work is started only from the dialog's click callback, not when the dialog
		// is built.
		DialogPlus dialog = DialogHelp.getConfirmDialog(getActivity(),
				getString(R.string.confirmClearCache),
				new com.orhanobut.dialogplus.OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View v) {
						// A Handler created here binds to the looper of the calling thread, which
						// is the main thread. handleMessage can therefore touch the text view and
						// show a toast, which the worker thread cannot.
						final Handler handler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								// A what of 1 means clearAppCache returned normally. A what of -1
								// means it threw and the error was logged.
								if (msg.what == 1) {
									settingClearCache.setText("0KB");
									// 提示清除缓存成功
									AppUIHelper.ToastMessageMiddle(getActivity(), getResources().getString(
											R.string.clearCacheSuccess));
								} else {
									//提示清除缓存失败
									AppUIHelper.ToastMessageMiddle(getActivity(), getResources().getString(
											R.string.clearCacheFail));
								}
							}
						};
						// Deletion runs off the main thread so that large folders do not block the
						// UI while files are removed.
						new Thread() {
							@Override
							public void run() {
								Message msg = new Message();
								try {
									CommAppContext.getInstance().clearAppCache();
									msg.what = 1;
								} catch (Exception e) {
									TLog.error(e.getLocalizedMessage(), e);
									msg.what = -1;
								}
								handler.sendMessage(msg);
							}
						}.start();
						// The dialog closes as soon as the thread starts. The success or failure
						// toast appears later, when the message arrives.
						dialog.dismiss();
					}
				});
		dialog.show();
	}
	@OnClick({R.id.settingUserInfoItem,R.id.settingHelpItem,R.id.settingLogoutBtn,
			  R.id.settingClearCacheItem,R.id.settingAboutItem})
	public void onClick(View view) {
		// Every id listed in @OnClick, bound through the generated binder, lands in this one
		// switch.
		Intent intent = null;
		switch (view.getId()) {
		case R.id.settingUserInfoItem:
			// The profile and help pages open only if ViewUtils.hasAuthority allows that page;
			// otherwise the tap does nothing. Both open SimpleBackActivity with the page value
			// under "BUNDLE_KEY_PAGE".
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.USER_INFO)) {
				intent = new Intent(getActivity(), SimpleBackActivity.class);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.USER_INFO.getValue());
				startActivity(intent);
				// Called right after startActivity so that it applies to this transition.
				CommAppContext.moveWithNoAnimation(getActivity());
			}
			break;
		case R.id.settingHelpItem:
			if (ViewUtils.hasAuthority(mContent, SimpleBackPage.HELP)) {
				intent = new Intent(getActivity(), SimpleBackActivity.class);
				intent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.HELP.getValue());
				startActivity(intent);
				CommAppContext.moveWithNoAnimation(getActivity());
			}
			break;
		case R.id.settingClearCacheItem:
			onClickCleanCache();
			break;
		case R.id.settingLogoutBtn:
			// Logout uses the same confirm, thread and Handler pattern but calls clearAllCache.
			// handleMessage ignores msg.what, so the app finishes and starts MainActivity whether
			// the clearing succeeded or threw.
			DialogPlus dialog = DialogHelp.getConfirmDialog(getActivity(),
					getString(R.string.confirmLogout),
					new OnClickListener() {
						@Override
						public void onClick(DialogPlus dialog, View v) {
							final Handler handler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									// 退出应用
									getActivity().finish();
									// The finishing activity is still used as the context for
									// starting MainActivity.
									MainActivity.actionStart(getActivity(), 0);
								}
							};
							new Thread() {
								@Override
								public void run() {
									Message msg = new Message();
									try {
										CommAppContext.getInstance().clearAllCache();
										msg.what = 1;
									} catch (Exception e) {
										TLog.error(e.getLocalizedMessage(), e);
										msg.what = -1;
									}
									handler.sendMessage(msg);
								}
							}.start();
							dialog.dismiss();
						}
					});
			dialog.show();
			break;
		}
	}

}
