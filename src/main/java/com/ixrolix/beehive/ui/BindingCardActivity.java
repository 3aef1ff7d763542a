/*
 * Collects a cardholder's name, ID number, credit card number, expiry, CVV2 and phone, checks each
 * field, and posts them to the card-binding endpoint. initView looks up the views that the click
 * handlers and next() read, so it has to run before any click. Two icons each open a BaseDialog
 * showing a front or back card sample. The dialog is kept in a field and exposed through
 * getDialog, so the external dismiss listeners, which are given only the activity, can reach it. A
 * valid form is sent with a ResultParser, and the reply goes to BindingCardDataCallback.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.BaseDialog;

import unnamed.BindingCardDataCallback;
import unnamed.BindingCardDialogDismissListener;
import unnamed.BindingCardDismissListener;

/**
 * 绑定信用卡信息页面
 */
public class BindingCardActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Input fields read by next() in this order; et_crode holds the credit card number and et_code
	 * holds the CVV2.
	 */
	private EditText et_name;
	private EditText et_idcard;
	private EditText et_crode;
	private EditText et_date;
	private EditText et_code;
	private EditText et_phone;

	/**
	 * Replaced on each icon click, so it always refers to the most recently opened sample dialog.
	 */
	private BaseDialog dialog;
	/**
	 * Agreement checkbox; next() checks it before any field and refuses to submit while it is
	 * unchecked.
	 */
	private CheckBox cb_isarg;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_binding_cardinfo);

		et_name = (EditText) findViewById(R.id.et_name);
		et_idcard = (EditText) findViewById(R.id.et_idcard);
		et_crode = (EditText) findViewById(R.id.et_crode);
		et_date = (EditText) findViewById(R.id.et_date);
		et_code = (EditText) findViewById(R.id.et_code);
		et_phone = (EditText) findViewById(R.id.et_phone);
		cb_isarg = (CheckBox) findViewById(R.id.cb_isarg);

	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initLinstener() {
		// All three views route to onClick through this activity.
		findViewById(R.id.iv_summarize_front).setOnClickListener(this);
		findViewById(R.id.iv_bind_card_back).setOnClickListener(this);
		findViewById(R.id.btn_next).setOnClickListener(this);
	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_summarize_front:
			// The front and back cases differ only in the dismiss listener class and the drawable;
			// both use the same popup layout.
			dialog = new BaseDialog(this, R.style.Theme_dialog,
					new BindingCardDismissListener(BindingCardActivity.this));
			dialog.setContentView(R.layout.popup_bind_card_front);
			dialog.show();
			dialog.setDialogImageView(R.drawable.front);
			break;
		case R.id.iv_bind_card_back:
			dialog = new BaseDialog(this, R.style.Theme_dialog,
					new BindingCardDialogDismissListener(
							BindingCardActivity.this));
			dialog.setContentView(R.layout.popup_bind_card_front);
			dialog.show();
			dialog.setDialogImageView(R.drawable.back);
			break;
		case R.id.btn_next:
			next();
			break;
		default:
			break;
		}
	}

	/**
	 * 点击下一步
	 */
	private void next() {
		String name = et_name.getText().toString();
		String idCardNo = et_idcard.getText().toString();
		String creditCardNo = et_crode.getText().toString();
		String date = et_date.getText().toString();
		String cvv2 = et_code.getText().toString();
		String phone = et_phone.getText().toString();

		// The first failing check shows its toast and ends the method, so one tap gives at most
		// one message and nothing is sent.
		if (!cb_isarg.isChecked()) {
			Toast.makeText(context, "尚未同意《Soda用车授权书》", Toast.LENGTH_SHORT)
					.show();
		} else if (TextUtils.isEmpty(name)) {
			Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(idCardNo)) {
			Toast.makeText(context, "身份证号不能为空", Toast.LENGTH_SHORT).show();
		} else if (idCardNo.length() != 18 && idCardNo.length() != 15) {
			Toast.makeText(context, "身份证号位数错误" + idCardNo.length(),
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(creditCardNo)) {
			Toast.makeText(context, "信用卡号不能为空", Toast.LENGTH_SHORT).show();
		} else if (creditCardNo.length() != 16) {
			Toast.makeText(context, "信用卡号为16位", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(date)) {
			Toast.makeText(context, "有效期不能为空", Toast.LENGTH_SHORT).show();
		} else if (date.length() != 4) {
			Toast.makeText(context, "有效期输入有误", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(cvv2)) {
			Toast.makeText(context, "CVV2不能为空", Toast.LENGTH_SHORT).show();
		} else if (cvv2.length() != 3) {
			Toast.makeText(context, "CVV2输入有误", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(phone)) {
			Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else if (phone.length() != 11) {
			Toast.makeText(context, "手机号输入有误，手机号为11位", Toast.LENGTH_SHORT)
					.show();
		} else {

			// Reached only when every check above has passed. ParamsMapsUtils.binding receives
			// phone before cvv2 and date, so any change to that helper's parameter order must be
			// matched here.
			String  url=IxrolixURL.SERVER_URL+IxrolixURL.BINDING;
			
			RequestVo request=new RequestVo(url,context,ParamsMapsUtils.binding(
					context, name, idCardNo, creditCardNo, phone, cvv2, date),new ResultParser());
			getDataForServer(request,new BindingCardDataCallback(this));

		}
	}

	/**
	 * 点击协议
	 * @param view
	 */
	public void argee(View view) {
		Intent intent = new Intent(this, AgreeActivity.class);
		startActivity(intent);
	}

	/**
	 * Static accessors let the dismiss listeners and the data callback, which hold only the
	 * activity, read its private state.
	 */
	public static BaseDialog getDialog(BindingCardActivity activity) {
		return activity.dialog;
	}

	public static Context getActivityContext(BindingCardActivity activity) {
		return activity.context;
	}

}
