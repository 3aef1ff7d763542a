/*
 * Order page: initView inflates its layout, and initData finds an address image and an action
 * button and sends both clicks to onClick. Only the address image has a case there, which opens
 * MyAddressActivity; any other id reaches the default case and nothing happens.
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
import com.ixrolix.beehive.ui.MyAddressActivity;

/**
 * 我的订单页面
 */
public class MyOrderFragment extends BaseFragment implements OnClickListener {

	private ImageView addressImage;// 地址
	private ImageButton actionButton;// 行动按钮

	private void bindClickListeners() {
		addressImage.setOnClickListener(this);
		actionButton.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The lookups go through the inherited view field, so initView must have run first.
		addressImage = (ImageView) view.findViewById(R.id.iv_address_my_order);
		actionButton = (ImageButton) view.findViewById(R.id.ib_action_my_order);

		bindClickListeners();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_my_order, null);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_address_my_order:// 地址
			// Starts MyAddressActivity with no extras and without waiting for a result.
			startActivity(new Intent(getActivity(), MyAddressActivity.class));
			break;
		default:
			break;
		}
	}

}
