/*
 * Shows one order's price breakdown and the user's coupons, lets the user pick a coupon and one of
 * three payment methods, and submits the payment to the server. initView binds the views and
 * restores the last chosen method from preferences. It then queries the user's voiceprint and
 * starts the face/voice state, order detail and coupon requests, whose callbacks fill the views
 * through the static accessors. Coupon taps recompute the discount and the amount to pay.
 * payOrder, or a passed face check, then builds a payment request in the shared requestVo and
 * sends it with a callback for that method, while a broadcast with ACTION ends the screen with
 * RESULT_OK.
 */
package com.ixrolix.beehive.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.CheckUserMobileNoParser;
import com.ixrolix.beehive.parser.FaceVoiceStateParser;
import com.ixrolix.beehive.parser.OrderDetailParser;
import com.ixrolix.beehive.parser.PayPriceParser;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;
import com.ixrolix.beehive.ui.domain.Coupons;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.ixrolix.beehive.view.ActionSheet.ActionSheetListener;
import com.iflytek.cloud.FaceRequest;
import com.iflytek.cloud.RequestListener;
import com.iflytek.cloud.SpeakerVerifier;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PayOrderAlipayCallback;
import unnamed.CouponListAdapter;
import unnamed.CreditCardPayCallback;
import unnamed.FaceVoiceStateCallback;
import unnamed.OrderInfoCallback;
import unnamed.PayOrderAlertDismissListener;
import unnamed.PayOrderAlipayHandler;
import unnamed.PayOrderDialogDismissListener;
import unnamed.PayOrderInitListener;
import unnamed.PayOrderResultCallback;
import unnamed.PayOrderSpeechListener;
import unnamed.PayOrderVerifyListener;
import unnamed.UserMobileCheckCallback;
import unnamed.PayOrderWxPayCallback;

/**
 * Serves as the click listener for the coupon list, the verification action sheet and, through
 * onClick below, the three payment rows that initView wires to this activity.
 */
public class PayOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		ActionSheet.ActionSheetListener {
	private ListView orderListView;
	private CheckBox alipayCheckBox, wxCheckBox, creditCheckBox;

	private TextView totalPriceView, discountView, payAmountView, distanceView,
			orderTimeView, orderStatusView, couponTipView, couponHintView;
	/**
	 * Order id sent with each payment request built by preparePayRequest.
	 */
	public String orderIdStatus;
	private LinearLayout layoutL, layoutM, wxLayout, alipayLayout;
	/**
	 * The payOrder methods send this right after preparePayRequest fills it, so building any other
	 * request between those two steps would send the wrong one.
	 */
	private RequestVo requestVo;
	// 优惠券列表
	private List<Coupons> coupons;
	public List<Boolean> isCheckList;
	/**
	 * Ids of the chosen coupons sent with the payment; onItemClick keeps it at zero or one entry.
	 */
	private List<String> couponIds;
	/**
	 * 微信 支付api
	 */
	public final IWXAPI wxApi = WXAPIFactory.createWXAPI(PayOrderActivity.this,
			null);
	public PayReq payReq;
	// 优惠券抵扣金额
	double couponDeduction = 0;
	private Coupons selectedCoupon;

	public String orderDistance;
	/**
	 * Order price as text: "0.00" means nothing to pay, so coupon taps are refused and payOrder
	 * takes the coupon-only path; otherwise onItemClick parses it as a double.
	 */
	public String priceStatus;
	public long orderTime;
	private final int payRequestCode = 1;

	/**
	 * Marks the camera result that onActivityResult turns into a face check.
	 */
	private final int faceVerifyRequestCode = 2;
	private Bitmap photoBitmap = null;
	private byte[] photoBytes = null;
	/**
	 * Where the camera writes the face photo; it survives recreation through onSaveInstanceState.
	 */
	private File photoFile;
	private String faceGroupId = "";
	private String verifyToken = "";
	private String voiceVerifyResult;
	private CouponListAdapter couponAdapter;
	/**
	 * Set in initView to "m" plus the stored mobile number (m0 when none is stored) and used as
	 * the user id for both voiceprint and face requests.
	 */
	private String userId = "";

	private CheckUserMobileNo mobileInfo;

	private SpeakerVerifier speakerVerifier;
	/**
	 * With value 1, sendVoiceRequest also sends passwordText and skips the request when that text
	 * is empty.
	 */
	private int passwordType = 1; // 密码类型
	private String passwordText = "芝麻开门"; // 验证文本
	public String payInfoMsg;

	private LinearLayout layoutR, layoutS, layoutT, layoutU, layoutV;
	private TextView walletView, voucherView, creditView, alipayView, wxView;
	/**
	 * Messages to it are handled by PayOrderAlipayHandler; other classes reach it through
	 * getHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new PayOrderAlipayHandler(this);
	public static String CONFIG = "config";

	/**
	 * The single action in the receiver filter set up in initView; MyReceiver answers it with
	 * backToHome.
	 */
	protected static final String ACTION = "com.android.broadcast.RECEIVER_ACTION";

	public View view;
	public MyReceiver receiver;
	private LinearLayout creditLayout;
	private FaceRequest faceRequest;
	private ActionSheet actionSheet;
	/**
	 * Handed to faceRequest.sendRequest in onActivityResult.
	 */
	private RequestListener requestListener = new PayOrderVerifyListener(this);
	// 声纹查询请求的监听器
	SpeechListener voiceListener = new PayOrderSpeechListener(this);
	
	/**
	 * Static accessors like this one give code holding an instance read or write access to private
	 * fields and add no logic of their own.
	 */
	public static String getVerifyToken(PayOrderActivity payOrderActivity) {
		return payOrderActivity.verifyToken;
	}

	/**
	 * Reports RESULT_OK before closing; MyReceiver calls this when the ACTION broadcast arrives.
	 */
	final void backToHome() {
		setResult(RESULT_OK, new Intent(this, HomeActivity.class));
		finish();
	}

	public static void setCouponTipView(PayOrderActivity payOrderActivity,
			TextView couponTipView) {
		payOrderActivity.couponTipView = couponTipView;
	}

	public static void setMobileInfo(PayOrderActivity payOrderActivity,
			CheckUserMobileNo userInfo) {
		payOrderActivity.mobileInfo = userInfo;
	}

	public static void setSelectedCoupon(PayOrderActivity payOrderActivity,
			Coupons coupons) {
		payOrderActivity.selectedCoupon = coupons;
	}

	public static void setCouponAdapter(PayOrderActivity payOrderActivity,
			CouponListAdapter couponListAdapter) {
		payOrderActivity.couponAdapter = couponListAdapter;
	}

	public static void setVerifyToken(PayOrderActivity payOrderActivity,
			String verifyToken) {
		payOrderActivity.verifyToken = verifyToken;
	}

	public static void setCoupons(PayOrderActivity payOrderActivity,
			List couponList) {
		payOrderActivity.coupons = couponList;
	}

	/**
	 * Static bridge into the private handleVerifyResult; it passes on the JSONException raised by
	 * a missing or mistyped field.
	 */
	public static void onVerifyResult(PayOrderActivity payOrderActivity,
			JSONObject result) throws JSONException {
		payOrderActivity.handleVerifyResult(result);
	}

	/**
	 * 发送声纹请求
	 */
	private void sendVoiceRequest(String cmd, SpeechListener recognizerListener) {
		speakerVerifier.setParameter("params", null);
		speakerVerifier.setParameter("pwdt", "" + passwordType);
		// A type-1 password needs its text in ptxt; an empty text ends the method with no request
		// sent, so the listener is never called.
		if (passwordType == 1) {
			if (TextUtils
					.isEmpty(passwordText)) {
				return;
			}
			speakerVerifier.setParameter(
					"ptxt", passwordText);
		}
		// cmd selects the operation; initView sends "que" with voiceListener.
		speakerVerifier.sendRequest(cmd, userId, recognizerListener);
	}

	/**
	 * Only ret 0 with rst "success" and verf true counts as a pass, and every other combination
	 * shows the same failure toast. On a pass the payment goes out through the first checked
	 * method in the order payOrderWX, payOrderZFB, payOrderXYK; with none checked nothing is sent.
	 */
	private void handleVerifyResult(JSONObject result) throws JSONException {
		// getInt, get and getBoolean throw JSONException when a key is missing.
		int ret = result.getInt("ret");
		if (ret == 0) {
			Object rst = result.get("rst");
			if ("success".equals(rst)) {
				boolean verf = result.getBoolean("verf");
				if (verf) {
					Toast.makeText(context, "验证通过", Toast.LENGTH_SHORT).show();
					if (wxCheckBox.isChecked()) {
						payOrderWX(view);
					} else if (alipayCheckBox.isChecked()) {
						payOrderZFB(view);
					} else if (creditCheckBox.isChecked()) {
						payOrderXYK(view);
					}
				} else {
					Toast.makeText(context, "验证不通过，请您重新验证",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(context, "验证不通过，请您重新验证",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, "验证不通过，请您重新验证",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * The order id comes from the "orderId" preference. The shared requestVo is replaced here as
	 * well as in requestCoupons and preparePayRequest.
	 */
	private void requestOrderDetail() {
		String url = IxrolixURL.SERVER_URL + "/rent/getOrderDetail.c";
		String orderId = sp.getString("orderId", null);
		requestVo = new RequestVo(url, getApplicationContext(),
				ParamsMapsUtils.getOrderId(context,orderId), new OrderDetailParser());
		OrderInfoCallback myDataCallback = new OrderInfoCallback(this);
		getDataForServer(requestVo, myDataCallback);
	}

	public static void setFaceGroupId(PayOrderActivity payOrderActivity,
			String faceGroupId) {
		payOrderActivity.faceGroupId = faceGroupId;
	}

	public static TextView getCouponTipView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.couponTipView;
	}

	/**
	 * 获取当前用户的生物识别情况信息
	 */
	private void requestFaceVoiceState() {
		// Uses its own RequestVo, so the shared requestVo is left as it was.
		String url = IxrolixURL.SERVER_URL + "/usermgr/getBioLogicalInfo.c";
		RequestVo faceVoiceStateVo = new RequestVo(url, this, ParamsMapsUtils
				.getFaceVoiceState(context), new FaceVoiceStateParser());
		FaceVoiceStateCallback faceVoiceStateCallback = new FaceVoiceStateCallback(
				this);
		getDataForServer(faceVoiceStateVo, faceVoiceStateCallback);
	}

	public static List getCoupons(PayOrderActivity payOrderActivity) {
		return payOrderActivity.coupons;
	}

	/**
	 * 获取用户所拥有的优惠券信息
	 */
	private void requestCoupons() {
		// The coupon reply is parsed by CheckUserMobileNoParser and handled by
		// UserMobileCheckCallback.
		String url = IxrolixURL.SERVER_URL + "/usermgr/viewCoupon1.c";
		requestVo = new RequestVo(url, context, ParamsMapsUtils
				.getCoupon(context), new CheckUserMobileNoParser());
		UserMobileCheckCallback myDataCallback = new UserMobileCheckCallback(
				this);
		getDataForServer(requestVo, myDataCallback);
	}

	public static ListView getOrderListView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.orderListView;
	}

	public static CouponListAdapter getCouponAdapter(
			PayOrderActivity payOrderActivity) {
		return payOrderActivity.couponAdapter;
	}

	public static Coupons getSelectedCoupon(PayOrderActivity payOrderActivity) {
		return payOrderActivity.selectedCoupon;
	}

	public static TextView getTotalPriceView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.totalPriceView;
	}

	public static TextView getDiscountView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.discountView;
	}

	public static TextView getPayAmountView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.payAmountView;
	}

	public static TextView getDistanceView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.distanceView;
	}

	public static TextView getOrderStatusView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.orderStatusView;
	}

	public static TextView getAlipayView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.alipayView;
	}

	public static TextView getCreditView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.creditView;
	}

	public static TextView getWxView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.wxView;
	}

	public static TextView getVoucherView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.voucherView;
	}

	public static TextView getWalletView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.walletView;
	}

	public static TextView getOrderTimeView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.orderTimeView;
	}

	/**
	 * 读取照片exif信息中的旋转角度
	 * 
	 * @param path
	 * 
	 *            照片路径
	 * @return 角度
	 */
	public static int readPictureDegree(String path) {
		// Mirrored or transposed orientations, a missing tag and a read failure all give 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 将图片按照某个角度进行旋转
	 * 
	 * @param bm
	 *            需要旋转的图片
	 * @param degree
	 *            旋转角度
	 * @return 旋转后的图片
	 */
	public static Bitmap rotateImage(int degree, Bitmap bm) {
		// createBitmap returns a new bitmap sized to the rotated bounds, so 90 or 270 swap width
		// and height; the true flag filters the result.
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
				bm.getHeight(), matrix, true);
	}

	public static String getFaceGroupId(PayOrderActivity payOrderActivity) {
		return payOrderActivity.faceGroupId;
	}

	public static CheckUserMobileNo getMobileInfo(
			PayOrderActivity payOrderActivity) {
		return payOrderActivity.mobileInfo;
	}

	public static TextView getCouponHintView(PayOrderActivity payOrderActivity) {
		return payOrderActivity.couponHintView;
	}

	public static LinearLayout getLayoutL(PayOrderActivity payOrderActivity) {
		return payOrderActivity.layoutL;
	}

	public static LinearLayout getLayoutM(PayOrderActivity payOrderActivity) {
		return payOrderActivity.layoutM;
	}

	public static Handler getHandler(PayOrderActivity payOrderActivity) {
		return payOrderActivity.handler;
	}


	@Override
	protected void initData() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initRequestVo() {
	}

	/**
	 * 优惠券列表点击选中状态
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// position indexes coupons directly, so the list must show coupons in that same order.
		Coupons coupon = coupons.get(position);
		String couponIdOfClick = coupon.getCouponId();
		// With a price of "0.00" no coupon can be chosen and only a toast appears.
		if (!"0.00".equals(priceStatus)) {
			// Single choice: the tapped coupon toggles and every other one is cleared, so tapping
			// a chosen coupon again removes it.
			for (Coupons couponInList : coupons) {
				String couponId = couponInList.getCouponId();
				boolean isChecked = couponInList.isChecked();
				if (couponIdOfClick.equals(couponId)) {
					if (isChecked) {
						couponInList.setChecked(false);
					} else {
						couponInList.setChecked(true);
					}
				} else {
					couponInList.setChecked(false);
				}
			}
			// couponIds follows the selection with at most one id, and couponDeduction takes that
			// coupon's balance or drops to 0.
			if (coupon.isChecked()) {
				couponIds.clear();
				couponIds.add(couponIdOfClick);
				couponDeduction = coupon.getCouponBalance();
			} else {
				couponIds.clear();
				couponDeduction = 0;
			}
			couponAdapter.notifyDataSetChanged();
			// Grouping follows the default locale and trailing zeros are dropped, so 15.0 prints
			// as 15.
			NumberFormat instance = NumberFormat.getInstance();
			instance.setMaximumFractionDigits(2);
			String couponDeductionStr = instance.format(couponDeduction);
			// A zero deduction shows as -¥ 0.00; any other value uses two fixed decimals, so 10
			// shows -¥ 10.00.
			if ("0.00".equals(couponDeductionStr)
					|| "-0".equals(couponDeductionStr)
					|| "0".equals(couponDeductionStr)
					|| "0.0".equals(couponDeductionStr)) {
				discountView.setText("-¥ 0.00");
			} else {
				DecimalFormat decimalFormat = new DecimalFormat("#0.00");
				String strFormat = decimalFormat.format(couponDeduction);
				discountView.setText("-¥ " + strFormat);
			}
			// A coupon at or above the price sets the amount to 0.00, which payOrder treats as
			// fully covered. For example, a price of 25.00 with a 10 coupon shows 15, and with a
			// 30 coupon shows 0.00.
			if (couponDeduction > Double.parseDouble(priceStatus)
					|| couponDeduction == Double.parseDouble(priceStatus)) {
				payAmountView.setText("0.00");
			} else {
				payAmountView.setText(instance.format(Double
						.parseDouble(priceStatus) - couponDeduction));
			}
		} else {
			Toast.makeText(context, "无需优惠券", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key press, so back does not leave this screen; other keys take the
		// default path.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// Only the sheet held in actionSheet is handled: index 1 hands over to VoiceVerWait and
		// closes this screen, index 2 starts the face photo capture, and other indexes do nothing.
		if (actionSheet == this.actionSheet) {
			switch (index) {
			case 1:
				startActivity(new Intent(this, VoiceVerWait.class));
				finish();
				break;
			case 2:
				faceVerify(view);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 提交支付请求
	 * @param view
	 */
	public void payOrder(View view) {
		// Amounts are compared as text: an order price of 0.00, or a shown amount of 0.00 after
		// the coupon, goes to payOrderYHQ without checking any method.
		if ("0.00".equals(priceStatus)) {
			payOrderYHQ(view);
		} else if ("0.00".equals(payAmountView.getText().toString())) {
			payOrderYHQ(view);
		} else if ((wxCheckBox.isChecked() || alipayCheckBox.isChecked() || creditCheckBox
				.isChecked()) == false) {
			Toast.makeText(context, "请选择一项支付方式", Toast.LENGTH_SHORT).show();
		} else {
			// onClick keeps the boxes exclusive; if more than one were checked, this order would
			// decide.
			if (wxCheckBox.isChecked()) {
				payOrderWX(this.view);
			} else if (alipayCheckBox.isChecked()) {
				payOrderZFB(this.view);
			} else if (creditCheckBox.isChecked()) {
				payOrderXYK(this.view);
			}
		}
	}

	/**
	 * 微信支付   
	 * @param view
	 */
	public void payOrderWX(View view) {
		// preparePayRequest must run first, because it fills the requestVo that is sent right
		// after with this method's callback.
		preparePayRequest(view, 2);
		PayOrderWxPayCallback wxPayCallback = new PayOrderWxPayCallback(this);
		getDataForServer(requestVo, wxPayCallback);
	}

	/**
	 * 信用卡支付
	 *
	 */
	public void payOrderXYK(View view) {
		// The same two steps as payOrderWX, with payWay 3.
		preparePayRequest(this.view, 3);
		CreditCardPayCallback creditCardPayCallback = new CreditCardPayCallback(this);
		getDataForServer(requestVo, creditCardPayCallback);
	}

	/**
	 * 优惠券支付  (支付金额为0时)
	 */
	public void payOrderYHQ(View view) {
		// payWay 0, used when nothing is left to pay after the coupon.
		preparePayRequest(this.view, 0);
		PayOrderResultCallback payOrderResultCallback = new PayOrderResultCallback(this);
		getDataForServer(requestVo, payOrderResultCallback);
	
	}

	/**
	 * 支付宝支付
	 */
	public void payOrderZFB(View view) {
		//构造请求参数
		preparePayRequest(view, 1);
		//获取订单支付信息
		PayOrderAlipayCallback myDataCallback = new PayOrderAlipayCallback(this);
		getDataForServer(requestVo, myDataCallback);
	}

	/**
	 * 调用面部验证接口
	 * 
	 * @param view
	 */
	public void faceVerify(View view) {
		// Named by the current time in seconds on external storage so the camera app can write it
		// and onActivityResult can read it back.
		photoFile = new File(Environment.getExternalStorageDirectory(),
				"picture" + System.currentTimeMillis() / 1000 + ".jpg");
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera save the full-size photo to this file instead of returning
		// a thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		intent.putExtra("orientation", 0);
		startActivityForResult(intent, faceVerifyRequestCode);
	}

	/**
	 * 准备支付的参数
	 * @param view
	 * @param payWay
	 *            支付方式 0: 优惠券, 1: 支付宝, 2: 微信 支付 , 3: 信用卡
	 */
	public void preparePayRequest(View view, int payWay) {
		String url = IxrolixURL.SERVER_URL + "/rent/payOrderReq.c";
		// The amount is sent as payAmountView shows it, for example 15 after a 10 coupon on 25.00.
		String payMoney = payAmountView.getText().toString();
		requestVo = new RequestVo(url, getApplicationContext(),ParamsMapsUtils
				.payOrder(context, orderIdStatus, payWay, couponIds, payMoney),
				new PayPriceParser());
		// 不显示加载对话框
		requestVo.setShowDialog(false);
	}

	/**
	 * 自定义对话框
	 * 
	 * @param txt
	 *            提示内容
	 */
	public void dialogAlert(String txt) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(txt);
		builder.setPositiveButton("确定", new PayOrderAlertDismissListener(this));
		builder.setNegativeButton("取消",new PayOrderDialogDismissListener(this));
		builder.create().show();
	}

	public void refresh(View view) {
		// Re-requests order detail and coupons, then clears the current selection locally; coupons
		// must already be set, because the loop walks it.
		requestOrderDetail();
		requestCoupons();
		for (Coupons coupon : coupons) {
			coupon.setChecked(false);
		}
		couponIds.clear();
		couponDeduction = 0;
		couponTipView.setText("点击展开显示全部优惠券");
		couponTipView.setGravity(Gravity.CENTER);
		// Recomputes the list height so the view fits its rows.
		Utility.setListViewHeightBasedOnChildren(orderListView);
		couponAdapter.notifyDataSetChanged();
	}

	public void initOrderDetils(double num, LinearLayout layout) {
		// Child 1 of the layout must be a TextView. It gets ¥ and two decimals, so 3.5 shows ¥
		// 3.50, and an amount of 0 hides the whole row.
		TextView itemView = (TextView) layout.getChildAt(1);
		DecimalFormat decimalFormat = new DecimalFormat("#0.00");
		String timeStr = decimalFormat.format(num);
		itemView.setText("¥ " + timeStr);
		layout.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
    protected void initView() {
        setContentView(R.layout.paypar);
        layoutL = (LinearLayout) findViewById(R.id.layout_l);
        layoutM = (LinearLayout) findViewById(R.id.layout_m);
        // 订单优惠券列表
        orderListView = (ListView) findViewById(R.id.order_lv);
        // 支付宝
        alipayCheckBox = (CheckBox) findViewById(R.id.alipay_check_b);
        // 微信
        wxCheckBox = (CheckBox) findViewById(R.id.wx_check_b);
        // 信用卡
        creditCheckBox = (CheckBox) findViewById(R.id.creditCheckBox);

        totalPriceView = (TextView) findViewById(R.id.order_total_price);
        discountView = (TextView) findViewById(R.id.discount_total_price);
        payAmountView = (TextView) findViewById(R.id.amount_total_price);

        distanceView = (TextView) findViewById(R.id.distance_value);
        orderTimeView = (TextView) findViewById(R.id.time_value);
        orderStatusView = (TextView) findViewById(R.id.order_status_value);

        couponTipView = (TextView) findViewById(R.id.coupon_tip);
        couponHintView = (TextView) findViewById(R.id.coupon_hint);

        wxLayout = (LinearLayout) findViewById(R.id.wxLayout);
        alipayLayout = (LinearLayout) findViewById(R.id.alipayLayout);

        layoutR = (LinearLayout) findViewById(R.id.layout_r);
        layoutS = (LinearLayout) findViewById(R.id.layout_s);
        layoutT = (LinearLayout) findViewById(R.id.layout_t);
        layoutU = (LinearLayout) findViewById(R.id.layout_u);
        layoutV = (LinearLayout) findViewById(R.id.layout_v);

        walletView = (TextView) findViewById(R.id.wallet_value);
        voucherView = (TextView) findViewById(R.id.voucher_value);
        creditView = (TextView) findViewById(R.id.credit_value);
        alipayView = (TextView) findViewById(R.id.alipay_value);
        wxView = (TextView) findViewById(R.id.wx_value);



        creditLayout = (LinearLayout) findViewById(R.id.creditLayout);


        // The three payment rows are handled in onClick.
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);

        creditLayout.setOnClickListener(this);
        orderListView.setOnItemClickListener(this);
        // Created before the requests below start, as coupon taps and payments use it.
        couponIds = new ArrayList<String>();
        isCheckList = new ArrayList<Boolean>();
        //创建微信支付参数对象
        payReq = new PayReq();
        //设置主题
        setTheme(R.style.ActionSheetStyleIOS7);
        //接受从上一个页面传递过来的语音验证结果
        voiceVerifyResult = getIntent().getStringExtra("voiceversuc");

        // Alipay is preselected when "paychecked" is missing or "zhifubao", the credit card for
        // "xykzf", and WeChat for any other stored value.
        if (sp.getString("paychecked", "zhifubao").equals(
                "zhifubao")) {
            alipayCheckBox.setChecked(true);
        } else if (sp.getString("paychecked", "").equals("xykzf")) {
            creditCheckBox.setChecked(true);
        } else {
            wxCheckBox.setChecked(true);
        }
        // Set up with the app id from resources before the FaceRequest and SpeakerVerifier below
        // are created.
        SpeechUtility.createUtility(this, "appid="
                + getString(R.string.app_id));
        faceRequest = new FaceRequest(this);
        userId = "m" + sp.getLong("mobileNo", 0);

        speakerVerifier = SpeakerVerifier.createVerifier(this,
                new PayOrderInitListener(this));
        //记录支付完成后需要做的操作
        sp.edit().putString("wxpay", "payorder").commit();

        // Queries the voiceprint for userId, which must be assigned above first; the answer goes
        // to voiceListener.
        sendVoiceRequest("que", voiceListener);

        requestFaceVoiceState();
        requestOrderDetail();
        requestCoupons();

        //注册一个当前Activity可以接收的消息类型
        IntentFilter intentFilter = new IntentFilter();
        receiver = new MyReceiver(this);
        //将这个消息的标识添加进过滤器
        intentFilter.addAction(ACTION);
        //注册消息接收者，一旦有消息，立即分发
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the receiver is registered as not exported, so broadcasts
            // from other apps do not reach it.
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The face capture's photo goes to verification. Any other started activity returning
		// RESULT_OK closes this screen with RESULT_OK for the caller. Other result codes are
		// ignored.
		if (resultCode == RESULT_OK && requestCode == faceVerifyRequestCode) {
			// Scaled to at most about 1024 px and turned upright, as at registration. The answer
			// reaches handleVerifyResult through PayOrderVerifyListener.
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the size, without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photoFile.getPath(), options);
			// For example, a 2000 x 1500 photo gives ceil(1.95) = 2 and decodes at 1000 x 750.
			// Photos at or under 1024 give 1, and the max keeps the value at least 1.
			options.inSampleSize = Math.max((int) Math.ceil(Math.max(options.outWidth / 1024D, options.outHeight / 1024D)), 1);
			options.inJustDecodeBounds = false;
			photoBitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
			// Rotation comes from the file's EXIF data, which the decoded pixels do not apply.
			int degree = readPictureDegree(photoFile.getPath());
			if (degree != 0) {
				photoBitmap = rotateImage(degree, photoBitmap);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			photoBytes = out.toByteArray();
			// auth_id ties the check to userId, and sst selects verification.
			faceRequest.setParameter("auth_id", userId);
			faceRequest.setParameter("sst", "verify");
			faceRequest.sendRequest(photoBytes, requestListener);
		} else if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent(this, HomeActivity.class));
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera may outlive this screen: the photo's file comes back with it.
		outState.putSerializable("photoFile", photoFile);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// getSerializable gives null if the key was never saved.
		photoFile = (File) savedInstanceState.getSerializable("photoFile");
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in initView, since the receiver holds this activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alipayLayout:
			// Tapping a checked method unchecks it and keeps the stored choice; tapping another
			// checks it alone and saves it under paychecked for the next visit.
			if (alipayCheckBox.isChecked()) {
				alipayCheckBox.setChecked(false);
			} else {
				wxCheckBox.setChecked(false);
				creditCheckBox.setChecked(false);
				alipayCheckBox.setChecked(true);
				sp.edit().putString("paychecked", "zhifubao").commit();
			}
			break;
		case R.id.wxLayout:
			if (wxCheckBox.isChecked()) {
				wxCheckBox.setChecked(false);
			} else {
				alipayCheckBox.setChecked(false);
				creditCheckBox.setChecked(false);
				wxCheckBox.setChecked(true);
				sp.edit().putString("paychecked", "weixinzf").commit();
			}
			break;
		case R.id.creditLayout:
			if (creditCheckBox.isChecked()) {
				creditCheckBox.setChecked(false);
			} else {
				alipayCheckBox.setChecked(false);
				wxCheckBox.setChecked(false);
				creditCheckBox.setChecked(true);
				sp.edit().putString("paychecked", "xykzf").commit();
			}
			break;
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	public static class MyReceiver extends BroadcastReceiver
	{
		/**
		 * Strong reference to the activity; the receiver is unregistered in onDestroy.
		 */
		final PayOrderActivity activity;
	
		public MyReceiver(PayOrderActivity activity)
		{
			this.activity = activity;
		}
	
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The intent is not inspected: any delivery through the ACTION filter closes the
			// screen.
			activity.backToHome();
		}
	}

	public static class Utility
	{

		/**
		 * Sets the ListView height to the sum of its row heights plus the dividers between rows. For
		 * example, 3 rows of 100px with a 2px divider give 304, and no rows give 0.
		 */
		public static void setListViewHeightBasedOnChildren(ListView listView)
		{
			// With no adapter the height is left unchanged.
			ListAdapter listAdapter = listView.getAdapter();
			if (listAdapter == null)
			{
				return;
			}
			int totalHeight = 0;
			int i = 0;
			do
			{
				// The count is read again on every pass, and the loop ends once i reaches it.
				int len = listAdapter.getCount();
				if (i >= len)
				{
					ViewGroup.LayoutParams params = listView.getLayoutParams();
					int dh = listView.getDividerHeight();
					params.height = totalHeight
							+ (dh * Math.max(listAdapter.getCount() - 1, 0));
					listView.setLayoutParams(params);
					return;
				}
				// Each pass builds a fresh row, with no recycled view.
				View listItem = listAdapter.getView(i, null, listView);
				// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
				// height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
				i++;
			} while (true);
		}
	}
}
