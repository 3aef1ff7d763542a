/*
 * Lets the user view and change two common addresses, home and company. initView inflates the
 * layout, and initData wires the two rows and the save button, then requests the stored addresses
 * from the server. Tapping a row opens DestinationActivity for a result. onActivityResult shows
 * the picked address and writes its name, latitude and longitude to shared preferences under home_
 * or corp_ keys. saveAddress reads those six keys back, builds Home and Corp objects and sends
 * them, with the reply handled by a SaveResultCallback bound to this fragment.
 */
package com.ixrolix.beehive.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.MyAddressParser;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.ui.DestinationActivity;
import com.ixrolix.beehive.ui.domain.Corp;
import com.ixrolix.beehive.ui.domain.Home;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.MyAddressDataCallback;
import unnamed.SaveResultCallback;

/**
 * 常用地址页面
 */
public class MyAddressFragment extends BaseFragment implements OnClickListener {

	// UI控件
	private TextView homeText;// 家
	private TextView corpText;// 公司
	private LinearLayout homeLayout;// 家的布局
	private LinearLayout corpLayout;// 公司的布局
	private Button saveButton;// 保存
	// 请求
	private RequestVo request;// 获取常用地址的请求
	// Intent
	private Intent destinationIntent;

	/**
	 * Static accessors let code given this fragment reach the home and company labels; both are
	 * null before initView runs.
	 */
	public static TextView getHomeText(MyAddressFragment fragment) {
		return fragment.homeText;
	}

	public static TextView getCorpText(MyAddressFragment fragment) {
		return fragment.corpText;
	}

	/**
	 * @category 获得用户常用地址
	 */
	private void loadCommonAddress() {
		// 初始化数据
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(IxrolixURL.SERVER_URL).append(
				"/usermgr/getCommonDestination.c");
		// Builds the request with the fragment's activity; the parsed addresses go to a
		// MyAddressDataCallback bound to this fragment.
		request = new RequestVo(sBuffer.toString(), getActivity(),
				ParamsMapsUtils.getMyAddress(getActivity()),
				new MyAddressParser());
		MyAddressDataCallback dataCallback = new MyAddressDataCallback(this);
		getDataForServer(request, dataCallback);
	}

	/**
	 * 保存地址
	 */
	private void saveAddress() {
		// The home and company addresses must both be known (loaded or picked) before saving.
		String homeLatitude = sp.getString("home_latitude", null);
		String homeLongitude = sp.getString("home_longitude", null);
		String homeName = sp.getString("home_name", null);
		String corpLatitude = sp.getString("corp_latitude", null);
		String corpLongitude = sp.getString("corp_longitude", null);
		String corpName = sp.getString("corp_name", null);
		// Only the four coordinates are checked; a missing name stays null and is passed on
		// unchanged. If any coordinate is missing, a toast asks for both addresses and nothing is
		// sent.
		if (homeLatitude == null || homeLongitude == null || corpLatitude == null || corpLongitude == null) {
			Toast.makeText(context, "请选择家和公司地址", Toast.LENGTH_SHORT).show();
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(IxrolixURL.SERVER_URL).append(
				"/usermgr/updateCommonDestination.c");
		// Coordinates are stored as strings, so they are parsed back here; the stored string "0.0"
		// becomes 0.0.
		Home home = new Home(Double.parseDouble(homeLatitude),
				Double.parseDouble(homeLongitude), homeName);
		Corp corp = new Corp(Double.parseDouble(corpLatitude),
				Double.parseDouble(corpLongitude), corpName);
		// Overwrites the request field, so after a save it holds the update request rather than
		// the load request.
		request = new RequestVo(sb.toString(), getActivity(),
				ParamsMapsUtils.updateMyAddress(context, home, corp),
				new ResultParser());
		SaveResultCallback saveCallback = new SaveResultCallback(this);
		getDataForServer(request, saveCallback);
	}

	/**
	 * 获得sharedPreferences
	 */
	public static SharedPreferences getPreferences(MyAddressFragment fragment) {
		return fragment.sp;
	}

	/**
	 * Precondition: initView must have run, because the listeners go on views it looked up.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		// Intent
		destinationIntent = new Intent(getActivity(), DestinationActivity.class);
		// 绑定点击事件
		corpLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		// 加载家和公司的常用地址
		loadCommonAddress();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		// The layout is kept in the inherited view field and returned; the lookups below go
		// through it.
		view = inflater.inflate(R.layout.fragment_my_address, null);
		homeText = (TextView) view.findViewById(R.id.tv_home);// 家
		corpText = (TextView) view.findViewById(R.id.tv_corp);// 公司
		homeLayout = (LinearLayout) view.findViewById(R.id.ll_home);// 家
		corpLayout = (LinearLayout) view.findViewById(R.id.ll_corp);// 公司
		saveButton = (Button) view.findViewById(R.id.bt_save_mine);// 保存按钮
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code shows which row opened DestinationActivity (101 for home, 102 for
		// company). Only result code 100 is accepted; any other code leaves the labels and
		// preferences unchanged.
		switch (requestCode) {
		case 101:
			if (resultCode == 100) {
				String home = data.getStringExtra("address");// 获得家地址
				homeText.setText(home);// 显示家
				// Each value gets its own edit and commit. A missing coordinate extra reads as 0
				// and is stored as the string "0.0", which saveAddress later accepts as non-null.
				sp.edit().putString("home_name", home).commit();
				sp.edit()
						.putString("home_latitude",
								data.getDoubleExtra("latitude", 0) + "")
						.commit();
				sp.edit()
						.putString("home_longitude",
								data.getDoubleExtra("longitude", 0) + "")
						.commit();
			}
			break;
		case 102:
			if (resultCode == 100) {
				String corp = data.getStringExtra("address");// 获得公司地址
				corpText.setText(corp);// 显示公司
				// Mirrors the home branch, under the corp_name, corp_latitude and corp_longitude
				// keys.
				sp.edit().putString("corp_name", corp).commit();
				sp.edit()
						.putString("corp_latitude",
								data.getDoubleExtra("latitude", 0) + "")
						.commit();
				sp.edit()
						.putString("corp_longitude",
								data.getDoubleExtra("longitude", 0) + "")
						.commit();
			}
			break;
		default:
			break;
		}
		// The superclass handler runs after this fragment's own handling, for every request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_save_mine:// 保存
			saveAddress();
			break;
		case R.id.ll_corp:// 公司
			// Both rows share the same destinationIntent; only the request code, 102 here and 101
			// for home, tells their results apart.
			startActivityForResult(destinationIntent, 102);
			break;
		case R.id.ll_home:// 家
			startActivityForResult(destinationIntent, 101);
			break;
		default:
			break;
		}
	}
}
