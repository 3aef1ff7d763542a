package server;

import com.google.gson.JsonObject;

/**
 * Backend stand-in: what the start screen and the side menu ask about a member (is the number
 * registered, the avatar, the checks passed, the invitation code).
 */
class Status {

	static void register(Backend backend) {
		backend.route("/usermgr/checkUserMobileNo.c", (b, req) -> {
			String mobileNo = Backend.str(req, "mobileNo");
			if (mobileNo == null || mobileNo.length() != 11)
				return Backend.answer(10002, "手机号不正确");
			return b.users.containsKey(mobileNo) ? Backend.answer(10003, "用户已注册") : Backend.answer(10000, null);
		});
		backend.route("/userImage/getIma.c", (b, req) -> {
			Backend.User user = b.users.get(Backend.str(req, "mobileNo"));
			return user == null || user.headImage == null ? null : new Backend.Page("image/png", user.headImage);
		});
		backend.route("/usermgr/checkUserState.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("id5AuthState", user.id5AuthState);
			json.addProperty("driverLicAuthState", user.driverLicAuthState);
			return json;
		});
		backend.route("/usermgr/getInvitationCode.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("invitationCode", user.invitationCode);
			return json;
		});
	}
}
