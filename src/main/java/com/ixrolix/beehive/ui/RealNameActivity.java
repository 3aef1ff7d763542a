/*
 * Collects a name, an 18-character ID number and front and back ID-card photos, then posts them to
 * the server. Each photo button opens a system image picker, and the request code records which
 * side was picked. onActivityResult decodes the chosen image at reduced size, shows it on its
 * button and keeps it as Base64 text. submit validates the fields in order and sends the request
 * only when everything is present.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.io.InputStream;

import unnamed.RealNameResultCallback;

/**
 * 实名认证：姓名、身份证号和身份证正反面照片（从相册选取），上传后由 RealNameResultCallback 处理结果
 */
public class RealNameActivity extends BaseActivity {
	/**
	 * Request codes passed to startActivityForResult. onActivityResult treats FRONT as the front
	 * side and any other code as the back side.
	 */
	private static final int FRONT = 1;
	private static final int BACK = 2;

	private EditText nameEdit, numberEdit;
	private ImageButton frontButton, backButton;
	/** 身份证正反面，JPEG 的 Base64 */
	private String frontImage, backImage;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_real_name);
		nameEdit = (EditText) findViewById(R.id.id_name);
		numberEdit = (EditText) findViewById(R.id.id_no);
		frontButton = (ImageButton) findViewById(R.id.id_card);
		backButton = (ImageButton) findViewById(R.id.id_card_back);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initLinstener() {
		frontButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	public void onClick(View v) {
		// 从相册选取身份证照片
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Only the two photo buttons register this listener, so any view other than id_card means
		// the back side.
		startActivityForResult(intent, v.getId() == R.id.id_card ? FRONT : BACK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, or a result without a content URI, leaves the current photo and its
		// Base64 unchanged.
		if (resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		Bitmap bitmap = decode(data.getData());
		if (bitmap == null) {
			Toast.makeText(context, "无法读取照片", Toast.LENGTH_SHORT).show();
			return;
		}
		// The image is encoded once here, so submit only has to check that both strings are set.
		String image = Base64.encodeToString(UserCarUploadActivity.Bitmap2Bytes(bitmap), Base64.DEFAULT);
		if (requestCode == FRONT) {
			frontButton.setImageBitmap(bitmap);
			frontImage = image;
		} else {
			backButton.setImageBitmap(bitmap);
			backImage = image;
		}
	}

	/** 读出照片，缩小到不超过 1280 像素 */
	private Bitmap decode(Uri uri) {
		// Any failure, including a stream that cannot be opened or read, makes this method return
		// null; the caller then shows a toast.
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image size and allocates no pixels.
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			// For a 2560x1920 image, 2560/1280 = 2.0, so the ceiling is 2 and the decoded image is
			// 1280x960. An 800-pixel image gives 0.625, which rounds up to 1, so it keeps its full
			// size.
			options.inSampleSize = Math.max(1, (int) Math.ceil(Math.max(options.outWidth, options.outHeight) / 1280f));
			options.inJustDecodeBounds = false;
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	public void submit(View view) {
		String name = nameEdit.getText().toString().trim();
		String number = numberEdit.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the length is checked after trimming: exactly 18 characters, with no check of the
		// digits.
		if (number.length() != 18) {
			Toast.makeText(context, "身份证号码不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		// Both sides must have been picked in this activity instance; either field stays null
		// until its picker returns a usable image.
		if (frontImage == null || backImage == null) {
			Toast.makeText(context, "身份证照片没有上传完整", Toast.LENGTH_SHORT).show();
			return;
		}
		String url = IxrolixURL.SERVER_URL + "/usermgr/updateIdAuthInfo.c";
		getDataForServer(new RequestVo(url, context,
				ParamsMapsUtils.upIdCard(context, name, number, frontImage, backImage),
				new ResultParser()), new RealNameResultCallback(this));
	}

	/**
	 * Lets code outside this package read the context field that this activity inherits.
	 */
	public static Context getHostContext(RealNameActivity activity) {
		return activity.context;
	}
}
