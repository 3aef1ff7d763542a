/*
 * Shows the user's invitation code and shares it. initData reads the code from the
 * "invitationCode" preference into a text view. The share button calls shareInvitation, which
 * initialises ShareSDK and opens a OnekeyShare sheet with SSO disabled and a ShareContentCallback
 * bound to this fragment. The public constants and the static getInvitationCode make the message
 * parts, the title and the stored code available to code that holds the fragment.
 */
package com.ixrolix.beehive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;

import unnamed.ShareContentCallback;

/**
 * 分享界面
 */
public class ShareFragment extends BaseFragment implements OnClickListener {
	public static final String MESSAGE_ONE="使用我的邀请码 ";
	public static final String MESSAGE_TWO=" 注册苏打出行，即送30元优惠券!";
	public static final String TITLE="Soda苏达";
	private View rootView;// 根节点
	private Button shareButton;// 分享
	private TextView codeText;// 邀请码
	private String invitationCode;// 邀请码

	/**
	 * 获得邀请码
	 * 
	 * @return String邀请码
	 */
	public static String getInvitationCode(ShareFragment fragment) {
		// Returns null before initData runs, or when no code is stored.
		return fragment.invitationCode;
	}

	/**
	 * 分享邀请码
	 */
	private void shareInvitation() {
		// The SDK is initialised on every click, before the sheet is built.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 定制分享内容
		oks.setShareContentCustomizeCallback(new ShareContentCallback(this));
		// 启动分享
		oks.show(context);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		shareButton = (Button) rootView.findViewById(R.id.bt_share_share);
		codeText = (TextView) rootView.findViewById(R.id.tv_code_share);
		// With no stored code, null goes to setText and the text view shows nothing.
		invitationCode = sp.getString("invitationCode", null);
		codeText.setText(invitationCode);
		// The listener is bound only after the code is read, so a click always shares the value
		// shown.
		shareButton.setOnClickListener(this);
	}

	@Override
	public View initView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.fragment_share, null);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_share_share:// 分享
			shareInvitation();
			break;
		default:
			break;
		}
	}

}
