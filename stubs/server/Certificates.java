package server;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Backend stand-in: the driving licence and the identity card a user uploads. The backend checks
 * them and from then on reports the document as verified (the user's auth state 1).
 */
class Certificates {
	private static final int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String ID_CHECKS = "10X98765432";

	static void register(Backend backend) {
		backend.route("/usermgr/updateDriverAuthInfo.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			String number = Backend.str(req, "driverNumber");
			if (number == null || number.length() != 18)
				return Backend.answer(10002, "驾照号码不正确");
			if (!image(req, "image") || !image(req, "image_back"))
				return Backend.answer(10002, "驾照照片不完整");
			if (!req.has("expireTime") || req.get("expireTime").getAsLong() <= System.currentTimeMillis())
				return Backend.answer(10002, "驾照已过期");
			user.driverLicAuthState = 1;
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/updateIdAuthInfo.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			String name = Backend.str(req, "id_name");
			if (name == null || name.trim().isEmpty())
				return Backend.answer(10002, "姓名不能为空");
			if (!idNumber(Backend.str(req, "id_no")))
				return Backend.answer(10002, "身份证号码不正确");
			if (!image(req, "id_card") || !image(req, "id_card_back"))
				return Backend.answer(10002, "身份证照片不完整");
			user.id5AuthState = 1;
			return Backend.answer(10000, null);
		});
	}

	/** A JPEG, Base64-coded (the app's coder breaks lines). */
	private static boolean image(JsonObject req, String key) {
		String value = Backend.str(req, key);
		if (value == null || value.isEmpty())
			return false;
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(value);
			return bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	/** 18 characters, the last the check character of the first 17 digits. */
	static boolean idNumber(String number) {
		if (number == null || !number.matches("\\d{17}[\\dXx]"))
			return false;
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
		return Character.toUpperCase(number.charAt(17)) == ID_CHECKS.charAt(sum % 11);
	}
}
