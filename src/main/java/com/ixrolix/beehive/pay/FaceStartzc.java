/*
 * Registers the user's face. startFace launches the camera into a new file. onActivityResult turns
 * the captured or picked image into JPEG bytes and sends them through FaceRequest with an auth_id
 * built from the stored mobile number. The reply goes to requestListener. The static accessors
 * such as handleResponseOf let code that holds this activity reach its private state. A successful
 * reply posts the returned gid to the server and opens FaceFinishzc. onCreate must run before any
 * result arrives, because it creates the toast, progress dialog and FaceRequest that later steps
 * use.
 */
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
import android.view.Gravity;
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

public class FaceStartzc extends BaseActivity implements View.OnClickListener {
	private Bitmap photoBitmap;
	private File photoFile;
	private byte[] photoBytes;
	private FaceRequest faceRequest;
	/**
	 * Set in onCreate to 'm' plus the stored mobileNo. With no stored number it becomes 'm0'.
	 */
	private String authId;
	/**
	 * onActivityResult uses these codes to tell a camera capture (2) from a picked image (1).
	 */
	private final int captureRequestCode = 2;
	private final int pickRequestCode = 1;
	private ProgressDialog progressDialog;
	private Toast toast;
	public static String CONFIG = "config";
	private RequestListener requestListener;
	private RequestVo registerRequest;
	
	/**
	 * requestListener is built here, bound to this activity, so it already exists when the first
	 * request is sent.
	 */
	public FaceStartzc() {
		photoBitmap = null;
		photoBytes = null;
		authId = "";
		requestListener = new FaceRegisterRequestListener(this);
	}
	
	public static ProgressDialog getProgressDialog(FaceStartzc faceStartzc) {
		return faceStartzc.progressDialog;
	}
	
	public static void showToastOf(FaceStartzc faceStartzc, String str) {
		faceStartzc.showToast(str);
	}
	
	public static void handleResponseOf(FaceStartzc faceStartzc, JSONObject jsonObj) throws JSONException{
		faceStartzc.handleRegisterResponse(jsonObj);
	}
	
	/**
	 * Asks the media scanner to index the new photo. The completion callback goes to a listener
	 * that is given this activity.
	 */
	private void scanPhoto(String path) {
		MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanCompletedListener(this));
	}
	
	/**
	 * A non-zero ret means failure. ret 0 with rst equal to 'success' reads gid, sends it to
	 * updateBiologicalInfo.c and moves on. Any other rst asks the user to start again. A missing
	 * ret, rst or gid throws JSONException to the caller.
	 */
	private void handleRegisterResponse(JSONObject jsonObj) throws JSONException {
		if (jsonObj.getInt("ret") != 0) {
			showToast("注册失败");
			return;
		} else if ("success".equals(jsonObj.get("rst"))) {
			String gid = jsonObj.getString("gid");
			String url = IxrolixURL.SERVER_URL + "/usermgr/updateBiologicalInfo.c";
			FaceVoiceRegistParser parser = new FaceVoiceRegistParser();
			registerRequest = new RequestVo(url, context, ParamsMapsUtils.getFaceRegist(context, gid), parser);
			FaceRegistCallback callback = new FaceRegistCallback(this);
			// The server request is only started here. The activity then opens FaceFinishzc and
			// finishes at once instead of waiting for the callback.
			getDataForServer(registerRequest, callback);
			Intent intent = new Intent(this, FaceFinishzc.class);
			startActivity(intent);
			finish();
		} else {
			showToast("注册失败，请重新开始。");
		}
	}
	
	public static FaceRequest getFaceRequest(FaceStartzc faceStartzc) {
		return faceStartzc.faceRequest;
	}
	
	/**
	 * Uses the single Toast created in onCreate, so it works only after onCreate has run.
	 */
	private void showToast(String string) {
		toast.setText(string);
		toast.show();
	}
	
	public static Context getActivityContext(FaceStartzc faceStartzc) {
		return faceStartzc.context;
	}
	
	/**
	* 读取图片文件旋转的角度
	*/
	public static int readPictureDegree(String path) {
		// Any other orientation, a missing tag or an IOException gives 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch(orientation) {
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	
	/**
	* 旋转图片
	*/
	public static Bitmap rotateImage(int degree, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	
	@Override
	protected void initView() {

	}
	
	@Override
	protected void initLinstener() {
	}
	
	/**
	 * Dismisses the progress dialog first, so it is not left attached to a window that is going
	 * away.
	 */
	@Override
	public void finish(View view) {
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
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled picks and captures are ignored.
		if (resultCode == RESULT_OK) {
			String path = null;
			// Capture: the camera wrote to photoFile, and scanning it adds it to the media store.
			// Pick: a file URI gives its path directly, while a content URI is resolved through
			// the MediaStore DATA column.
			if (requestCode != pickRequestCode) {
				if (requestCode == captureRequestCode) {
					path = photoFile.getAbsolutePath();
					scanPhoto(path);
				}
			} else {
				if ("file".equals(intent.getData().getScheme())) {
					path = intent.getData().getPath();
				} else {
					String[] projection = new String[1];
					projection[0] = MediaStore.Images.Media.DATA;
					Uri uri = intent.getData();
					Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					path = cursor.getString(columnIndex);
					cursor.close();
				}
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass only reads the image size into options, and the returned bitmap is
			// null.
			options.inJustDecodeBounds = true;
			photoBitmap = BitmapFactory.decodeFile(path, options);
			// Picks a sample size that aims to bring the longer side to about 1024 pixels. A
			// 3000x4000 image gives ceil(3.9) = 4, and an 800x600 image gives ceil(0.78) = 1.
			options.inSampleSize = Math.max((int)Math.ceil(Math.max(options.outWidth / 1024D, options.outHeight / 1024D)), 1);
			options.inJustDecodeBounds = false;
			photoBitmap = BitmapFactory.decodeFile(path, options);
			// The EXIF rotation is applied after decoding, so the bytes that are sent are upright.
			int degree = readPictureDegree(path);
			if (degree != 0) {
				photoBitmap = rotateImage(degree, photoBitmap);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			photoBytes = out.toByteArray();
			if (photoBytes != null) {
				// The dialog is shown before the request goes out. It is cancelable, and a cancel
				// goes to FaceStartzcCancelListener.
				progressDialog.setMessage("正在注册中......");
				progressDialog.show();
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
		// One Toast is made here and reused by showToast, which is why the ShowToast lint check is
		// suppressed.
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setTitle("请稍后");
		progressDialog.setOnCancelListener(new FaceStartzcCancelListener(this));
		// The speech utility is initialized with the app_id string before the FaceRequest is
		// created.
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
		faceRequest = new FaceRequest(this);
		authId = "m" + sp.getLong("mobileNo", 0);
		// The camera may outlive this screen: the photo's file comes back with it.
		if (savedInstanceState != null) {
			photoFile = (File) savedInstanceState.getSerializable("photoFile");
		}
	}

	/**
	 * Pairs with the restore in onCreate under the same 'photoFile' key.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("photoFile", photoFile);
	}
	
	public void startFace(View view) {
		// Names the file on external storage after the current epoch seconds, so two captures
		// within the same second share one name.
		photoFile = new File(Environment.getExternalStorageDirectory(), "picture" + System.currentTimeMillis() / 1000L + ".jpg");
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra("camerasensortype", 2);
		// The camera writes the full image to photoFile, so the result intent's data is not used
		// for a capture.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		intent.putExtra("orientation", 0);
		startActivityForResult(intent, captureRequestCode);
	}
	
}
