package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Backend stand-in: the profile a member edits (avatar, name and gender, common destinations),
 * the face and voiceprint state it reports, and the member's messages.
 */
class Profile {

	static void register(Backend backend) {
		backend.route("/usermgr/updateIma.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			byte[] image = image(Backend.str(req, "image"));
			if (image == null)
				return Backend.answer(10002, "图片不正确");
			user.headImage = image;
			return Backend.answer(10000, null);
		});
		backend.route("/usermgr/updateInfo.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			String username = Backend.str(req, "username");
			if (username == null || username.trim().isEmpty())
				return Backend.answer(10002, "姓名不能为空");
			user.username = username.trim();
			user.gender = Backend.str(req, "gender");
			JsonObject json = Backend.answer(10000, null);
			json.addProperty("username", user.username);
			json.addProperty("gender", user.gender);
			return json;
		});
		backend.route("/usermgr/updateCommonDestination.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			JsonObject home = place(req.get("home")), corp = place(req.get("corp"));
			if (home == null || corp == null)
				return Backend.answer(10002, "地址不正确");
			user.home = home;
			user.corp = corp;
			return Backend.answer(10000, null);
		});
		backend.route("/toObtain/message.c", (b, req) -> {
			Backend.User user = b.signedIn(req);
			if (user == null)
				return Backend.answer(10002, "请先登录");
			JsonArray messages = new JsonArray();
			for (int i = user.messages.size() - 1; i >= 0; i--)
				messages.add(user.messages.get(i));
			JsonObject json = Backend.answer(10000, null);
			json.add("messages", messages);
			return json;
		});
	}

	/** A PNG or JPEG, Base64-coded (the app's coder breaks lines); null for anything else. */
	private static byte[] image(String value) {
		if (value == null || value.isEmpty())
			return null;
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(value);
			boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
			boolean jpeg = bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
			return png || jpeg ? bytes : null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** {latitude, longitude, name} from the place sent, or null when it lacks one of them. */
	private static JsonObject place(JsonElement sent) {
		if (sent == null || !sent.isJsonObject())
			return null;
		JsonObject from = sent.getAsJsonObject();
		String name = Backend.str(from, "name");
		if (name == null || name.isEmpty() || !from.has("latitude") || !from.has("longitude"))
			return null;
		JsonObject place = new JsonObject();
		place.addProperty("latitude", from.get("latitude").getAsDouble());
		place.addProperty("longitude", from.get("longitude").getAsDouble());
		place.addProperty("name", name);
		return place;
	}
}
