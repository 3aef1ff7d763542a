package server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Backend stand-in: accounts (SMS code, register, login, password reset and change).
 */
class Accounts {

	static void register(Backend backend) {
		backend.route("/usermgr/dynamicPwsGen.c", (b, req) -> {
			String mobileNo = Backend.str(req, "mobileNo");
			if (mobileNo == null || mobileNo.length() != 11)
				return Backend.answer(10002, "手机号不正确");
			b.sendSms(mobileNo);
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/register.c", (b, req) -> {
			String mobileNo = Backend.str(req, "mobileNo");
			if (b.users.containsKey(mobileNo))
				return Backend.answer(10003, "用户已注册");
			if (!codeMatches(b, mobileNo, Backend.str(req, "code")))
				return Backend.answer(10002, "验证码错误");
			Backend.User user = new Backend.User();
			user.mobileNo = mobileNo;
			user.password = Backend.str(req, "password");
			user.invitationCode = mobileNo.substring(7) + Integer.toString(b.random.nextInt(900) + 100);
			b.users.put(mobileNo, user);
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/login.c", (b, req) -> {
			Backend.User user = b.users.get(Backend.str(req, "mobileNo"));
			if (user == null)
				return Backend.answer(10002, "用户未注册");
			if (!user.password.equals(Backend.str(req, "password")))
				return Backend.answer(10002, "密码错误");
			user.authToken = UUID.randomUUID().toString();
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("authToken", user.authToken);
			return json;
		});
		backend.route("/usermgr/resetPwd.c", (b, req) -> {
			String mobileNo = Backend.str(req, "mobileNo");
			Backend.User user = b.users.get(mobileNo);
			if (user == null)
				return Backend.answer(10002, "用户未注册");
			if (!codeMatches(b, mobileNo, Backend.str(req, "code")))
				return Backend.answer(10002, "验证码错误");
			user.password = Backend.str(req, "password");
			user.authToken = null;
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/updatePwd.c", (b, req) -> {
			Backend.User user = b.users.get(Backend.str(req, "mobileNo"));
			if (user == null || !user.password.equals(Backend.str(req, "password")))
				return Backend.answer(10002, "原密码错误");
			user.password = Backend.str(req, "changepassword");
			return Backend.answer(10000, null);
		});
	}

	/** A code is good once: the last one sent to the number. */
	private static boolean codeMatches(Backend b, String mobileNo, String code) {
		if (code == null || !code.equals(b.smsCodes.get(mobileNo)))
			return false;
		b.smsCodes.remove(mobileNo);
		return true;
	}
}
