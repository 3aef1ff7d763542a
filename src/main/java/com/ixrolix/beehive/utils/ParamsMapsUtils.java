/*
 * Builds the key/value parameter maps sent with each server request, with one static builder per
 * call. The account calls (sending a code, login, registration, mobile check, password reset and
 * password change) start from an empty HashMap. Every later builder starts from the map returned
 * by the inherited getParamsMap(context) and adds its own keys on top. Values keep their Java
 * types, so a map can hold String, Integer, Long, arrays, lists or domain objects, depending on
 * the call.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;

import com.ixrolix.beehive.ui.domain.Corp;
import com.ixrolix.beehive.ui.domain.Home;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamsMapsUtils extends BaseParamsMapUtil {

	// 获取动态验证码
	public static Map<String, Object> getDynamicPwsGen(Context context, String mobileNo) {

		// Starts from an empty map, so this request carries only the mobile number and none of the
		// entries getParamsMap would add.
		Map<String, Object> ParamsMap = new HashMap<String, Object>();
		ParamsMap.put("mobileNo", mobileNo);

		return ParamsMap;

	};

	// 登录
	public static Map<String, Object> getLogin(Context context, String mobileNo, String password) {

		// The password is put as given; no hashing or trimming happens here.
		Map<String, Object> ParamsMap = new HashMap<String, Object>();
		ParamsMap.put("mobileNo", mobileNo);
		ParamsMap.put("password", password);
		return ParamsMap;

	};

	// 注册
	public static Map<String, Object> getRegist(Context context, String mobileNo, String code, String password,
			String invitationCode) {

		// All four values go in as given, including a null invitationCode, since HashMap accepts
		// null values.
		Map<String, Object> ParamsMap = new HashMap<String, Object>();
		ParamsMap.put("mobileNo", mobileNo);
		ParamsMap.put("code", code);
		ParamsMap.put("password", password);
		ParamsMap.put("invitationCode", invitationCode);
		return ParamsMap;

	};

	// 验证手机号
	public static Map<String, Object> getCheckUserMobileNo(Context context, String mobileNo) {

		Map<String, Object> ParamsMap = new HashMap<String, Object>();
		ParamsMap.put("mobileNo", mobileNo);
		return ParamsMap;

	};

	// 重置密码
	public static Map<String, Object> getResetPassword(Context context, String code, String mobileNo, String password) {

		// Same keys as registration minus invitationCode, and again built from an empty map rather
		// than from getParamsMap.
		Map<String, Object> ParamsMap = new HashMap<String, Object>();
		ParamsMap.put("code", code);
		ParamsMap.put("mobileNo", mobileNo);
		ParamsMap.put("password", password);

		return ParamsMap;

	};

	// 修改密码
	public static Map<String, Object> updatePassword(Context context, String mobileNo, String password,
			String changePassword) {

		Map<String, Object> ParamsMap = new HashMap<String, Object>();
		ParamsMap.put("mobileNo", mobileNo);
		ParamsMap.put("password", password);
		// The new password is sent under the all-lowercase key changepassword, while the current
		// one goes under password.
		ParamsMap.put("changepassword", changePassword);

		return ParamsMap;

	};

	// 上传头像
	public static Map<String, Object> getUserHeadImage(Context context, String image) {

		// From here on, each builder starts with getParamsMap(context) and layers its own keys;
		// put replaces any entry of the same name already in that map.
		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("image", image);

		return ParamsMap;
	}

	// 附近车辆列表(分页)
	public static Map<String, Object> getNearCarList(Context context, String userLatitude, String userLongitude,
			int scope, int skip, int limit) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("userLatitude", userLatitude);
		ParamsMap.put("userLongitude", userLongitude);
		// scope is converted to text, so 5 becomes the String "5", whereas skip and limit below
		// stay boxed Integer values.
		ParamsMap.put("scope", scope + "");
		ParamsMap.put("skip", skip);
		ParamsMap.put("limit", limit);

		return ParamsMap;
	}

	// 修改用户名和性别
	public static Map<String, Object> updateUserInfo(Context context, String username, String gender) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("username", username);// 用户名
		ParamsMap.put("gender", gender);// 性别

		return ParamsMap;
	}

	// 获取用户信息
	public static Map<String, Object> getUserInfo(Context context) {

		// No keys are added, so the request sends exactly what getParamsMap returns; the other
		// no-argument builders below follow the same pattern.
		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 用户优惠券
	public static Map<String, Object> getCoupon(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 用户积分查询
	public static Map<String, Object> getIntegral(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 押金充值
	public static Map<String, Object> getDepositRecharge(Context context, String balance) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("balance", balance);

		return ParamsMap;
	}

	// 送码
	public static Map<String, Object> sentCouponcode(Context context, String code) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("code", code);

		return ParamsMap;
	}

	// 个人中心常用地址
	public static Map<String, Object> getMyAddress(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 修改常用地址
	public static Map<String, Object> updateMyAddress(Context context, Home home, Corp corp) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		// The Home and Corp objects are stored whole as values rather than flattened into separate
		// keys.
		ParamsMap.put("home", home);
		ParamsMap.put("corp", corp);

		return ParamsMap;
	}

	// 个人中心历史行程
	public static Map<String, Object> getRoute(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 个人中心历史订单
	public static Map<String, Object> getHistoryOrders(Context context, long startId) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		// startId is boxed to a Long, not converted to text.
		ParamsMap.put("startId", startId);
		return ParamsMap;
	}

	// 个人中心信息
	public static Map<String, Object> getMessageCenter(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 用户绑定
	public static Map<String, Object> binding(Context context, String cardname, String idcard, String bankcardnum,
			String mobilephone, String cvv2, String expiredate) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("cardname", cardname);
		ParamsMap.put("idcard", idcard);
		ParamsMap.put("bankcardnum", bankcardnum);
		ParamsMap.put("mobilephone", mobilephone);
		ParamsMap.put("cvv2", cvv2);
		ParamsMap.put("expiredate", expiredate);

		return ParamsMap;
	}

	// 人脸注册
	public static Map<String, Object> getFaceRegist(Context context, String face_info) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("face_info", face_info);

		return ParamsMap;
	}

	// 声音注册
	public static Map<String, Object> getVoiceRegist(Context context, String voice_info) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("voice_info", voice_info);

		return ParamsMap;
	}

	// 个人中心人脸声音
	public static Map<String, Object> getFaceVoiceState(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// 个人中心车开关闭状态
	public static Map<String, Object> getBookCarsState(Context context) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		return ParamsMap;
	}

	// xykpay
	public static Map<String, Object> xykpayOrder(Context context, String amount, String bandid) {

		Map<String, Object> ParamsMap = getParamsMap(context);

		ParamsMap.put("amount", amount);
		ParamsMap.put("bandid", bandid);

		return ParamsMap;
	}

	// 获取附近车辆列表(请车柱)
	public static Map<String, Object> getNearByAvailableCars(Context context, String userLatitude, String userLongitude,
			String scope) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("userLatitude", userLatitude);
		ParamsMap.put("userLongitude", userLongitude);
		// Unlike getNearCarList and getNearByPowerBars, scope arrives here as a String and is
		// stored unchanged.
		ParamsMap.put("scope", scope);
		return ParamsMap;

	}

	// 获取附近充电站列表
	public static Map<String, Object> getNearByPowerBars(Context context, String userLatitude, String userLongitude,
			int scope) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("userLatitude", userLatitude);
		ParamsMap.put("userLongitude", userLongitude);
		// Here scope is stored as a boxed Integer, not as text.
		ParamsMap.put("scope", scope);

		return ParamsMap;

	}

	// 请车柱
	public static Map<String, Object> sendCarId(Context context, String carId) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("carId", carId);

		return ParamsMap;
	}

	// 租车
	public static Map<String, Object> getRentCars(Context context, String carId) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("carId", carId);

		return ParamsMap;
	}

	// 用户.紧急中断我的订单
	public static Map<String, Object> terminateMyOrder(Context context, String carId) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("carId", carId);

		return ParamsMap;
	}

	// 支付订单(带支付类型)
	public static Map<String, Object> payOrder(Context context, String orderId, int type, List<String> coupons,
			String zhifubao) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("orderId", orderId);
		// This overload adds an Integer type key and a List of coupons; the other overload sends
		// an int array and no type key.
		ParamsMap.put("type", type);
		ParamsMap.put("coupons", coupons);
		ParamsMap.put("zhifubao", zhifubao);
		return ParamsMap;
	}

	// 支付订单
	public static Map<String, Object> payOrder(Context context, String orderId, int[] coupons, String zhifubao) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("orderId", orderId);
		// The int array is stored as the array object itself.
		ParamsMap.put("coupons", coupons);
		ParamsMap.put("zhifubao", zhifubao);
		return ParamsMap;
	}

	// 按订单号传参
	public static Map<String, Object> getOrderId(Context context, String orderId) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("orderId", orderId);
		return ParamsMap;

	}

	// 上传身份证
	public static Map<String, Object> upIdCard(Context context, String id_name, String id_no, String id_card,
			String id_card_back) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("id_name", id_name);
		ParamsMap.put("id_no", id_no);
		ParamsMap.put("id_card", id_card);
		ParamsMap.put("id_card_back", id_card_back);

		return ParamsMap;
	}

	// 上传驾驶证
	public static Map<String, Object> uploadCar(Context context, String image, String image_back, String driverNumber,
			long expireTime) {

		Map<String, Object> ParamsMap = getParamsMap(context);
		ParamsMap.put("image", image); // 图片
		ParamsMap.put("image_back", image_back); // 图片背面
		ParamsMap.put("driverNumber", driverNumber);// 驾驶证号
		// expireTime is stored as a boxed Long.
		ParamsMap.put("expireTime", expireTime);// 驾驶证过期时间

		return ParamsMap;
	}

}
