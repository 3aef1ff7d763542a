/*
 * Wallet page: initView inflates the layout, and initData finds the deposit button and the coupon
 * and integral images and sends their clicks to onClick. Each of the three ids opens its own
 * activity: UserDepositActivity, UserCouponActivity or UserIntegralActivity. Nothing is loaded
 * from the server here.
 */
package com.ixrolix.beehive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.ui.UserCouponActivity;
import com.ixrolix.beehive.ui.UserDepositActivity;
import com.ixrolix.beehive.ui.UserIntegralActivity;

/**
 * 我的钱包界面
 */
public class MyWalletFragment extends BaseFragment implements OnClickListener {
	private ImageButton depositButton;// 充值按钮
	private ImageView couponImage;// 优惠卷按钮
	private ImageView integralImage;// 积分按钮

	private void bindClickListeners() {
		depositButton.setOnClickListener(this);
		couponImage.setOnClickListener(this);
		integralImage.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The lookups go through the inherited view field, so initView must have run first; a
		// missing id would leave a null field that fails when its listener is bound.
		depositButton = (ImageButton) view.findViewById(R.id.ib_deposit_my_wallet);
		couponImage = (ImageView) view.findViewById(R.id.iv_coupon_my_wallet);
		integralImage = (ImageView) view
				.findViewById(R.id.iv_integral_my_wallet);

		bindClickListeners();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_my_wallet, null);
		return view;
	}

	@Override
	public void onClick(View v) {
		// Each handled id starts one activity with no extras; an unmatched id does nothing.
		switch (v.getId()) {
		case R.id.ib_deposit_my_wallet:// 充值
			startActivity(new Intent(getActivity(), UserDepositActivity.class));
			break;
		case R.id.iv_coupon_my_wallet:// 优惠券
			startActivity(new Intent(getActivity(), UserCouponActivity.class));
			break;
		case R.id.iv_integral_my_wallet:// 积分
			startActivity(new Intent(getActivity(), UserIntegralActivity.class));
			break;
		default:
			break;
		}

	}

}
