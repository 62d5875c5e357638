/*
 * "My account" endpoints of the stand-in backend (StandInServer): version check and APK download,
 * password change, feedback, profile update and avatar, sign-in calendar, points rules, favourites,
 * my comments, messages and to-dos (the organisation tree is Affairs's and Life's).
 * Records are data.json's "appVersions", "feedback", "usersign", "pointRules", "favorites",
 * "comments" (deleted through Comments), "notices", "noticeReads" and "todos"; users are Account's
 * "users".
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Mine {
    private static final String BAD_SIGN = "签名错误";
    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private Mine() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        //settings: the newest version and its APK (a zip of the size the record gives)
        s.on("GET", "ver", r -> {
            JsonObject android = db.findBy("appVersions", "os", "Android").deepCopy();
            android.addProperty("link", s.baseUrl() + "apk/" + android.get("file").getAsString());
            JsonObject data = new JsonObject();
            data.add("Android", android);
            return ok(data);
        });
        s.on("GET", "apk/{name}", r -> {
            JsonObject version = db.findBy("appVersions", "file", r.get("name"));
            return version == null ? null : new StandInServer.Raw("application/vnd.android.package-archive",
                    apk(version.get("bytes").getAsInt(), version.get("version").getAsString()));
        });
        s.on("POST", "user/changePwd", r -> {
            String username = r.get("username");
            if (!r.signed("user/changePwd", username)) return fail(BAD_SIGN);
            JsonObject user = db.findBy("users", "username", username);
            String old = s.decrypt(r.get("oldPwd"));
            String password = s.decrypt(r.get("newPwd"));
            if (user == null || !user.get("password").getAsString().equals(old)) return fail("旧密码错误");
            if (password == null) return fail("密码无效");
            user.addProperty("password", password);
            return ok(null);
        });
        s.on("POST", "feedback/advice", r -> {
            if (!r.signed("feedback/advice", "1")) return fail(BAD_SIGN);
            if (r.get("text") == null || r.get("text").trim().isEmpty()) return fail("反馈内容不能为空");
            Map<String, String> fields = r.fields();
            fields.put("created", String.valueOf(System.currentTimeMillis()));
            db.add("feedback", fields);
            return ok(null);
        });

        //profile
        s.on("POST", "user/update", r -> {
            JsonObject user = r.user();
            if (!r.signed("user/update", r.get("userId"))) return fail(BAD_SIGN);
            for (String name : Arrays.asList("gender", "companyPost", "partyPost", "mobile")) {
                if (r.get(name) != null) user.addProperty(name, r.get(name));
            }
            for (String name : Arrays.asList("birthDate", "joinPartyDate")) {
                if (r.get(name) != null) user.addProperty(name, Long.parseLong(r.get(name)));
            }
            return ok(null);
        });

        //the avatar: the uploaded file is kept (its path in the user's avatarFile) and served at user/avatar/{id}
        s.on("POST", "user/avatar", r -> {
            JsonObject user = r.user();
            if (!r.signed("user/avatar", r.get("userId"))) return fail(BAD_SIGN);
            if (r.get("file") == null) return fail("请选择图片");
            user.addProperty("avatarFile", r.get("file"));
            user.addProperty("avatar", s.baseUrl() + "user/avatar/" + user.get("id").getAsString());
            JsonObject data = new JsonObject();
            data.add("avatar", user.get("avatar"));
            return ok(data);
        });
        s.on("GET", "user/avatar/{userId}", r -> {
            JsonObject user = db.find("users", r.get("userId"));
            if (user == null || !user.has("avatarFile")) return null;
            return new StandInServer.Raw("image/*", Files.readAllBytes(Paths.get(user.get("avatarFile").getAsString())));
        });

        //sign-in calendar: this month's sign-in days and the run of days up to today
        s.on("GET", "usersign/daysign", r -> {
            LocalDate today = LocalDate.now();
            List<Integer> days = new ArrayList<>();
            for (JsonObject sign : db.list("usersign")) {
                if (sign.get("userId").getAsString().equals(r.get("userId"))) days.add(sign.get("day").getAsInt());
            }
            int run = 0;
            while (days.contains(Integer.parseInt(today.minusDays(run).format(DAY)))) run++;
            JsonArray records = new JsonArray();
            for (int day : days) {
                if (day / 100 == today.getYear() * 100 + today.getMonthValue()) {
                    JsonObject record = new JsonObject();
                    record.addProperty("day", day);
                    records.add(record);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("signCount", run);
            data.add("records", records);
            return ok(data);
        });

        //points rules with the day's progress of the user signed in last (the request names no user),
        //from the day's points records, and the most the day can bring
        s.on("GET", "point/rule/intro", r -> {
            JsonObject user = s.lastUser();
            int total = 0;
            JsonArray rules = new JsonArray();
            for (JsonObject rule : db.list("pointRules")) {
                total += rule.get("pointValue").getAsInt() * rule.get("cycleMaxTimes").getAsInt();
                JsonObject view = rule.deepCopy();
                view.addProperty("gotPoint", user == null ? 0
                        : Points.today(Points.earned(db, user.get("id").getAsString(), rule.get("id").getAsString())));
                rules.add(view);
            }
            JsonObject answer = ok(rules);
            answer.addProperty("totalPoint", total);
            return answer;
        });

        //favourites: the user's, newest first, each with its article
        s.on("POST", "favorite/my/list/_{page}", r -> {
            String userId = r.user().get("id").getAsString();
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject fav : db.page(newestFirst(ofUser(db.list("favorites"), userId), "created"), r, "page", null)) {
                JsonObject view = fav.deepCopy();
                view.add("info", db.find("infos", fav.get("infoId").getAsString()));
                page.add(view);
            }
            return ok(page);
        });
        s.on("POST", "favorite/my/delete", r -> deleteOwn(db, r, "favorites", "favorite/my/delete"));

        //my comments, newest first, each with what it was written on (null once that is gone)
        s.on("POST", "comment/my/list/_{page}", r -> {
            String userId = r.user().get("id").getAsString();
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject comment : db.page(newestFirst(ofUser(db.list("comments"), userId), "creationDate"), r, "page", null)) {
                JsonObject view = comment.deepCopy();
                String[] source = SOURCES.get(comment.get("type").getAsString().toLowerCase());
                //the online school is one: its comments name no school
                List<JsonObject> schools = db.list("onlineSchool");
                if (source == SOURCES.get("partyschool")) view.add(source[1], schools.isEmpty() ? null : schools.get(0));
                else if (source != null) view.add(source[1], db.find(source[0], comment.get("fid").getAsString()));
                page.add(view);
            }
            return ok(page);
        });

        //messages: one entry per notice the user has, with the user's read state; reading marks it
        s.on("GET", "notice/list/_{page}", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject notice : newestFirst(db.list("notices"), "sendDate")) {
                JsonArray details = new JsonArray();
                for (JsonObject read : db.list("noticeReads")) {
                    if (read.get("noticeId").getAsString().equals(notice.get("id").getAsString())
                            && read.get("userId").getAsString().equals(r.get("userId"))) {
                        details.add(read);
                    }
                }
                if (details.size() == 0) continue;
                JsonObject view = notice.deepCopy();
                view.add("details", details);
                mine.add(view);
            }
            return ok(db.page(mine, r, "page", null));
        });
        s.on("POST", "notice/user/read", r -> {
            String userId = r.user().get("id").getAsString();
            if (!r.signed("notice/user/read", r.get("userId"))) return fail(BAD_SIGN);
            for (String id : r.get("ids").split(",")) {
                JsonObject read = db.find("noticeReads", id);
                if (read != null && read.get("userId").getAsString().equals(userId)) read.addProperty("readStatus", 1);
            }
            return ok(null);
        });

        //to-dos: each guide is a page of this server
        s.on("GET", "meeting/todo/list", r -> {
            List<JsonObject> todos = new ArrayList<>();
            for (JsonObject todo : db.list("todos")) {
                JsonObject view = todo.deepCopy();
                view.addProperty("guide", s.baseUrl() + todo.get("guide").getAsString());
                todos.add(view);
            }
            return ok(todos);
        });
    }

    //comment type (lower case) -> [collection of its source, MyComment field]
    private static final Map<String, String[]> SOURCES = new HashMap<>();

    static {
        SOURCES.put("info", new String[]{"infos", "info"});
        SOURCES.put("event", new String[]{"events", "event"});
        SOURCES.put("partyschool", new String[]{"onlineSchool", "partySchool"});
        SOURCES.put("circle", new String[]{"circles", "circle"});
    }

    /** Records today's sign-in of the user (once a day): the calendar counts these. */
    static void signToday(Store db, JsonObject user) {
        String day = LocalDate.now().format(DAY);
        String userId = user.get("id").getAsString();
        for (JsonObject sign : db.list("usersign")) {
            if (sign.get("userId").getAsString().equals(userId) && sign.get("day").getAsString().equals(day)) return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", userId);
        fields.put("day", day);
        db.add("usersign", fields);
    }

    private static List<JsonObject> ofUser(List<JsonObject> records, String userId) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject rec : records) {
            if (rec.get("userId").getAsString().equals(userId)) own.add(rec);
        }
        return own;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records, String dateField) {
        records.sort(Comparator.comparingLong((JsonObject rec) -> rec.get(dateField).getAsLong()).reversed());
        return records;
    }

    //deletes the signed-in user's records among ids; others' records stay
    private static JsonObject deleteOwn(Store db, StandInServer.Request r, String collection, String signKey) throws Exception {
        String userId = r.user().get("id").getAsString();
        if (!r.signed(signKey, r.get("userId"))) return fail(BAD_SIGN);
        int deleted = 0;
        for (String id : r.get("ids").split(",")) {
            JsonObject rec = db.find(collection, id);
            if (rec != null && rec.get("userId").getAsString().equals(userId) && db.delete(collection, id)) deleted++;
        }
        return deleted > 0 ? ok(null) : fail("删除失败");
    }

    //an APK-shaped file: a zip holding the version and filler up to the given size
    private static byte[] apk(int size, String version) throws IOException {
        byte[] filler = new byte[size];
        CRC32 crc = new CRC32();
        crc.update(filler);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(version.getBytes("UTF-8"));
            ZipEntry entry = new ZipEntry("assets/filler.bin");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(size);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(filler);
        }
        return out.toByteArray();
    }
}
