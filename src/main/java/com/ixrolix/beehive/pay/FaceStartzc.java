package com.ixrolix.beehive.pay;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.FaceVoiceRegistParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.iflytek.cloud.FaceRequest;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeechUtility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FaceRegisterRequestListener;
import unnamed.FaceStartzcCancelListener;
import unnamed.FaceRegistCallback;
import unnamed.MediaScanCompletedListener;

/**
 * Takes a photo and scales it down. It is rotated per EXIF, JPEG-encoded and sent for face
 * registration. On success the returned gid is reported to the server and the flow moves to
 * FaceFinishzc.
 */
public class FaceStartzc extends BaseActivity implements View.OnClickListener {
	private Bitmap photoBitmap;
	private File photoFile;
	private byte[] photoBytes;
	private FaceRequest faceRequest;
	private String authId;
	/**
	 * startFace and onActivityResult use the literals 2 and 1, so these values must stay the same.
	 */
	private final int captureRequestCode = 2;
	private final int pickRequestCode = 1;
	private ProgressDialog progressDialog;
	private Toast toast;
	public static String CONFIG = "config";
	private RequestListener requestListener;
	private RequestVo registerRequest;
	
	public FaceStartzc() {
		photoBitmap = null;
		photoBytes = null;
		// Empty until onCreate builds it from the stored mobile number.
		authId = "";
		requestListener = new FaceRegisterRequestListener(this);
	}
	
	/**
	 * Static accessors let the listener classes reach private state.
	 */
	public static ProgressDialog getProgressDialog(FaceStartzc faceStartzc) {
		return (faceStartzc.progressDialog);
	}
	
	public static void showToastOf(FaceStartzc faceStartzc, String str) {
		faceStartzc.showToast(str);
	}
	
	public static void handleResponseOf(FaceStartzc faceStartzc, JSONObject jsonObj) throws JSONException{
		faceStartzc.handleRegisterResponse(jsonObj);
	}
	
	private void scanPhoto(String str) {
		MediaScannerConnection.scanFile(this, new String[]{str}, null, new MediaScanCompletedListener(this));
		return;
	}
	
	private void handleRegisterResponse(JSONObject jsonObj) throws JSONException {
		// getInt throws JSONException if "ret" is missing. Only ret == 0 together with rst
		// "success" counts as registered.
		if (jsonObj.getInt("ret") != 0) {
			showToast("注册失败");
			return;
		} else if ("success".equals(jsonObj.get("rst"))) {
			String gid = jsonObj.getString("gid");
			String authToken = sp.getString("authToken", null);
			String mobilleNo = String.valueOf(sp.getLong("mobileNo", 0));
			String url = new StringBuilder(String.valueOf(IxrolixURL.SERVER_URL)).append("/usermgr/updateBiologicalInfo.c").toString();
			FaceVoiceRegistParser parser = new FaceVoiceRegistParser();
			registerRequest = new RequestVo(url, context, ParamsMapsUtils.getFaceRegist(context, gid), parser);
			FaceRegistCallback callback = new FaceRegistCallback(this);
			// The activity moves on to FaceFinishzc without waiting for FaceRegistCallback.
			getDataForServer(registerRequest, callback);
			Intent intent = new Intent(this, FaceFinishzc.class);
			startActivity(intent);
			finish();
		} else {
			showToast("注册失败，请重新开始。");
		}
		return;
	}
	
	public static FaceRequest getFaceRequest(FaceStartzc faceStartzc) {
		return faceStartzc.faceRequest;
	}
	
	/**
	 * One toast instance is reused, so a new message replaces the text on screen instead of
	 * queueing.
	 */
	private void showToast(String string) {
		toast.setText(string);
		toast.show();
		return;
	}
	
	public static Context getActivityContext(FaceStartzc faceStartzc) {
		return faceStartzc.context;
	}
	
	/**
	* 读取图片文件旋转的角度
	*/
	public static int readPictureDegree(String url) {
		// EXIF orientation 3, 6 and 8 map to 180, 90 and 270 degrees. Any other value, a missing
		// tag or an IOException gives 0.
		int i = 0;
		try {
			ExifInterface exifinterface = new ExifInterface(url);
			int j = exifinterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
			switch(j) {
			case 3:
				i = 180;
				break;
			case 6:
				i = 90;
				break;
			case 8:
				i = 270;
				break;
			default:
				break;
			}
		} catch(IOException ioexception) {
			ioexception.printStackTrace();
		}
		return i;
	}
	
	/**
	* 旋转图片
	*/
	public static Bitmap rotateImage(int i, Bitmap bitmap) {
		// Returns a new filtered bitmap. Positive angles rotate clockwise.
		Matrix matrix = new Matrix();
		matrix.postRotate(i);
		int j = bitmap.getWidth();
		int k = bitmap.getHeight();
		return Bitmap.createBitmap(bitmap, 0, 0, j, k, matrix, true);
	}
	
	@Override
	protected void initView() {

	}
	
	@Override
	protected void initLinstener() {
	}
	
	@Override
	public void finish(View view) {
		// Dismissing the dialog before finishing stops its window from outliving the activity.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.finish();
	}
	
	@Override
	protected void initData() {

	}
	
	@Override
	protected void initDataCallBack() {

	}
	
	@Override
	protected void initRequestVo() {
	}
	
	@Override
	protected void onActivityResult(int i, int j, Intent intent) {
		// -1 is RESULT_OK. Cancelled picks and captures are ignored.
		if (j == -1) {
			String path2 = null;
			// Code 2: the camera wrote to photoFile, and scanning it adds it to the media store.
			// Code 1: a file URI gives its path directly, while a content URI is resolved through
			// the MediaStore DATA column.
			if (i != 1) {
				if (i == 2) {
					path2 = photoFile.getAbsolutePath();
					scanPhoto(path2);
				}
			} else {
				if ("file".equals(intent.getData().getScheme())) {
					path2 = intent.getData().getPath();
				} else {
					String[] projection = new String[1];
					projection[0] = MediaStore.Images.Media.DATA;
					Uri uri2 = intent.getData();
					Cursor cursor = getContentResolver().query(uri2, projection, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					path2 = cursor.getString(columnIndex);
					cursor.close();
				}
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first decode reads the size only. The sample size is ceil(max(w, h) / 1024),
			// with a minimum of 1. For 4000x3000 that is 4, giving about 1000x750. The decoder may
			// round the value down to a power of two.
			options.inJustDecodeBounds = true;
			photoBitmap = BitmapFactory.decodeFile(path2, options);
			options.inSampleSize = Math.max((int)Math.ceil(Math.max((double)options.outWidth / 1024D, (double)options.outHeight / 1024D)), 1);
			options.inJustDecodeBounds = false;
			photoBitmap = BitmapFactory.decodeFile(path2, options);
			// Rotating after downsampling works on the smaller bitmap.
			int k = readPictureDegree(path2);
			if (k != 0) {
				photoBitmap = rotateImage(k, photoBitmap);
			}
			ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
			Bitmap.CompressFormat compressformat = Bitmap.CompressFormat.JPEG;
			Bitmap bitmap = photoBitmap;
			bitmap.compress(compressformat, 100, bytearrayoutputstream);
			photoBytes = bytearrayoutputstream.toByteArray();
			if (photoBytes != null) {
				progressDialog.setMessage("正在注册中......");
				progressDialog.show();
				// All parameters are set before sendRequest. The result arrives in
				// FaceRegisterRequestListener.
				faceRequest.setParameter("property", "del");
				faceRequest.setParameter("auth_id", authId);
				faceRequest.setParameter("sst", "reg");
				faceRequest.sendRequest(photoBytes, requestListener);
			} else {
				showToast("请选择图片后再注册");
			}
		}
	}
	
	@Override
	@SuppressLint("ShowToast")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_startzc);
		// Duration 0 is LENGTH_SHORT. Gravity 81 is BOTTOM | CENTER_HORIZONTAL.
		toast = Toast.makeText(this, "", 0);
		toast.setGravity(81, 0, 0);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setTitle("请稍后");
		progressDialog.setOnCancelListener(new FaceStartzcCancelListener(this));
		// The utility must be created with the app id before a FaceRequest is constructed.
		SpeechUtility.createUtility(this, (new StringBuilder("appid=")).append(getString(R.string.app_id)).toString());
		faceRequest = new FaceRequest(this);
		long mobilleNo = sp.getLong("mobileNo", 0);
		// Gives "m" plus the mobile number, or "m0" when none is stored.
		authId = new StringBuilder("m").append(String.valueOf(mobilleNo)).toString();
		// The camera may outlive this screen: the photo's file comes back with it.
		if (savedInstanceState != null) {
			photoFile = (File) savedInstanceState.getSerializable("photoFile");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("photoFile", photoFile);
	}
	
	public void startFace(View view) {
		// Named from the time in seconds, so two captures within the same second share a file.
		photoFile = new File(Environment.getExternalStorageDirectory(), (new StringBuilder("picture")).append(System.currentTimeMillis() / 1000L).append(".jpg").toString());
		Intent intent = new Intent();
		intent.setAction("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("camerasensortype", 2);
		// The camera writes the full image to photoFile, so the result intent's data is not used
		// for request code 2.
		intent.putExtra("output", Uri.fromFile(photoFile));
		intent.putExtra("orientation", 0);
		startActivityForResult(intent, 2);
	}
	
}
