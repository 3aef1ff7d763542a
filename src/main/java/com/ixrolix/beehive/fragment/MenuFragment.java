/*
 * Drives the home screen's side menu. initView inflates the menu layout, and initData looks up its
 * rows and sends all their clicks to onClick. onResume starts two server requests and then redraws
 * the phone number and avatar from local data. Each click first toggles the HomeActivity menu,
 * then either starts an activity or hands a new fragment to HomeActivity.switchFragment through
 * switchToFragment. The share row chooses its path from the "invitationCode" preference: with none
 * stored it opens a ShareSDK share sheet, otherwise it shows ShareFragment.
 */
package com.ixrolix.beehive.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.InvitationCodeParser;
import com.ixrolix.beehive.parser.UserStateParser;
import com.ixrolix.beehive.ui.HelpActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.MyOrderActivity;
import com.ixrolix.beehive.ui.SetActivity;
import com.ixrolix.beehive.ui.UserInfoOneActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;

import java.io.File;

import unnamed.InvitationCodeCallback;
import unnamed.ShareContentCustomizer;
import unnamed.UserStateCallback;

/**
 * 菜单界面
 */
public class MenuFragment extends BaseFragment implements OnClickListener {

	private View rootView;// 菜单界面的根节点
	private LinearLayout addressLayout;// 常用地址
	private LinearLayout orderLayout;// 我的订单
	private LinearLayout walletLayout;// 我的钱包
	private LinearLayout messageLayout;// 消息通知
	private LinearLayout shareLayout;// 分享苏打
	private LinearLayout userInfoLayout;// 用户信息布局
	private ImageView avatarView;// 显示用户的头像
	private TextView mobileText;// 显示用户的手机号码
	private TextView helpText;// 显示用户帮助界面
	private TextView settingsText;// 显示系统设置界面
	private ImageView coverImage;// 侧边菜单封面
	/**
	 * Holds the fragment most recently created by a menu click; each such click replaces it, and
	 * this class only assigns it and passes it on.
	 */
	private Fragment currentFragment;// 当前界面

	/**
	 * 绑定单击事件
	 */
	private void bindClickListeners() {
		addressLayout.setOnClickListener(this);
		userInfoLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		helpText.setOnClickListener(this);
		settingsText.setOnClickListener(this);
	}

	/**
	 * 切换到Fragment
	 * 
	 * @param fragment
	 */
	private void switchToFragment(Fragment fragment) {
		// A null fragment, or a host that is not a HomeActivity, is ignored, so nothing changes on
		// screen in either case.
		if (fragment != null) {
			if (getActivity() instanceof HomeActivity) {
				HomeActivity homeActivity = (HomeActivity) getActivity();
				homeActivity.switchFragment(fragment);
			}
		}
	}

	/**
	 * 获得sharedPreferences
	 */
	public static SharedPreferences getPreferences(MenuFragment fragment) {
		// Static so that code given only a MenuFragment can reach the preferences inherited from
		// BaseFragment, the same ones that hold the invitationCode and mobileNo keys read in this
		// class.
		return fragment.sp;
	}

	/**
	 * 获得主界面侧边菜单栏的封面
	 * 
	 * @return ImageView 封面
	 */
	public static ImageView getCoverImage(MenuFragment fragment) {
		// Returns null until initData has run, because coverImage is only assigned there.
		return fragment.coverImage;
	}

	/**
	 * @category 分享方法
	 */
	private void shareApp() {
		// The SDK is initialised on every share, before the OnekeyShare is built; the content
		// customizer receives this fragment.
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 定制分享内容
		oks.setShareContentCustomizeCallback(new ShareContentCustomizer(this));
		// 启动分享
		oks.show(context);
	}

	/**
	 * 获取用户的邀请码
	 */
	private void requestInvitationCode() {
		// The URL is the server base plus a fixed path; the parameters come from the same
		// ParamsMapsUtils builder used for the message centre request, and the parsed result goes
		// to an InvitationCodeCallback bound to this fragment.
		StringBuffer sb = new StringBuffer();
		sb.append(IxrolixURL.SERVER_URL).append("/usermgr/getInvitationCode.c");
		RequestVo requestVo = new RequestVo(sb.toString(), getActivity(),
				ParamsMapsUtils.getMessageCenter(context),
				new InvitationCodeParser());
		InvitationCodeCallback dataCallBack = new InvitationCodeCallback(this);
		getDataForServer(requestVo, dataCallBack);
	}

	/**
	 * 请求用户当前状态
	 */
	private void requestUserState() {
		// Follows the same pattern as requestInvitationCode, but uses the order-termination
		// parameter builder called with a null second argument, and a UserStateParser.
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(IxrolixURL.SERVER_URL)
				.append("/usermgr/checkUserState.c");
		RequestVo requestVo = new RequestVo(sBuffer.toString(), getActivity(),
				ParamsMapsUtils.terminateMyOrder(context, null),
				new UserStateParser());
		UserStateCallback callback = new UserStateCallback(this);
		getDataForServer(requestVo, callback);
	}

	/**
	 * Precondition: initView must already have set rootView, since every lookup here goes through
	 * it.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		// 初始化界面控件
		avatarView = (ImageView) rootView.findViewById(R.id.iv_click_avatar);// 用户头像
		addressLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_frame_home);// 常用地址
		orderLayout = (LinearLayout) rootView.findViewById(R.id.ll_frame_order);// 我的订单
		walletLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_frame_wallet);// 我的钱包
		messageLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_frame_message);// 消息通知
		shareLayout = (LinearLayout) rootView.findViewById(R.id.ll_frame_share);// 分享苏打
		userInfoLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_avatar_main);// 用户信息
		mobileText = (TextView) rootView.findViewById(R.id.tv_mobile);// 用户的手机号码
		helpText = (TextView) rootView.findViewById(R.id.tv_help);// 帮助
		coverImage = (ImageView) rootView.findViewById(R.id.iv_menu_bg);// 菜单背景
		settingsText = (TextView) rootView.findViewById(R.id.tv_settings);// 设置

		// 事件处理
		bindClickListeners();
	}

	@SuppressLint("InflateParams")
	@Override
	public View initView(LayoutInflater inflater) {
		// Inflating with a null parent returns the layout root unattached, which is why the
		// InflateParams lint warning is suppressed.
		rootView = inflater.inflate(R.layout.fragment_menu, null);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Precondition: the host is a HomeActivity. The menu is toggled before the switch, so
		// every click, including an unmatched id, changes the menu state.
		HomeActivity activity = (HomeActivity) getActivity();
		activity.toggle();// 切换菜单

		switch (v.getId()) {
		case R.id.ll_avatar_main:// 用户信息
			startActivity(new Intent(getActivity(),
					UserInfoOneActivity.class));
			break;
		case R.id.ll_frame_home:// 常用地址
			currentFragment = new MyAddressFragment();
			switchToFragment(currentFragment);
			break;
		case R.id.ll_frame_order:// 我的订单
			startActivity(new Intent(getActivity(), MyOrderActivity.class));
			break;
		case R.id.ll_frame_wallet:// 我的钱包
			currentFragment = new MyWalletFragment();
			switchToFragment(currentFragment);
			break;
		case R.id.ll_frame_message:// 消息通知
			currentFragment = new MessageNotificationFragment();
			switchToFragment(currentFragment);
			break;
		// Example: with no stored invitationCode, or an empty one, TextUtils.isEmpty is true and
		// the generic app share opens; with any non-empty code, ShareFragment is shown instead.
		case R.id.ll_frame_share:
			/**
			 * 执行分享操作
			 */
			String code = sp.getString("invitationCode", null);
			if (TextUtils.isEmpty(code)) {
				shareApp();
			} else {
				currentFragment = new ShareFragment();
				switchToFragment(currentFragment);
			}
			break;
		case R.id.tv_help:// 帮助
			startActivity(new Intent(getActivity(), HelpActivity.class));
			break;
		case R.id.tv_settings:// 设置
			Intent intent = new Intent(getActivity(), SetActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		// Both requests are started on every resume. The lines after them refresh the view from
		// preferences and the cache file as they are at this moment, not from the responses.
		requestUserState();
		requestInvitationCode();
		// getLong defaults to 0, so without a stored mobileNo the text reads "0".
		String mobile = String.valueOf(sp.getLong("mobileNo", 0));
		mobileText.setText(mobile);
		// The avatar comes from a file named HeadImage in the external cache directory. It is
		// scaled by zoomImage with 190.0 and 185.0, passed to makeRoundCorner with 185, then
		// shown; if the file is absent, a bundled drawable is used.
		File file = new File(context.getExternalCacheDir(), "HeadImage");
		if (file.exists()) {
			Bitmap source = BitmapFactory.decodeFile(file.getPath());
			Bitmap temp = WLGUtils.zoomImage(source, 190.0, 185.0);
			Bitmap result = WLGUtils.makeRoundCorner(temp, 185);
			avatarView.setImageBitmap(result);
		} else {
			avatarView.setImageResource(R.drawable.co_marker);
		}
		// super.onResume runs last, after the requests and the view refresh.
		super.onResume();
	}
}
