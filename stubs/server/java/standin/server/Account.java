/*
 * Account endpoints of the stand-in backend (StandInServer) for the app's login, oauth, SMS code,
 * sign-up, password reset, role switch and push binding: ApiService user/*, notice/user/bind and
 * SmsService sms/send. Users are data.json's "users"; their password, openIds and push fields are the
 * stand-in's own and never leave it.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class Account {
    private static final String BAD_SIGN = "签名错误";
    private static final String WRONG_PASSWORD = "用户名或密码错误";

    private Account() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        SecureRandom random = new SecureRandom();

        s.on("POST", "user/login", r -> {
            if (!r.signed("user/login", r.get("username"))) return fail(BAD_SIGN);
            JsonObject user = db.findBy("users", "username", r.get("username"));
            String password = s.decrypt(r.get("password"));
            if (user == null || !user.get("password").getAsString().equals(password)) return fail(WRONG_PASSWORD);
            JsonObject answer = signIn(s, user);
            //the launcher's once-a-day sign-in (auto 1) earns the daily login rule's points, which it shows
            if (r.getInt("auto", 0) == 1) answer.addProperty("point", Points.award(db, user.get("id").getAsString(), "1", null));
            return answer;
        });
        s.on("POST", "user/oauth", r -> {
            if (!r.signed("user/oauth", r.get("openId"))) return fail(BAD_SIGN);
            for (JsonObject user : db.list("users")) {
                JsonElement openId = user.has("openIds") ? user.getAsJsonObject("openIds").get(r.get("way")) : null;
                if (openId != null && openId.getAsString().equals(r.get("openId"))) return signIn(s, user);
            }
            return fail("该账号未绑定");
        });
        s.on("POST", "sms/send", r -> {
            String mobile = r.get("mobile");
            if (!r.signed("sms/send " + r.get("type"), mobile)) return fail(BAD_SIGN);
            boolean registered = db.findBy("users", "mobile", mobile) != null;
            if ("1".equals(r.get("type")) && registered) return fail("该手机号已注册");
            if ("2".equals(r.get("type")) && !registered) return fail("该手机号未注册");
            //the app compares what the user types with vcode and sends no code back
            JsonObject code = result(1, "验证码已发送");
            // No text message is sent from here. The code is only drawn from the SecureRandom and
            // returned in the answer, zero-padded to six digits, so a draw of 4821 is sent back as
            // "004821".
            code.addProperty("vcode", String.format("%06d", random.nextInt(1000000)));
            return code;
        });
        s.on("POST", "user/signup", r -> {
            String mobile = r.get("mobile");
            if (!r.signed("user/signup", mobile)) return fail(BAD_SIGN);
            String password = s.decrypt(r.get("password"));
            if (password == null) return fail("密码无效");
            if (db.findBy("users", "mobile", mobile) != null) return fail("该手机号已注册");
            Map<String, String> fields = new HashMap<>();
            fields.put("username", mobile);
            fields.put("mobile", mobile);
            fields.put("password", password);
            return ok(view(db.add("users", fields)));
        });
        s.on("POST", "user/resetPwd", r -> {
            String mobile = r.get("mobile");
            if (!r.signed("user/resetPwd", mobile)) return fail(BAD_SIGN);
            String password = s.decrypt(r.get("password"));
            if (password == null) return fail("密码无效");
            JsonObject user = db.findBy("users", "mobile", mobile);
            if (user == null) return fail("该手机号未注册");
            user.addProperty("password", password);
            return ok(null);
        });
        s.on("POST", "user/role/switch", r -> {
            JsonObject user = r.user();
            if (!r.signed("user/role/switch", r.get("userId"))) return fail(BAD_SIGN);
            JsonArray roles = user.has("roles") ? user.getAsJsonArray("roles") : new JsonArray();
            for (JsonElement role : roles) {
                if (role.getAsJsonObject().get("id").getAsString().equals(r.get("roleId"))) {
                    user.add("role", role.deepCopy());
                    return ok(role);
                }
            }
            return fail("没有该身份");
        });
        s.on("POST", "notice/user/bind", r -> {
            JsonObject user = r.user();
            JsonObject push = new JsonObject();
            for (Map.Entry<String, String> field : r.fields().entrySet()) push.addProperty(field.getKey(), field.getValue());
            user.add("push", push);
            return ok(null);
        });
    }

    //UserResult: a fresh token live for 7 days and the user
    private static JsonObject signIn(StandInServer s, JsonObject user) {
        long expires = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7);
        Mine.signToday(s.store, user);
        JsonObject answer = result(1, "登录成功");
        answer.addProperty("token", s.newToken(user.get("id").getAsString(), expires));
        answer.addProperty("expires", expires);
        answer.add("data", view(user));
        return answer;
    }

    //the user as the app's bean reads it
    static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("openIds");
        view.remove("push");
        view.remove("avatarFile");
        return view;
    }
}
