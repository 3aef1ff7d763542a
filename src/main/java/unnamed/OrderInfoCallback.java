/*
 * Fills the pay-order screen from an order-detail response and then routes by order state. On
 * result 10000 it stores the order id, formatted fee, duration and mileage on the activity and
 * writes them into the summary views. If a fee-details JSON string is present, it parses it with
 * Gson to fill five breakdown layouts and the rate labels. Other result codes change nothing.
 * processData is the entry point and expects a CarDetailInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.CarDetailInfo;
import com.ixrolix.beehive.ui.domain.FeeDetails;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;

public class OrderInfoCallback implements DataCallBack {
	final PayOrderActivity payActivity;

	public OrderInfoCallback(PayOrderActivity payOrderActivity) {
		payActivity = payOrderActivity;
	}

	/**
	 * A null result code throws, and any code other than 10000 leaves the screen untouched.
	 */
	public void updateOrderInfo(CarDetailInfo orderinfo) {
		// Handle order list info query.
		if (orderinfo.getResult().equals("10000")) {
			Log.e("订单信息：", orderinfo.toString());
			payActivity.orderIdStatus = orderinfo.getOrderId();
			// The fee is formatted to two decimals, so 25 becomes 25.00, and the same string feeds
			// the total, payable and estimate views.
			payActivity.priceStatus = String.valueOf(new DecimalFormat("#0.00")
					.format(orderinfo.getFee()));
			// The duration is the stop timestamp minus the start timestamp, and it is formatted
			// later by FCMWUtils.changeToDate.
			payActivity.orderTime = orderinfo.getStopTime()
					- orderinfo.getStartTime();
			payActivity.orderDistance = String.valueOf(new DecimalFormat(
					"#0.00").format(orderinfo.getMile()));
			// 总计
			PayOrderActivity.getTotalPriceView(payActivity).setText(
					"¥ " + payActivity.priceStatus);
			// 优惠券
			PayOrderActivity.getDiscountView(payActivity).setText("-¥ 0.00");
			// 应付款
			PayOrderActivity.getPayAmountView(payActivity).setText(
					payActivity.priceStatus);
			// 费用评估
			PayOrderActivity.getDistanceView(payActivity).setText(
					payActivity.priceStatus + " 元");

			// The order-status view shows the mileage, so 12.3 becomes 12.30 公里.
			PayOrderActivity.getOrderStatusView(payActivity).setText(
					payActivity.orderDistance + " 公里");

			// Breakdown rows and rate labels are filled only when fee details are non-empty;
			// otherwise their earlier text stays.
			if (!TextUtils.isEmpty(orderinfo.getFeeDetails())) {

				String json = orderinfo.getFeeDetails();
				// The fee details arrive as a JSON string inside the response and are parsed into
				// FeeDetails here.
				FeeDetails details = new Gson().fromJson(json, FeeDetails.class);
				payActivity.initOrderDetils(details.getExtendFee(),
						(LinearLayout) payActivity.findViewById(R.id.fujia_ll));// 附加费用详情
				payActivity.initOrderDetils(details.getNightFee(),
						(LinearLayout) payActivity.findViewById(R.id.yesu_ll));// 夜租费用详情
				payActivity.initOrderDetils(details.getTimeFee(),
						(LinearLayout) payActivity.findViewById(R.id.shijian_ll));// 时间费用详情
				payActivity.initOrderDetils(details.getMileageFee(),
						(LinearLayout) payActivity.findViewById(R.id.juli_ll));// 距离费用详情
				payActivity.initOrderDetils(details.getDayFee(),
						(LinearLayout) payActivity.findViewById(R.id.daysu_ll));// 日租费用详情
				PayOrderActivity.getAlipayView(payActivity).setText(
						"距离费用(" + details.getMileagePrice() + "元/公里)");
				PayOrderActivity.getCreditView(payActivity).setText(
						"时间费用(" + details.getTimePrice() + "元/分钟)");
				// The daily label shows the daily price minus the daily rate, so 200 and 20 give
				// 180元/天.
				PayOrderActivity.getWxView(payActivity).setText(
						"日租(" + (details.getDailyPrice() - details.getDailyRate())
								+ "元/天)");
				PayOrderActivity.getVoucherView(payActivity).setText(
						"夜租(" + details.getNightPrice() + "元/夜)");
				PayOrderActivity.getWalletView(payActivity).setText(
						"附加费用(" + details.getHourPrice() + "元/小时)");
			}
			// The duration is written whether or not fee details were present.
			PayOrderActivity.getOrderTimeView(payActivity).setText(
					FCMWUtils.changeToDate(payActivity.orderTime));
			// State 0 returns RESULT_OK with a HomeActivity intent and closes this screen. State 1
			// shows an in-use alert, state 2 does nothing, and state 3 opens PayFinishActivity for
			// a result with request code 123. Any other state does nothing.
			if(orderinfo.getState()==0) { 
				Intent intent1 = new Intent(payActivity,HomeActivity.class);
				payActivity.setResult(Activity.RESULT_OK, intent1);
				payActivity.finish();

			} else if(orderinfo.getState()==1){
				payActivity.dialogAlert("异常状态(租用中)");
			} else if(orderinfo.getState()==2){

			} else if(orderinfo.getState()==3){
				Intent intent = new Intent();
				intent.setClass(payActivity, PayFinishActivity.class);
				payActivity.startActivityForResult(intent, 123);
			}
		}
	}

	@Override
	public void processData(Object object) {
		// Any object that is not a CarDetailInfo throws ClassCastException here.
		updateOrderInfo((CarDetailInfo) object);
	}

}
