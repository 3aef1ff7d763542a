/*
 * Collects a driver's license upload: the user photographs the front and back with the camera app,
 * enters the license number and picks an expiry date, then submits. Each photo is written to a
 * cache folder on external storage, scaled down, turned to landscape, Base64-encoded and kept in
 * shared preferences under "image" or "image_back", as frontSide chooses. submit checks the
 * agreement box, the date, the number and both stored images, then sendPhoto posts them as a JSON
 * body. onDestroy empties the cache folder. Static accessors let classes outside the activity
 * reach its private fields.
 */
package com.ixrolix.beehive.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.ui.domain.ResultCode;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.entity.StringEntity;

import unnamed.DatePickerClickListener;
import unnamed.LicenseUploadCallback;
import unnamed.LicenseUploadRequestCallback;
import unnamed.TouchHideKeyboardListener;

/**
 * 驾照上传界面
 * 
 * 
 */
public class UserCarUploadActivity extends BaseActivity implements
		View.OnClickListener, DatePicker.OnDateChangedListener {
	private ImageButton frontImageButton, backImageButton;
	private Button dateButton;
	private RelativeLayout layout;
	private EditText plateEdit,ownerEdit;
	
	/**
	 * Which side the next captured photo belongs to: dlZhuye sets it true and dlFuye sets it false
	 * before the camera starts. It is saved across recreation because the camera result arrives
	 * later.
	 */
	private boolean frontSide = true;
	/**
	 * Picker date with the month kept 0-based, as DatePicker reports it; submit adds 1 before
	 * building the timestamp. All three stay 0 until onDateChanged or the static setters write
	 * them.
	 */
	private int year,month,day;
	public String localTempImgDir = "SodaTempImgDir";
	public String localTempImgFileName = "SodaDrivingTempImgDir";

	private RequestVo requestVo;
	private BaseActivity.DataCallBack<ResultCode> callBack;
	private ResultCode resultCode;
	private InputMethodManager inputMethodManager;
	/**
	 * Expiry date as computed by WLGUtils.getTimestamp in submit; sendPhoto puts it in the
	 * request.
	 */
	private long timestamp;

	RequestParams requestParams;

	@Override
	protected void initView() {
		setContentView(R.layout.usercar);
		
		plateEdit = (EditText) findViewById(R.id.platenumber);
		
		frontImageButton = (ImageButton) findViewById(R.id.ImageBmp1);
		backImageButton = (ImageButton) findViewById(R.id.ImageBmp2);
		
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		layout = (RelativeLayout) findViewById(R.id.userDrivingId);
		dateButton = (Button) findViewById(R.id.usercarmiddle);
		ownerEdit = (EditText) findViewById(R.id.ownername);
		
	}

	@Override
	protected void initRequestVo() {
      LinearLayout linearLayout = (LinearLayout)findViewById(R.id.userCarLayout);
      // Touching the form background is handled by TouchHideKeyboardListener.
      linearLayout.setOnTouchListener(new TouchHideKeyboardListener(this));
	}

	@Override
	protected void initDataCallBack() {
		callBack = new LicenseUploadCallback(this);
	}

	@Override
	protected void initLinstener() {
		// The date button opens its picker through DatePickerClickListener; the date fields can be
		// written by onDateChanged or by the static setters.
		dateButton.setOnClickListener(new DatePickerClickListener(this));
	}

	@Override
	protected void initData() {
		// cacheFolder (a File) and cacheDir (a string ending in "/") name the same
		// ClipHeadPhoto/cache directory. The trailing slash lets onActivityResult build the photo
		// path by plain concatenation.
		cacheFolder = new File(Environment.getExternalStorageDirectory(), "ClipHeadPhoto/cache");
		if (!cacheFolder.exists()) {
			cacheFolder.mkdirs();
		}
		cacheDir = Environment.getExternalStorageDirectory()
				+ "/ClipHeadPhoto/cache/";
		// This is only the first name; carImage replaces it with a fresh timestamp before each
		// capture so the two sides do not share a file.
		tempFileName = String.valueOf(System.currentTimeMillis()) + ".png";
	}

	
	public void carImage(View view) {
		// The camera writes straight to external storage, so capture is refused with a toast when
		// no card is mounted.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			try {
				tempFileName = String.valueOf(System.currentTimeMillis()) + ".png";
				
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera save the full-size photo to this file;
				// onActivityResult reads it back from the same cacheDir + tempFileName path.
				Uri uri = Uri.fromFile(new File(cacheDir,tempFileName));
				
				intent.putExtra("orientation", 0);
			
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// Request code 1 is the only one onActivityResult handles.
				startActivityForResult(intent, 1);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	
	/**
	 * Each side's handler sets frontSide before starting the camera, because onActivityResult
	 * reads it to choose which preview and which preference key get the photo.
	 */
	public void dlZhuye(View view){
		
		frontSide = true;
		
		carImage(view);
		
	}
	public void dlFuye(View view){
		
		frontSide = false;
		carImage(view);
	}
	
	@Override
	public void finish(View view) {
		finish();
	}

	/**
	 * 方法描述：缩小图片
	 * 
	 * @param filePath
	 */
	private Bitmap decodeScaledBitmap(String filePath) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		// 只获取图片边框信息
		option.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight and decodes no
		// pixels, so the size is known before memory is spent.
		BitmapFactory.decodeFile(filePath, option);

		// Adjust extremely large images
		option.inSampleSize = 1;

		int outHeight = option.outHeight;
		int outWidth = option.outWidth;

		// Takes the larger of the two shrink ratios against a 1280x720 box. Example: a photo 3264
		// wide and 2448 high gives 2448/720 = 3.4 and 3264/1280 = 2.55; 3.4 is not smaller, so the
		// else branch sets ceil(3.4) = 4.
		if ((float) outHeight / 720 < (float) outWidth
				/ 1280) {
			option.inSampleSize = (int) Math
					.ceil((float) outWidth / 1280);
		} else {
			// 按照一定的比例还原
			option.inSampleSize = (int) Math
					.ceil((float) outHeight / 720);
		}

		// Decode bitmap with inSampleSize set
		// 这里真正进行图片的读取
		option.inJustDecodeBounds = false;
		// The second pass decodes pixels at 1/inSampleSize per side; BitmapFactory rounds a value
		// that is not a power of two down, so 6 decodes like 4.
		return BitmapFactory.decodeFile(filePath, option);
	}

	/**
	 * Resolves a content Uri to a file path by reading the _data column of the first row the
	 * resolver returns; the query must yield at least one row for moveToFirst to land on data.
	 */
	public String getPath(Uri uri, Context context) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection,
				null, null, null);
		cursor.moveToFirst();

		int column_index = cursor.getColumnIndexOrThrow("_data");

		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	/**
	 * The camera may outlive this screen: the photo's name and side come back with it.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tempFileName", tempFileName);
		outState.putBoolean("frontSide", frontSide);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// 拍摄的驾照照片
				String filePath = cacheDir + tempFileName;
				Bitmap photo = decodeScaledBitmap(filePath);
				
				Matrix matrix = new Matrix();
				int w = photo.getWidth();
				int h = photo.getHeight();
				
				// Portrait shots are turned 90 degrees so both stored images are landscape; for
				// example a 612x816 bitmap becomes 816x612, while a landscape one keeps the
				// identity matrix.
				if(w<h){
					matrix.setRotate(90);
				}
              //根据旋转角度，生成旋转矩阵  
                Bitmap rotatedImage = Bitmap.createBitmap(photo,0,0,w,h,matrix,true);
				
				// The front photo goes to the first preview and the key "image", the back photo to
				// the second preview and "image_back"; submit later reads both keys.
				if(frontSide){
				frontImageButton.setImageBitmap(rotatedImage);
				byte[] bitmap2Bytes = Bitmap2Bytes(rotatedImage);
				// Base64.DEFAULT inserts line breaks into the encoded text, and the string is
				// stored with them.
				String image64 = Base64.encodeToString(bitmap2Bytes, Base64.DEFAULT);
				// commit writes synchronously, so the value is stored before the method returns.
				sp.edit().putString("image",image64).commit();
				}else{ 
	
					backImageButton.setImageBitmap(rotatedImage);
					byte[] bitmap2Bytes = Bitmap2Bytes(rotatedImage);
					String image64 = Base64.encodeToString(bitmap2Bytes, Base64.DEFAULT);
					sp.edit().putString("image_back",image64).commit();
				}
			}
		}
	}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("UserInfoActivity", "onConfigurationChanged");
		// A landscape configuration has its orientation field set to portrait before it is passed
		// to the superclass; portrait is only logged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("UserInfoActivity", "横屏");
			newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
			newConfig.setTo(newConfig);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("UserInfoActivity", "竖屏");
		}
		super.onConfigurationChanged(newConfig);
	}

	
	public Map<String, Object> carParams;
	
	
	/**
	 * 保存驾照日期！
	 */
	@Override
	public void onDateChanged(DatePicker view, int year,
			int monthOfYear, int dayOfMonth) {
		//数值传递地点
		this.year = year;
		// The month stays 0-based here and the label adds 1, so picking January shows 1月 while the
		// field holds 0.
		this.month = monthOfYear;
		this.day = dayOfMonth;
	
		
		dateButton.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth
				+ "日");
	}

	@Override
	protected void onDestroy() {
		// Passing the current time as the cutoff removes every cache file last modified before
		// this moment, including the photos taken on this screen.
		deleteExpiredFiles(cacheFolder, System.currentTimeMillis());// 清空缓存图片

		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
		// Restores the pair saved in onSaveInstanceState, so a camera result that arrives after
		// the activity was recreated still finds its file and side.
		tempFileName = savedInstanceState.getString("tempFileName");
		frontSide = savedInstanceState.getBoolean("frontSide");
	}

	/**
	 * 删除指定时间之前修改的缓存图片，返回删除的文件数
	 */
	private int deleteExpiredFiles(File dir, final long nowtime) {
		int count = 0;
		// A null or non-directory argument deletes nothing and returns 0.
		if (null == dir || !dir.isDirectory())
			return count;
		try {
			File[] files = dir.listFiles();
			for (File file : files) {
				if (file.isDirectory()) {
					// A subdirectory is walked first; the directory itself is then deleted only if
					// File.delete succeeds, which needs it to be empty.
					count += deleteExpiredFiles(file, nowtime);
				}
				// The comparison is strictly earlier than nowtime, so a file modified in that same
				// millisecond survives.
				if (file.lastModified() < nowtime) {
					if (file.delete()) {
						count++;
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as listFiles returning null, ends the walk early and returns the
			// count reached so far.
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On each touch-down that reaches the activity, hides the keyboard if a focused view is
		// attached to a window.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Bitmap转换为Bytes，进而准备转换为Base64格式！
	 * 
	 * @param bm
	 * @return
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    // Encodes as JPEG at quality 100 into memory; these bytes are what gets Base64-encoded and
	    // stored.
	    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	    return baos.toByteArray();
	}
	
	private File cacheFolder;
	private String cacheDir;
	private String tempFileName;

	/**
	 * Posts the license data as a JSON body with xUtils and hands the reply to
	 * LicenseUploadRequestCallback. It reads frontImageData and backImageData, which submit fills
	 * from preferences, so it must run after submit's checks.
	 */
	public void sendPhoto() {
		HttpUtils httpUtils = new HttpUtils();
		final String uploadUrl = IxrolixURL.SERVER_URL + "/usermgr/updateDriverAuthInfo.c";
		
        String plateNumber =  plateEdit.getText().toString().trim();
		// 以JSON请求体的方式上传图片资源
       requestParams = new RequestParams();
       // carParams keeps the last request map in a public field.
       carParams = ParamsMapsUtils.uploadCar(context, frontImageData,backImageData, plateNumber, timestamp);
      
      String json = new Gson().toJson(carParams);
       try {
           // If the UTF-8 encoding throws, the body stays unset and the POST below is still sent.
           requestParams.setBodyEntity(new StringEntity(json,"UTF-8"));   
           requestParams.setContentType("application/json");
       } catch (UnsupportedEncodingException e) {
    	   e.printStackTrace();
       } 
	    	httpUtils.send(HttpRequest.HttpMethod.POST, uploadUrl, requestParams, new LicenseUploadRequestCallback(this));
	}
	
	
    

	private String frontImageData;
	private String backImageData;
	

	/**
	 * The checks run in this order, and the first failure shows a toast and stops: agreement box
	 * ticked, date text not empty, license number exactly 18 characters after trimming, then both
	 * stored images present.
	 */
	public void submit(View view) {
		
		CheckBox checkBox = (CheckBox)findViewById(R.id.auth_delegate_check);
		if(!checkBox.isChecked()){
			Toast.makeText(context, "您未同意Soda对用户的审核标准", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//利用SharedPreference上传图片资源
		
       if(TextUtils.isEmpty(dateButton.getText().toString().trim())){
    	   Toast.makeText(context, "驾照有效期不能为空", Toast.LENGTH_SHORT).show();
    	   return;
       }
       

	String plateNumber = plateEdit.getText().toString().trim();
	// For example, a 17-character number is rejected with the long toast.
	if(plateNumber.length()!=18){
		Toast.makeText(context, "驾照号码不正确", Toast.LENGTH_LONG).show();
		return;
	}
	
	 frontImageData = sp.getString("image",null);
	 
	 backImageData = sp.getString("image_back",null);
		
	// Both photos must have been taken; the keys are written by onActivityResult.
	if(frontImageData==null||frontImageData.length()==0||backImageData==null||backImageData.length()==0){
		Toast.makeText(context, "驾照没有上传完整", Toast.LENGTH_LONG).show();
		return;
	}	
	// Converts the 0-based picker month to 1-based; for example, March arrives as month 2 and is
	// passed as 3.
	timestamp = WLGUtils.getTimestamp(year, month + 1, day);
		
		final String uri = IxrolixURL.SERVER_URL
				+ "/usermgr/updateDriverAuthInfo.c";
		
	    
		
		// requestVo is built with the same parameters, but the upload itself goes out through
		// sendPhoto.
		requestVo = new RequestVo(uri, context,
				ParamsMapsUtils.uploadCar(context,frontImageData,backImageData,plateNumber,timestamp),
				new ResultParser());

		sendPhoto();


	}

	/**
	 * These static accessors give classes outside the activity access to its private context, date
	 * fields, result code and date button.
	 */
	public static Context getActivityContext(UserCarUploadActivity userCarActivity) {
		return userCarActivity.context;
	}

	public static void setYear(UserCarUploadActivity userCarActivity, int year) {
		userCarActivity.year = year;
	}

	public static void setMonth(UserCarUploadActivity userCarActivity, int month) {
		userCarActivity.month = month;
	}

	public static void setDay(UserCarUploadActivity userCarActivity, int day) {
		userCarActivity.day = day;
	}

	public static ResultCode getResultCode(UserCarUploadActivity userCarActivity) {
		return userCarActivity.resultCode;
	}

	public static void setResultCode(UserCarUploadActivity userCarActivity,
			ResultCode resultCode) {
		userCarActivity.resultCode = resultCode;
	}

	public static Button getDateButton(UserCarUploadActivity userCarActivity) {
		return userCarActivity.dateButton;
	}
}
