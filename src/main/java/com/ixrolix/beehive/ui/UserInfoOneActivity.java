/*
 * Lets the user replace their avatar, log out, or open related account screens. Tapping the head
 * image shows an action sheet, and the camera or gallery result goes to ClipActivity for cropping.
 * When the crop comes back, the image is scaled to 320x320, saved as the file HeadImage in the
 * external cache dir, Base64-encoded and uploaded through updateImage. onResume re-queries the
 * user state and redraws the avatar from that same HeadImage file, which logout deletes. The
 * static accessors hand private views and the context to callbacks outside the class.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.parser.UserStateParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.ixrolix.beehive.view.ActionSheet.ActionSheetListener;
import com.ixrolix.beehive.view.crop.ClipActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import unnamed.AvatarUploadCallback;
import unnamed.AuthStateCallback;

public class UserInfoOneActivity extends BaseActivity implements ActionSheetListener {

	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult, so the
	 * three values must stay distinct.
	 */
	public static final int PHOTOZOOM = 0; /* 相册 */
	public static final int PHOTOTAKE = 1; /* 拍照 */
	public static final int IMAGE_COMPLETE = 2; /* 结果 */
	/**
	 * Source image path from the gallery or camera, passed to ClipActivity in the "path" extra.
	 */
	public String path;
	private TextView nameLabel;
	private TextView headLabel;
	private LinearLayout userInfoTwoLayout;
	private LinearLayout bindingCardLayout;
	private LinearLayout carUploadLayout;
	private ImageView headImage;
	private ActionSheet headImageSheet;
	private ActionSheet logoutSheet;
	/**
	 * Name of the camera's output file under cacheDirPath; it is kept in the instance state so the
	 * PHOTOTAKE branch can rebuild the same path.
	 */
	private String photoFileName;
	private File tempDir;
	private String cacheDirPath;
	/**
	 * Stays null until a crop completes, and updateImage sends nothing while it is null.
	 */
	private String headImageBase64;
	private File clipCacheDir;

	// 递归删除目录中早于指定时间修改的文件，返回删除的数量
	private int deleteFilesModifiedBefore(File directory,
			long lastModifiedSystemTime) {
		int count = 0;
		File files[] = null;

		// A null or non-directory argument deletes nothing and returns 0.
		if (null == directory || !directory.isDirectory()) {
			return count;
		}

		try {
			files = directory.listFiles();

			for (File file : files) {
				// Children are removed before the age check on the directory itself, so an emptied
				// subdirectory can then be deleted too; with the current time as cutoff, every
				// older entry goes.
				if (file.isDirectory()) {
					count += deleteFilesModifiedBefore(file,
							lastModifiedSystemTime);
				}

				if (file.lastModified() < lastModifiedSystemTime) {
					// Only successful deletes are counted.
					if (file.delete()) {
						count++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}

	public static Context getActivityContext(UserInfoOneActivity activity) {
		return activity.context;
	}

	// 查询用户状态
	private void requestUserState() {
		// carId is null when nothing was stored under "carId".
		String carId = sp.getString("carId", null);
		String urlString = IxrolixURL.SERVER_URL + "/usermgr/checkUserState.c";
		// The state reply is parsed by UserStateParser and handed to AuthStateCallback, which gets
		// this activity.
		getDataForServer(new RequestVo(urlString, this,
				ParamsMapsUtils.terminateMyOrder(context, carId),
				new UserStateParser()), new AuthStateCallback(this));
	}

	public static TextView getNameLabel(UserInfoOneActivity activity) {
		return activity.nameLabel;
	}

	public static LinearLayout getCarUploadLayout(UserInfoOneActivity activity) {
		return activity.carUploadLayout;
	}

	public static TextView getHeadLabel(UserInfoOneActivity activity) {
		return activity.headLabel;
	}

	public static LinearLayout getBindingCardLayout(UserInfoOneActivity activity) {
		return activity.bindingCardLayout;
	}

	/**
	 * Expects path segments of the form document/<id>; a uri ending in /document/image:42 returns
	 * "image:42". Throws IllegalArgumentException when there are fewer than two segments or the
	 * first is not "document".
	 */
	public static String getDocumentId(Uri documentUri) {
		final List<String> paths = documentUri.getPathSegments();
		if (paths.size() < 2) {
			throw new IllegalArgumentException("Not a document: "
					+ documentUri);
		}
		if (!"document".equals(paths.get(0))) {
			throw new IllegalArgumentException("Not a document: "
					+ documentUri);
		}
		return paths.get(1);
	}
	
	/**
	 * Get image from local
	 */
	public static Bitmap getLoacalBitmap(String url) {
		// Returns null when the file can't be opened, since the IOException is caught, or when
		// BitmapFactory can't decode the data.
		Bitmap bitmap = null;
		try {
			FileInputStream fis = new FileInputStream(url);
			bitmap = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public void imageFromCamara() {
		// A fresh timestamp name per capture; the camera writes to cacheDirPath plus this name,
		// and the PHOTOTAKE branch reads it back from there.
		photoFileName = String.valueOf(System.currentTimeMillis())
				+ ".png";// 用当前时间给取得的图片命名
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(cacheDirPath, photoFileName)));
		intent.putExtra("orientation", 0);
		startActivityForResult(intent, PHOTOTAKE);
	}

	public void imageFromPhoto() {
		Intent intent = new Intent();
		// Below API 19 ACTION_GET_CONTENT is used; from 19 ACTION_OPEN_DOCUMENT is used, whose
		// uris may not yield the DATA column directly (handled in onActivityResult).
		if (Build.VERSION.SDK_INT < 19) {
			intent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, PHOTOZOOM);
	}

	@Override
	protected void initData() {
		// Create Temp dir

		tempDir = new File(Environment.getExternalStorageDirectory(), "Temp");
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
		// mkdirs also creates the missing parent ClipHeadPhoto.
		clipCacheDir = new File(Environment.getExternalStorageDirectory(),
				"ClipHeadPhoto/cache");
		if (!clipCacheDir.exists()) {
			clipCacheDir.mkdirs();
		}

		// Names the same directory as clipCacheDir, with a trailing slash so file names can be
		// appended.
		cacheDirPath = Environment.getExternalStorageDirectory()
				+ "/ClipHeadPhoto/cache/";
		// Gives photoFileName a value before any capture.
		photoFileName = String.valueOf(System.currentTimeMillis()) + ".png";

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initLinstener() {
		// Every view shares this listener; onClick dispatches by view id.
		carUploadLayout.setOnClickListener(this);
		headImage.setOnClickListener(this);
		userInfoTwoLayout.setOnClickListener(this);
		bindingCardLayout.setOnClickListener(this);
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_user_info_one);
		headImage = (ImageView) findViewById(R.id.user_info_one_headimage);
		userInfoTwoLayout = (LinearLayout) findViewById(R.id.userInfoTwoLayout);
		bindingCardLayout = (LinearLayout) findViewById(R.id.bindingCardLayout);
		carUploadLayout = (LinearLayout) findViewById(R.id.carUploadLayout);
		headLabel = (TextView) findViewById(R.id.headLabel);
		nameLabel = (TextView) findViewById(R.id.nameLabel);
		setTheme(R.style.ActionSheetStyleIOS7);
	}

	// 注销
	public void logout(View view) {
		// Falls back to 0 when no number is stored; the value only appears in the prompt text.
		long mobileNo = sp.getLong("mobileNo", 0);
		// Kept so onOtherButtonClick can tell this sheet from headImageSheet.
		logoutSheet = ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
				.setItemButtonColor(Color.RED).setOtherButtonTitles("退出帐号")
				.setTopButtonTitle("是否退出" + mobileNo + "?").setCancelableOnTouchOutside(true).setListener(this).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored, and super.onActivityResult is
		// then not called either.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PHOTOZOOM:
				if (data != null) {
					// Asks the picked uri for its file path through the DATA column.
					Cursor cursor = managedQuery(data.getData(),
							new String[] { MediaStore.Images.Media.DATA }, null,
							null, null);
					if (cursor.moveToFirst()) {
						path = cursor
								.getString(cursor
										.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
						// When DATA is null, the part after the colon of the document id is used
						// as _id. For example, "image:42" gives 42, which is then looked up in the
						// external image table.
						if (path == null) {
							String id = getDocumentId(data.getData()).split(":")[1];
							String[] proj = { MediaStore.Images.Media.DATA };

							Cursor cursor1 = getContentResolver().query(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									proj, "_id=?", new String[] { id }, null);
							int columnIndex = cursor1
									.getColumnIndex(proj[0]);
							if (cursor1.moveToFirst()) {
								path = cursor1.getString(columnIndex);
							}
							cursor1.close();

						}
					}
					
					// Whatever path ends up holding is handed to the cropper; its result returns
					// under IMAGE_COMPLETE.
					Intent intent = new Intent(this, ClipActivity.class);
					intent.putExtra("path", path);
					startActivityForResult(intent, IMAGE_COMPLETE);
					break;
				}
				// A null intent returns here, so super.onActivityResult is skipped for that case.
				return;
			case PHOTOTAKE:
				// Rebuilds the path the camera was told to write to, using the name chosen in
				// imageFromCamara or restored from saved state.
				path = cacheDirPath + photoFileName;
				Uri.fromFile(new File(path));
				Intent intent1 = new Intent(this, ClipActivity.class);
				intent1.putExtra("path", path);
				startActivityForResult(intent1, IMAGE_COMPLETE);

				break;
			case IMAGE_COMPLETE:
				// ClipActivity returns the cropped file's path in the "path" extra.
				String imgpath = data.getStringExtra("path");
				/* 取得裁剪后的图片路径 */
				Bitmap photo2 = getLoacalBitmap(imgpath);
				// The scaled bitmap is written to HeadImage, and that same file is read back as
				// bytes. The file is therefore both the upload source and the avatar that onResume
				// shows.
				Bitmap photo = WLGUtils.zoomImage(photo2, 320, 320);
				WLGUtils.saveBitmapFile(
						photo,
						new File(context.getExternalCacheDir(), "HeadImage")
								.getPath());
				byte[] image2Bytes = WLGUtils.image2Bytes(new File(context
						.getExternalCacheDir(), "HeadImage"));
				// Base64.DEFAULT breaks the output into lines.
				headImageBase64 = Base64.encodeToString(image2Bytes,
						Base64.DEFAULT);
				// Sends the new Base64 avatar to the server.
				updateImage();
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.user_info_one_headimage:
			showHeadImage();
			break;
		case R.id.userInfoTwoLayout:
			startActivity(new Intent(UserInfoOneActivity.this,
					UserInfoTwoActivity.class));
			break;
		case R.id.bindingCardLayout:
			startActivity(new Intent(UserInfoOneActivity.this,
					BindingCardActivity.class));
			break;
		case R.id.carUploadLayout:
			startActivity(new Intent(UserInfoOneActivity.this,
					UserCarUploadActivity.class));
			break;
		default:
			break;
		}

	}

	/**
	 * The camera may outlive this screen: the photo's name comes back with it.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoFileName", photoFileName);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoFileName = savedInstanceState.getString("photoFileName");
	}

	@Override
	protected void onDestroy() {
		// Uses the current time as cutoff, so every file already in the clip cache, camera shots
		// included, is removed.
		deleteFilesModifiedBefore(clipCacheDir, System.currentTimeMillis());
		super.onDestroy();
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// On the avatar sheet, index 1 opens the camera and index 2 the gallery.
		if (actionSheet == headImageSheet) {
			switch (index) {
			case 1:
				imageFromCamara();
				break;
			case 2:
				imageFromPhoto();
				break;
			default:
				break;
			}
			// Returns so an avatar-sheet click never reaches the logout branch.
			return;
		}
		
		if(logoutSheet == actionSheet){
			switch (index) {
			case 1:
			    // While IS_RENT is true, logout is refused with a toast and nothing is cleared.
			    if(sp.getBoolean("IS_RENT", false)){
			    	Toast.makeText(this, "您还有未完成的订单，不能退出登陆", Toast.LENGTH_SHORT).show();
			    	return;
			    }
				// Removes the cached avatar and clears the stored number, token and authentication
				// flag before closing this screen.
				File headImageFile = new File(context.getExternalCacheDir(), "HeadImage");
				headImageFile.delete();
				sp.edit().putString("mobileNo", null).commit();
				sp.edit().putString("authToken", null).commit();
				sp.edit().putBoolean("Authentication", false).commit();
				finish();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		// Each resume re-queries the user state and redraws the avatar from the saved HeadImage
		// file.
		requestUserState();
		File headImageFile = new File(context.getExternalCacheDir(), "HeadImage");
		if (headImageFile.exists()) {
			// The file is scaled to 330x320 and given rounded corners before display.
			Bitmap zoomImage = WLGUtils.zoomImage(BitmapFactory
					.decodeFile(headImageFile.getPath()), 330, 320);
			headImage.setImageBitmap(WLGUtils.makeRoundCorner(zoomImage));
		}
		super.onResume();
	}

	public void showHeadImage() {

		// Kept in a field so onOtherButtonClick can match this sheet by identity.
		headImageSheet = ActionSheet.createBuilder(this,
				getSupportFragmentManager()).setCancelButtonTitle("取消")
				.setItemButtonColor(getResources().getColor(R.color.D97612))
				.setOtherButtonTitles("拍一张", "打开相册")
				.setTopButtonTitle("请选择一张图片作为您的头像").setCancelableOnTouchOutside(true)
				.setListener(this).show();
	}

	public void updateImage() {

		// The upload reply is parsed by ResultParser and passed to AvatarUploadCallback.
		String urlString = IxrolixURL.SERVER_URL + "/usermgr/updateIma.c";// 上传头像
		if (headImageBase64 != null) {
			getDataForServer(new RequestVo(urlString, context,
					ParamsMapsUtils.getUserHeadImage(context, headImageBase64),
					new ResultParser()), new AvatarUploadCallback(this));
		}
	}

}
