/*
 * Shows the screen that follows a payment. It sets an OK result for the calling activity, asks the
 * server for a picture, and can open a share dialog. onCreate does all of the setup itself, so the
 * init hooks stay empty. The server reply goes to a callback built with this activity. Through the
 * static setters and getters, outside classes store the image path and URL list and call showImage
 * or doShare.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.FinishPicParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.PayFinishClickListener;
import unnamed.FinishPicDataCallback;
import unnamed.PosterImageCallback;
import unnamed.PayFinishShareCallback;

public class PayFinishActivity extends BaseActivity {

	private ImageView imageView;
	private String imagePath;
	private String[] imageUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_finish);
		Button backButton = (Button) findViewById(R.id.payfinish_bt_back);
		imageView = (ImageView) findViewById(R.id.payfinish_iv_image);

		// The result is set at creation, so RESULT_OK is already in place on any path that closes
		// the page without setting it again.
		setResult(RESULT_OK, new Intent(PayFinishActivity.this, PayOrderActivity.class));
		backButton.setOnClickListener(new PayFinishClickListener(this));
		loadFinishImage();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of the back key is intercepted. Returning true consumes it so
		// the default back handling does not also run. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// 拦截返回键
			setResult(RESULT_OK, new Intent(PayFinishActivity.this, PayOrderActivity.class));
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initLinstener() {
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

	private void loadFinishImage() {

		String url =  IxrolixURL.FINISH_IMAGE;
		// The request reuses the getBookCarsState parameter map, and FinishPicParser turns the
		// reply into what the callback receives.
		RequestVo requestVo = new RequestVo(url, context, ParamsMapsUtils.getBookCarsState(context), new FinishPicParser());
		FinishPicDataCallback callBack = new FinishPicDataCallback(this);
		this.getDataForServer(requestVo, callBack);
	}

	/**
	 * 不使用缓存加载图片
	 */
	public void showImage() {
		// imagePath is only assigned through setImagePath, so that must run before this call, or
		// the loader receives null.
		PosterImageCallback callback = new PosterImageCallback(this);
		ImageUtil.loadNoCacheImage(context, imagePath, callback);
	}





	private void showShareDialog() {
		// The SDK is initialised each time, before the share dialog is built and shown.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setShareContentCustomizeCallback(new PayFinishShareCallback(PayFinishActivity.this));
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * A static wrapper lets classes outside the activity open the private share dialog.
	 */
	public static void doShare(PayFinishActivity payFinishActivity) {
		payFinishActivity.showShareDialog();
	}

	public static ImageView getImageView(PayFinishActivity payFinishActivity) {
		return payFinishActivity.imageView;
	}

	public static String getImagePath(PayFinishActivity payFinishActivity) {
		return payFinishActivity.imagePath;
	}

	public static void setImagePath(PayFinishActivity payFinishActivity, String imagePath) {
		payFinishActivity.imagePath = imagePath;
	}

	public static String[] getImageUrls(PayFinishActivity payFinishActivity) {
		return payFinishActivity.imageUrls;
	}

	/**
	 * This class never reads the array itself; it only stores it for outside classes through this
	 * setter and its getter.
	 */
	public static void setImageUrls(PayFinishActivity payFinishActivity, String[] imageUrls) {
		payFinishActivity.imageUrls = imageUrls;
	}


}
