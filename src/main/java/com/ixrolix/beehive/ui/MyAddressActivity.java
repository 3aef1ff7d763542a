/*
 * Lets the user view and save a home and a work address. initData registers the click listeners
 * and loads the current addresses, whose reply goes to MyAddressCallback. Tapping either row opens
 * DestinationActivity with request code 101 or 102. A result with code 100 stores the name,
 * latitude and longitude in the shared preferences and shows the name. The next button reads those
 * preference keys back and sends both addresses to updateCommonDestination, with
 * SaveAddressResultCallback handling the reply.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.parser.MyAddressParser;
import com.ixrolix.beehive.parser.ResultParser;
import com.ixrolix.beehive.ui.domain.Corp;
import com.ixrolix.beehive.ui.domain.Home;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import unnamed.MyAddressCallback;
import unnamed.SaveAddressResultCallback;

/**
 *	我的常用地址页面
 *
 */
public class MyAddressActivity  extends BaseActivity implements View.OnClickListener{

	/**
	 * Replaced on each load or save; it holds only the latest request.
	 */
	private RequestVo request;
	private TextView homeText,corpText;
	private LinearLayout homeLayout,corpLayout;
	private Button nextButton;
	/**
	 * One intent serves both pickers; only the request code tells home from work.
	 */
	private Intent intent;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_my_address);
		homeText = (TextView)findViewById(R.id.home_text);
		corpText = (TextView)findViewById(R.id.corp_text);
		homeLayout = (LinearLayout)findViewById(R.id.ll_home);
		corpLayout = (LinearLayout)findViewById(R.id.ll_corp);
		nextButton = (Button)findViewById(R.id.btn_next);
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initData() {
		corpLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// Built before any click can arrive, since the listeners are registered in this same
		// method.
		intent = new Intent(context, DestinationActivity.class);
		loadAddress();
	}

	@Override
	protected void initRequestVo() {
	}

	/**
	 * 	加载常用地址
	 */
	private void loadAddress() {
		String url = IxrolixURL.SERVER_URL + "/usermgr/getCommonDestination.c";
		request = new RequestVo(url, context, ParamsMapsUtils.getMyAddress(context), new MyAddressParser());
		// The server reply is handled in MyAddressCallback, not in this class.
		MyAddressCallback callBack = new MyAddressCallback (this);
		getDataForServer(request, callBack);
	}
	
	@Override
	protected void initDataCallBack() {
	}

	/**
	 * Reached from onClick for btn_next; it only delegates to saveAddress.
	 */
	public void next(View view) {
		saveAddress();
	}

	/**
	 *	保存常用地址
	 */
	private void saveAddress() {
		// Home and corp must both be known, loaded or picked through onActivityResult.
		String homeLatitudeStr = sp.getString("home_latitude", null);
		String homeLongitudeStr = sp.getString("home_longitude", null);
		String homeNameStr = sp.getString("home_name", null);
		String corpLatitudeStr = sp.getString("corp_latitude", null);
		String corpLongitudeStr = sp.getString("corp_longitude", null);
		String corpNameStr = sp.getString("corp_name", null);
		// Only coordinates are checked, so a null name still reaches Home or Corp.
		if (homeLatitudeStr == null || homeLongitudeStr == null || corpLatitudeStr == null || corpLongitudeStr == null) {
			Toast.makeText(context, "请选择家和公司地址", Toast.LENGTH_SHORT).show();
			return;
		}
		String url = IxrolixURL.SERVER_URL + "/usermgr/updateCommonDestination.c";
		// Strings written by onActivityResult come from double concatenation, so 31.2 is stored as
		// "31.2" and parses back to 31.2.
		Home home = new Home( Double.parseDouble( homeLatitudeStr), Double.parseDouble(homeLongitudeStr), homeNameStr);
		Corp corp = new Corp(Double.parseDouble(corpLatitudeStr), Double.parseDouble(corpLongitudeStr), corpNameStr);
		// Uses the generic ResultParser rather than the address parser used for loading.
		request = new RequestVo(url, context, ParamsMapsUtils.updateMyAddress(context, home, corp),  new ResultParser());
		SaveAddressResultCallback callBack = new SaveAddressResultCallback (this);
		getDataForServer(request, callBack);
	}

	/**
	 * 	处理回调的location
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The codes match onClick: 101 is home, 102 is work.
		switch (requestCode) {
		// 获取location信息
		case 101:
			// Any other result code, including a cancelled pick, leaves the stored values
			// untouched and data unread.
			if (resultCode == 100) {
				String address = data.getStringExtra("address");
				homeText.setText(address);
				// Each value is written through its own edit and commit, giving three separate
				// writes.
				sp.edit().putString("home_name", address).commit();
				// A missing extra defaults to 0d and is stored as "0.0", which passes
				// saveAddress's null check.
				sp.edit().putString("home_latitude", data.getDoubleExtra("latitude", 0d)+"").commit();
				sp.edit().putString("home_longitude", data.getDoubleExtra("longitude", 0d)+"").commit();
			}
			break;
		case 102:
			if (resultCode == 100) {
				String address = data.getStringExtra("address");
				corpText.setText(address);
				sp.edit().putString("corp_name", address).commit();
				sp.edit().putString("corp_latitude", data.getDoubleExtra("latitude", 0d)+"").commit();
				sp.edit().putString("corp_longitude", data.getDoubleExtra("longitude", 0d)+"").commit();
			}
			break;
		}
		// Called only after this class has handled the result.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_home:
			startActivityForResult(intent, 101);
			break;
		case R.id.ll_corp:	
			startActivityForResult(intent, 102);
			break;
		case R.id.btn_next:
			next(v);
			break;
		}
	}
	
	/**
	 * Overrides a View-taking finish from BaseActivity and simply closes the screen.
	 */
	@Override
	public void finish(View v) {
		finish();
	}

	/**
	 * Static accessors expose the private views, preferences and context to code outside the
	 * class.
	 */
	public static TextView getHomeText(MyAddressActivity activity) {
		return activity.homeText;
	}
	
	public static TextView getCorpText(MyAddressActivity activity) {
		return activity.corpText;
	}
	
	public static SharedPreferences getPrefs(MyAddressActivity activity) {
		return activity.sp;
	}
	
	public static Context getContext(MyAddressActivity activity) {
		return activity.context;
	}
}
