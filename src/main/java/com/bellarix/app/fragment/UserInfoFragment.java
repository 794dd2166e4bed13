/*
 * Shows and edits the user's profile (avatar, nickname, gender, birthday) and links to address
 * management. initData requests the profile through handler, whose success callback stores
 * userInfo and fills the views. Every edit dialog calls changeUserInfo with that same handler, so
 * each accepted change re-renders the screen from the server's reply. Changing the avatar runs a
 * chain through onActivityResult: camera (request 1) or picker (request 2), then the system crop
 * action (request 0), then upload, and the returned file id is sent as the new avatar. The
 * dialogIsShow flag is shared by both handlers so one wait dialog can span the upload and the
 * update.
 */
package com.bellarix.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.bellarix.app.CommAppContext;
import com.bellarix.app.R;
import com.bellarix.app.api.API;
import com.bellarix.app.api.ApiAsyncHttpResponseHandler;
import com.bellarix.app.base.BaseFragment;
import com.bellarix.app.bean.UploadImageResult;
import com.bellarix.app.bean.UserInfoResult;
import com.bellarix.app.bean.UserInfoResultItem;
import com.bellarix.app.ui.SimpleBackActivity;
import com.bellarix.app.ui.SimpleBackPage;
import com.bellarix.app.util.AppConstants;
import com.bellarix.app.util.AppUIHelper;
import com.bellarix.app.util.DialogHelp;
import com.bellarix.app.util.StringUtils;
import com.bellarix.app.util.ViewUtils;
import com.bellarix.app.view.LayoutUserInfoBirthdayView;
import com.bellarix.app.view.LayoutUserInfoView;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import net.bravevel.app.util.FileUtils;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.TLog;

public class UserInfoFragment extends BaseFragment {
	
	/**
	 * Values passed to goToSelectPicture. The avatar dialog maps list position 1 to this value and
	 * position 2 to ACTION_TYPE_ALBUM.
	 */
	public static final int ACTION_TYPE_PHOTO = 0;
	
	public static final int ACTION_TYPE_ALBUM = 1;
	
	/**
	 * Null until the first profile response arrives, and onClick ignores every tap while it is
	 * null.
	 */
	private UserInfoResultItem userInfo;
	@Bind(R.id.userInfoAvatarImg) CircleImageView avatarImg;
	@Bind(R.id.userInfoNickName) TextView nickName;
	@Bind(R.id.userInfoGender) TextView gender;
	@Bind(R.id.userInfoBirthday) TextView birthday;
	@Bind(R.id.userInfoHintText) TextView hintText;
	
	/**
	 * Crop output file chosen by getUploadTempFile and later uploaded. avatarPath is the folder
	 * for both camera and crop files, set in initData.
	 */
	private File avatarFile;
	private File avatarPath;
	
	private DisplayImageOptions options;
	
	private String[] genderArray;
	private String[] chosePhoto;
	
	/**
	 * True while a wait dialog opened by handler or uploadHandler is showing. It stops
	 * handler.onStart from opening a second dialog when a profile update follows an avatar upload.
	 */
	private boolean dialogIsShow=false;
	
	/**
	 * Target file of the camera capture, kept so onActivityResult can hand the same file to the
	 * crop step.
	 */
	private Uri origUri;
	
	public static UserInfoFragment newInstance() {
		return new UserInfoFragment();
	}
	
	@Override
	protected View getLayoutView() {
		return LayoutUserInfoView.buildView(getActivity());
	}
	
	@Override
	public void initView(View view) {
		// 使用DisplayImageOption.Builder()创建DisplayImageOptions
		options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.profile_default_image ) // 加载过程中显示的图片
						.showImageForEmptyUri(R.drawable.profile_default_image ) // 加载Uri为null时显示的图片
						.showImageOnFail(R.drawable.profile_default_image ) // 加载失败时显示的图片
						.cacheInMemory(true) // 是否缓存到memory
						.cacheOnDisk(true) // 是否缓存到disk
						.considerExifParams(true) // 是否考虑图片的EXIF参数(如旋转方向)
						.displayer(new SimpleBitmapDisplayer()) // 设置图片的显示方式
						.build();
		
	}

	@Override
	public void initData() {
		API.getUserInfo(null,handler);
		// Display indexes genderArray by gender value minus one, and the gender dialog lists the
		// same array.
		genderArray=getActivity().getResources().getStringArray(R.array.userInfoGender);
		chosePhoto=getActivity().getResources().getStringArray(R.array.userInfoChoseOption);
		
		// Folder where both the camera captures and the crop results are written.
		avatarPath=FileUtils.getSaveFolder(AppConstants.WY_PORTRAIT_DIR);
	}

	ApiAsyncHttpResponseHandler<UserInfoResult> handler=new ApiAsyncHttpResponseHandler<UserInfoResult>() {
		
		@Override
		public void onStart() {
			super.onStart();
			// When uploadHandler has already shown the dialog, this chained update keeps it rather
			// than opening another.
			if(!dialogIsShow) {
				showWaitDialog();
				dialogIsShow=true;
			}
		}
		
		@Override
		public void onFinish() {
			super.onFinish();
			// Runs after success or failure, and closes the dialog both for this request and for
			// any upload chained before it.
			hideWaitDialog();
			dialogIsShow=false;
		}
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			ApiAsyncHttpResponseHandler.onFailure(getActivity(),error);
		}

		@Override
		public void onSuccessResponse(UserInfoResult data) {
			// Every profile response, whether from the first load or from a change, replaces
			// userInfo wholesale and rewrites all the fields.
			userInfo=data.getResultValue();
			nickName.setText(userInfo.getNickName());
			// Gender values start at 1, so value 1 shows genderArray[0] and value 2 shows
			// genderArray[1].
			gender.setText(genderArray[userInfo.getGender()-1]);
			birthday.setText(userInfo.getBirthday());
			// A flag of 1 hides the hint. Any other value leaves its visibility as it was.
			if(userInfo.getHasAddSelfInfoPoint()==1) {
				hintText.setVisibility(View.INVISIBLE);
			}
			// A null URL shows the default profile image set in the options from initView, as does
			// a failed load.
			ImageLoader.getInstance().displayImage(userInfo.getAvatarUrl(), avatarImg,options);
		}
	};
	
	@OnClick({R.id.userInfoNickNameItem,R.id.userInfoGenderItem,R.id.userInfoBirthdayItem,R.id.userInfoAvatarItem,R.id.userInfoAddressMgrItem})
	public void onClick(View view) {
		// Every dialog below reads or compares against userInfo, so taps before the first load
		// does nothing.
		if(userInfo==null) return;
		switch(view.getId()) {
			case R.id.userInfoNickNameItem://修改昵称
				int margin=getActivity().getResources().getDimensionPixelSize(R.dimen.default_center_margin);
				DialogPlusBuilder builder=DialogHelp.getDialog(getActivity())
						.setGravity(Gravity.CENTER)
						.setMargin(margin, 0, margin, 0)
						.setContentHolder(new ViewHolder(buildInputLayout()))
						;
				DialogHelp.setTitle(builder, getActivity().getString(R.string.userInfoInputNickName));
				// The confirm listener reads nickNameEdit, which buildInputLayout assigned while
				// building the content holder above.
				DialogHelp.setConfirmFooter(builder, true, new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View v) {
						String nickNameStr=nickNameEdit.getText().toString();
						// An empty name shows the empty warning. A 51-character name shows the
						// 50-character warning and leaves the dialog open. A name of 1 to 50
						// characters is sent with every other field null, so only the nickname
						// changes.
						if(StringUtils.isNotEmpty(nickNameStr)) {
							if(nickNameStr.length()>50) {
								AppUIHelper.ToastMessageMiddle(mContent, "昵称最多可以输入50个字符");
							} else {
								API.changeUserInfo(nickNameStr, null, null, null, null, handler);
								TDevice.hideSoftKeyboard(nickNameEdit);
								dialog.dismiss();
							}
						} else {
							AppUIHelper.ToastMessageMiddle(mContent, "昵称不能为空");
						}
						
					}
				});
				builder.create().show();
				
				break;
			case R.id.userInfoGenderItem://修改性别
				DialogHelp.getSelectDialog(getActivity(), getActivity().getString(R.string.userInfoChoseGender), genderArray,new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item,View view, int position) {
						// Position 0 and the current value are ignored, and the dialog stays open.
						// Otherwise the position itself is sent as the new gender: position 2
						// sends 2.
						if(position>0&&position!= userInfo.getGender()) {
							API.changeUserInfo(null, null, position, null, null, handler);						
							dialog.dismiss();							
						}
					}
					
				}).show();
				break;
			case R.id.userInfoBirthdayItem:{//修改出生日期
				Date date=null;
				// The same pattern parses the stored birthday and formats the picked one, so the
				// equality check below compares strings of one format.
				final SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
				try {
					date=simpleDateFormat.parse(userInfo.getBirthday());
				} catch (ParseException | NullPointerException e) {
					TLog.error(e.getMessage(),e);
					date=new Date();
				}
				DialogPlusBuilder birthdayBuilder=DialogHelp.getDialog(getActivity());
				birthdayBuilder.setMargin(0, 0, 0, 0);
				birthdayBuilder.setFooter(null);
				// The picker covers years 1900 to 2200. The header confirm reads the chosen date
				// from the static LayoutUserInfoBirthdayView.calendar.
				birthdayBuilder.setContentHolder(new ViewHolder(LayoutUserInfoBirthdayView.buildView(getActivity(),date,1900,2200)));
				DialogHelp.setTitle(birthdayBuilder, "请选择出生日期");
				DialogHelp.setConfirmHeader(birthdayBuilder, new OnClickListener() {
					@Override
					public void onClick(DialogPlus dialog, View view) {
						String dateStr=simpleDateFormat.format(LayoutUserInfoBirthdayView.calendar.getTime());
						// An unchanged date sends nothing, but the dialog closes either way.
						if(!dateStr.equals(userInfo.getBirthday())) {
							API.changeUserInfo(null, null, null, dateStr, null, handler);
						}
						dialog.dismiss();
					}
				});
				birthdayBuilder.create().show();
				break;
			}
			case R.id.userInfoAvatarItem://修改头像
				DialogHelp.getSelectDialog(getActivity(),getActivity().getString(R.string.userInfoChoseOption), chosePhoto,new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item,View view, int position) {
						// Position 0 is skipped. Position 1 becomes ACTION_TYPE_PHOTO and position
						// 2 becomes ACTION_TYPE_ALBUM.
						if(position>0) {
							goToSelectPicture(position-1);
							dialog.dismiss();
						}
					}
				}).show();
				break;
			case R.id.userInfoAddressMgrItem://地址
				// Opens the address page inside SimpleBackActivity only when
				// ViewUtils.hasAuthority allows it; otherwise the tap does nothing here.
				if(ViewUtils.hasAuthority(mContent,SimpleBackPage.ADDRESS)) {
					Intent addressIntent=new Intent(getActivity(), SimpleBackActivity.class);
					addressIntent.putExtra("BUNDLE_KEY_PAGE", SimpleBackPage.ADDRESS.getValue());
					startActivity(addressIntent);
					CommAppContext.moveWithNoAnimation(getActivity());
				}
				break;
		}
	}
	private EditText nickNameEdit;
	/**
	 * Builds the nickname input, stores it in nickNameEdit for the confirm listener, and prefills
	 * it with the current nickname. A rounded white background with a thin divider-colored border
	 * replaces the default EditText background.
	 */
	private View buildInputLayout() {
		ViewUtils viewUtils=new ViewUtils(getActivity());
		int padding=viewUtils.convertPx(10);
		LinearLayout rootLayout=new LinearLayout(getActivity());
		rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		nickNameEdit=new EditText(getActivity());
		LinearLayout.LayoutParams nickNameEditParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		nickNameEditParams.setMargins(viewUtils.convertPx(40), 0, viewUtils.convertPx(40), padding);
		nickNameEdit.setLayoutParams(nickNameEditParams);
		nickNameEdit.setPadding(padding, padding, padding, padding);
		nickNameEdit.setTextColor(viewUtils.getColor(R.color.blackText));
		// convertPx(32) gives a scaled pixel size, and px2sp turns it into sp because setTextSize
		// takes sp.
		nickNameEdit.setTextSize(viewUtils.px2sp(viewUtils.convertPx(32)));
		nickNameEdit.setText(userInfo.getNickName());
		GradientDrawable editBorder=new GradientDrawable();
		editBorder.setCornerRadius(viewUtils.convertPx(8));
		editBorder.setColor(viewUtils.getColor(R.color.white));
		editBorder.setStroke(viewUtils.convertPx(1), viewUtils.getColor(R.color.dividerColor));
		nickNameEdit.setBackgroundDrawable(editBorder);
		rootLayout.addView(nickNameEdit);
		return rootLayout;
	}

	private void goToSelectPicture(final int actionType) {
		// Any value other than the two constants does nothing.
		switch(actionType)
		{
			case ACTION_TYPE_PHOTO:
				startTakePhoto();
				break;
			case ACTION_TYPE_ALBUM:
				startImagePick();
				break;
		}
	}
    private void startImagePick() {
    	PhotoPickerIntent intent = new PhotoPickerIntent(getActivity());
        // Only one photo can be picked. The camera tile is hidden because capture goes through
        // startTakePhoto instead.
        intent.setPhotoCount(1);
        intent.setShowCamera(false);
        // Request code 2 routes the result to the picker branch of onActivityResult.
        startActivityForResult(intent, 2);
        CommAppContext.moveWithNoAnimation(getActivity());
    }
    
    /**
     * 拍照获取图片
     */
    private void startTakePhoto() {
    	// The millisecond timestamp gives each capture its own file name in avatarPath.
    	String timeStamp = String.valueOf(new Date().getTime());
    	String fileName="avatar_"+timeStamp+".jpg";
    	File out = new File(avatarPath, fileName);
    	Uri uri = Uri.fromFile(out);
    	// Kept because the camera's result intent is not read; the crop step reuses this URI.
    	origUri=uri;
    	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    	intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// Request code 1 sends the capture on to the crop step.
		startActivityForResult(intent, 1);
		CommAppContext.moveWithNoAnimation(getActivity());
    }
    
    private void uploadNewPhoto() {
    	// Uploads only when the crop output file exists; otherwise a not-found toast is shown.
    	if(avatarFile!=null&&avatarFile.exists()) {
    		API.upLoadImage(uploadHandler, avatarFile);
    	} else {
    		AppUIHelper.ToastMessage(getActivity(), R.string.userInfoAvatarNotFound);
    	}
    	
    }
    ApiAsyncHttpResponseHandler<UploadImageResult> uploadHandler=new ApiAsyncHttpResponseHandler<UploadImageResult>() {
    	@Override
    	public void onStart() {
    		super.onStart();
			// No dialogIsShow check here. Setting the flag makes the chained profile update in
			// handler keep this dialog.
			showWaitDialog();
			dialogIsShow=true;
    	} 
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			// Only failure closes the dialog here. On success with a file id, the dialog stays
			// open until handler.onFinish runs after the profile update.
			hideWaitDialog();
			dialogIsShow=false;
			ApiAsyncHttpResponseHandler.onFailure(getActivity(),error);
		}
		@Override
		public void onSuccessResponse(UploadImageResult data) {
			Set<String> fids=data.getResultValue();
			// Only the first returned id is used. It is sent as the avatar field with every other
			// field null.
			if(fids!=null&&fids.size()>0) {
				API.changeUserInfo(null, null, null, null, fids.iterator().next(), handler);
			}
		}
	};
    private Uri getUploadTempFile() {
    	// Each crop gets a fresh timestamped file. avatarFile is set here so uploadNewPhoto later
    	// uploads exactly this file.
    	String timeStamp = String.valueOf(new Date().getTime());
    	String cropFileName="avatar_crop_"+timeStamp+".jpg";
		avatarFile=new File(avatarPath,cropFileName);
		return Uri.fromFile(avatarFile);
	}
// ======================= 以下涉及到图片裁剪的代码 ===============================
    private void startActionCrop(Uri data) {
		// Uses the system crop action, writing its output to a new file from getUploadTempFile.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");// 设置数据源
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getUploadTempFile());
		intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面.
		intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
		intent.putExtra("aspectY", 1);// x:y=1:1
		// Output is square at half the screen width: a 1080-pixel-wide screen gives a 540 by 540
		// image.
		int photoSize=new ViewUtils(getActivity()).getScreenWidth()/2;
		intent.putExtra("outputX", photoSize);// 输出图片大小
		intent.putExtra("outputY", photoSize);
		intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
		// Request code 0 marks the crop result, which triggers the upload.
		startActivityForResult(intent, 0);
		CommAppContext.moveWithNoAnimation(getActivity());
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
    	// Cancelled results end the chain without any change.
    	if(resultCode==Activity.RESULT_OK) {
    		switch(requestCode) {
    			case 0:
    				uploadNewPhoto();
    				break;
    			case 1:
    				startActionCrop(origUri);// 拍照后裁剪
    				break;
                case 2:
                	// The picker returns file paths. Only the first path is cropped, and an empty
                	// or missing list does nothing.
                	List<String> photos = imageReturnIntent.getStringArrayListExtra("SELECTED_PHOTOS");
                	if(photos!=null&&photos.size()>0) {
                		startActionCrop(Uri.fromFile(new File(photos.get(0)))); // 选图后裁剪  
                	}
                    break;
    		}
    	}
	}
   
}
