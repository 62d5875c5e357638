/*
 * Party-circle endpoints of the stand-in backend (StandInServer) for module/life: the feed
 * (circle/*, likes at info/like), post comments (comment/circle/*), publishing with pictures or a
 * video (the Qiniu upload token and the upload itself, which stores the file), and the branch page
 * (orgad/* header images, org/leadership, org/member, org/statistics); the comment endpoints (Comments)
 * like, recommend and delete them. Records: data.json's "circles" (liked by "likedBy": user ids and
 * "device:" ids), "comments" (type "Circle", fid the post), "orgAds", "orgLeaders", "orgMembers" and "pointLog"
 * (points by kind and day, from which the branch statistics are counted; "daysAgo" dates a seeded
 * entry from today).
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class Life {
    private static final String BAD_SIGN = "签名错误";
    private static final String NO_POST = "动态不存在";
    //the points rules of publishing a post (发布动态) and commenting on one (动态评论)
    private static final String POST_RULE = "6";
    private static final String CIRCLE_COMMENT_RULE = "7";
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    //upload tokens that getCircleToken gave out -> user id
    private static final Map<String, String> UPLOAD_TOKENS = new HashMap<>();

    private Life() {
    }

    static void register(StandInServer s) {
        Store db = s.store;
        long today = startOfDay(System.currentTimeMillis());
        for (JsonObject entry : db.list("pointLog")) {
            if (entry.has("daysAgo")) entry.addProperty("created", today - entry.remove("daysAgo").getAsLong() * DAY + DAY / 2);
        }

        s.on("GET", "circle/list/_{page}", r -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : db.list("circles")) {
                if ("1".equals(r.get("commend")) && post.get("commend").getAsInt() != 1) continue;
                String org = r.get("partyOrgId");
                if (org != null && !org.isEmpty() && !org.equals(orgOf(db, post.get("userId").getAsString()))) continue;
                posts.add(post);
            }
            posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("publishDate").getAsLong()).reversed());
            String liker = liker(r);
            JsonArray page = new JsonArray();
            JsonArray diggIds = new JsonArray();
            for (JsonObject post : db.page(posts, r, "page", null)) {
                page.add(view(db, post, liker));
                if (liked(post, liker)) diggIds.add(post.get("id"));
            }
            JsonObject answer = ok(page);
            answer.add("diggIds", diggIds);
            return answer;
        });
        s.on("GET", "circle/detail/{id}", r -> {
            JsonObject post = db.find("circles", r.get("id"));
            return post == null ? fail(NO_POST) : ok(view(db, post, liker(r)));
        });
        s.on("POST", "circle/user/views/{id}", r -> {
            r.user();
            JsonObject post = db.find("circles", r.get("id"));
            if (post == null) return fail(NO_POST);
            post.addProperty("views", post.get("views").getAsInt() + 1);
            return ok(null);
        });
        //the feed's likes go to the info like endpoints: a visitor by device id, a user by token
        s.on("POST", "info/like/{id}", r -> like(db, r.get("id"), "device:" + r.get("deviceId")));
        s.on("POST", "info/user/like/{id}", r -> like(db, r.get("id"), r.user().get("id").getAsString()));
        s.on("POST", "circle/user/commend/{id}", r -> commend(db, r, 1));
        s.on("POST", "circle/user/uncommend/{id}", r -> commend(db, r, 0));
        s.on("POST", "circle/my/delete", r -> {
            JsonObject user = r.user();
            if (!r.signed("circle/my/delete", r.get("userId"))) return fail(BAD_SIGN);
            String userId = user.get("id").getAsString();
            List<JsonObject> posts = new ArrayList<>();
            for (String id : r.get("ids").split(",")) {
                JsonObject post = db.find("circles", id);
                if (post == null) return fail(NO_POST);
                if (!post.get("userId").getAsString().equals(userId) && !perm(user, 4)) return fail("没有删除权限");
                posts.add(post);
            }
            for (JsonObject post : posts) {
                db.delete("circles", post.get("id").getAsString());
                logPoint(db, post.get("userId").getAsString(), "delCircle", -circlePoint(db));
            }
            return ok(null);
        });

        s.on("GET", "comment/circle/list/{id}_{page}", r -> {
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : db.list("comments")) {
                if ("Circle".equals(str(comment, "type")) && r.get("id").equals(str(comment, "fid"))) comments.add(comment);
            }
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("creationDate").getAsLong()).reversed());
            //comment likes are kept as the comment endpoints keep them: user id or device id in "likes"
            JsonPrimitive asker = new JsonPrimitive(String.valueOf(r.get("userId") != null ? r.get("userId") : r.get("deviceId")));
            JsonArray page = new JsonArray();
            for (JsonObject comment : db.page(comments, r, "page", null)) {
                JsonObject view = comment.deepCopy();
                view.remove("likes");
                view.addProperty("haveDigg", comment.getAsJsonArray("likes").contains(asker) ? 1 : 0);
                view.add("user", user(db, comment.get("userId").getAsString()));
                page.add(view);
            }
            return ok(page);
        });
        s.on("POST", "comment/circle/user/add/{id}", r -> {
            JsonObject user = r.user();
            if (!r.signed("comment/circle/user/add", r.get("id"))) return fail(BAD_SIGN);
            JsonObject post = db.find("circles", r.get("id"));
            if (post == null) return fail(NO_POST);
            String text = r.get("text");
            if (text == null || text.trim().isEmpty()) return fail("评论内容不能为空");
            Map<String, String> fields = new HashMap<>();
            fields.put("type", "Circle");
            fields.put("fid", r.get("id"));
            fields.put("title", post.get("title").getAsString());
            fields.put("text", text);
            fields.put("userId", user.get("id").getAsString());
            JsonObject comment = db.add("comments", fields);
            comment.addProperty("creationDate", System.currentTimeMillis());
            comment.addProperty("status", 1);
            comment.addProperty("diggs", 0);
            comment.add("likes", new JsonArray());
            post.addProperty("comments", post.get("comments").getAsInt() + 1);
            JsonObject answer = ok(comment);
            answer.addProperty("point", Points.award(db, user.get("id").getAsString(), CIRCLE_COMMENT_RULE, comment.get("id").getAsString()));
            return answer;
        });

        //publishing: a Qiniu upload token, the upload (the file is stored), then the post
        s.on("POST", "upload/qiniu/my/token", r -> {
            JsonObject user = r.user();
            if (!r.signed("upload/qiniu/my/token", r.get("userId"))) return fail(BAD_SIGN);
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (UPLOAD_TOKENS) {
                UPLOAD_TOKENS.put(token, user.get("id").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return ok(data);
        });
        //the Qiniu upload host: answers {key, hash} as Qiniu does, 401 for a token it did not give
        s.on("POST", "qiniu/upload", r -> {
            synchronized (UPLOAD_TOKENS) {
                if (!UPLOAD_TOKENS.containsKey(r.get("token"))) throw new StandInServer.Unauthorized();
            }
            Map<String, String> fields = new HashMap<>();
            fields.put("key", r.get("key"));
            fields.put("file", r.get("file"));
            db.add("uploads", fields);
            JsonObject answer = new JsonObject();
            answer.addProperty("key", r.get("key"));
            // Qiniu's own upload service answers a hash from its etag algorithm (SHA-1 over the
            // file's bytes in 4 MB blocks, URL-safe Base64). This stub answers
            // StandInServer.sha256hex of the "file" field instead, so the hash differs from the
            // one Qiniu would give.
            answer.addProperty("hash", StandInServer.sha256hex(r.get("file")));
            return answer;
        });
        s.on("POST", "circle/user/add", r -> {
            JsonObject user = r.user();
            if (!r.signed("circle/user/add", r.get("userId"))) return fail(BAD_SIGN);
            String descr = r.get("descr");
            if (descr == null || descr.trim().isEmpty()) return fail("请填写内容");
            String video = r.get("video") == null ? "" : r.get("video");
            if (!video.isEmpty()) {
                JsonObject upload = db.findBy("uploads", "key", video);
                if (upload == null) return fail("视频未上传");
                video = upload.get("file").getAsString();
            }
            Map<String, String> fields = new HashMap<>();
            fields.put("title", r.get("title") == null ? "" : r.get("title"));
            fields.put("descr", descr);
            fields.put("video", video);
            fields.put("userId", user.get("id").getAsString());
            JsonObject post = db.add("circles", fields);
            JsonArray pics = new JsonArray();
            for (String pic : files(r, "pics")) pics.add(pic);
            post.add("pics", pics);
            post.addProperty("publishDate", System.currentTimeMillis());
            for (String counter : Arrays.asList("diggs", "comments", "views", "commend")) post.addProperty(counter, 0);
            int point = Points.award(db, user.get("id").getAsString(), POST_RULE, post.get("id").getAsString());
            logPoint(db, user.get("id").getAsString(), "addCircle", point);
            JsonObject answer = ok(null);
            answer.addProperty("point", point);
            return answer;
        });

        //the branch page
        s.on("GET", "orgad/list/{partyOrgId}", r -> {
            JsonArray ads = new JsonArray();
            for (JsonObject ad : db.list("orgAds")) {
                if (r.get("partyOrgId").equals(str(ad, "partyOrgId"))) ads.add(ad);
            }
            return ok(ads);
        });
        s.on("POST", "orgad/user/add/{orgAdId}", r -> orgImage(db, r, db.find("orgAds", r.get("orgAdId"))));
        s.on("POST", "orgad/user/add", r -> orgImage(db, r, null));
        s.on("GET", "org/leadership/list/{orgId}", r -> {
            JsonArray leaders = new JsonArray();
            for (JsonObject leader : db.list("orgLeaders")) {
                if (!r.get("orgId").equals(str(leader, "partyOrgId"))) continue;
                JsonObject view = new JsonObject();
                view.addProperty("post", str(leader, "post"));
                view.add("user", member(db, str(leader, "userId")));
                leaders.add(view);
            }
            return ok(leaders);
        });
        s.on("GET", "org/member/list/{partyOrgId}_{page}", r -> {
            List<JsonObject> members = members(db, r.get("partyOrgId"));
            JsonArray page = new JsonArray();
            long monthStart = monthStart();
            for (JsonObject member : db.page(members, r, "page", null)) {
                JsonObject view = member.deepCopy();
                view.remove("partyOrgId");
                view.remove("party");
                int point = 0;
                for (JsonObject entry : db.list("pointLog")) {
                    if (member.get("id").getAsString().equals(str(entry, "userId")) && entry.get("created").getAsLong() >= monthStart) {
                        point += entry.get("point").getAsInt();
                    }
                }
                view.addProperty("point", point);
                page.add(view);
            }
            return ok(page);
        });
        s.on("GET", "org/statistics/{partyOrgId}", r -> statistics(db, r));
    }

    //the week's points by kind, head counts and each day's share of active members (branch and platform)
    private static JsonObject statistics(Store db, StandInServer.Request r) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long from = format.parse(r.get("startDate")).getTime();
        long to = format.parse(r.get("endDate")).getTime() + DAY;
        List<JsonObject> members = members(db, r.get("partyOrgId"));
        Set<String> branch = new HashSet<>();
        int partyMembers = 0;
        for (JsonObject member : members) {
            branch.add(member.get("id").getAsString());
            if (member.has("party") && member.get("party").getAsBoolean()) partyMembers++;
        }
        Set<String> everyone = new HashSet<>();
        for (JsonObject member : db.list("orgMembers")) everyone.add(member.get("id").getAsString());
        Map<String, Long> sums = new HashMap<>();
        long totalPoint = 0;
        Map<Long, Set<String>> branchActive = new HashMap<>();
        Map<Long, Set<String>> platformActive = new HashMap<>();
        for (JsonObject entry : db.list("pointLog")) {
            String userId = str(entry, "userId");
            long created = entry.get("created").getAsLong();
            if (branch.contains(userId)) totalPoint += entry.get("point").getAsInt();
            if (created < from || created >= to) continue;
            long day = startOfDay(created);
            platformActive.computeIfAbsent(day, d -> new HashSet<>()).add(userId);
            if (!branch.contains(userId)) continue;
            branchActive.computeIfAbsent(day, d -> new HashSet<>()).add(userId);
            sums.merge(str(entry, "kind"), entry.get("point").getAsLong(), Long::sum);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPeopleCount", members.size());
        data.addProperty("partyMemberCount", partyMembers);
        data.addProperty("totalPoint", totalPoint);
        data.addProperty("averagePoint", members.isEmpty() ? 0f : (float) totalPoint / members.size());
        for (String kind : Arrays.asList("addCircle", "delCircle", "circleCommend", "study")) {
            data.addProperty(kind, sums.getOrDefault(kind, 0L));
        }
        data.add("branchActiveRatio", ratios(branchActive, branch.size()));
        data.add("platformActiveRatio", ratios(platformActive, everyone.size()));
        return ok(data);
    }

    private static JsonArray ratios(Map<Long, Set<String>> active, int of) {
        JsonArray ratios = new JsonArray();
        List<Long> days = new ArrayList<>(active.keySet());
        days.sort(null);
        for (long day : days) {
            JsonObject ratio = new JsonObject();
            ratio.addProperty("created", day);
            ratio.addProperty("value", of == 0 ? 0f : (float) active.get(day).size() / of);
            ratios.add(ratio);
        }
        return ratios;
    }

    private static JsonObject like(Store db, String id, String liker) {
        JsonObject post = db.find("circles", id);
        if (post == null) return fail(NO_POST);
        if (liked(post, liker)) return fail("已经点赞了");
        if (!post.has("likedBy")) post.add("likedBy", new JsonArray());
        post.getAsJsonArray("likedBy").add(liker);
        post.addProperty("diggs", post.get("diggs").getAsInt() + 1);
        return ok(null);
    }

    private static JsonObject commend(Store db, StandInServer.Request r, int commend) throws GeneralSecurityException {
        JsonObject user = r.user();
        if (!r.signed("circle/user/commend", r.get("id"))) return fail(BAD_SIGN);
        if (!perm(user, 3)) return fail("没有推荐权限");
        JsonObject post = db.find("circles", r.get("id"));
        if (post == null) return fail(NO_POST);
        if (post.get("commend").getAsInt() != commend) {
            post.addProperty("commend", commend);
            logPoint(db, post.get("userId").getAsString(), "circleCommend", commend == 1 ? circlePoint(db) : -circlePoint(db));
        }
        return ok(null);
    }

    //a new header image, or another one in place of the ad's: for the signed-in user's own branch, with the branch right (perm 3)
    private static JsonObject orgImage(Store db, StandInServer.Request r, JsonObject ad) throws GeneralSecurityException {
        JsonObject user = r.user();
        if (!r.signed("orgad/user/add", r.get("userId"))) return fail(BAD_SIGN);
        if (!perm(user, 3)) return fail("没有上传权限");
        List<String> pics = files(r, "pics");
        if (pics.isEmpty()) return fail("请选择图片");
        if (ad == null) {
            Map<String, String> fields = new HashMap<>();
            fields.put("partyOrgId", orgOf(db, user.get("id").getAsString()));
            ad = db.add("orgAds", fields);
        }
        ad.addProperty("pic", pics.get(0));
        return ok(null);
    }

    //the stored paths of a multipart field's files (StandInServer joins several with ",")
    private static List<String> files(StandInServer.Request r, String name) {
        String paths = r.get(name);
        return paths == null || paths.isEmpty() ? new ArrayList<>() : Arrays.asList(paths.split(","));
    }

    private static boolean perm(JsonObject user, int pos) {
        int perms = user.has("role") ? user.getAsJsonObject("role").get("perms").getAsInt() : 0;
        return ((perms >> (pos - 1)) & 1) == 1;
    }

    private static int circlePoint(Store db) {
        return db.settings().get("circlePoint").getAsInt();
    }

    private static void logPoint(Store db, String userId, String kind, int point) {
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", userId);
        fields.put("kind", kind);
        JsonObject entry = db.add("pointLog", fields);
        entry.addProperty("point", point);
        entry.addProperty("created", System.currentTimeMillis());
    }

    //who likes: the signed-in user by id, a visitor by device id
    private static String liker(StandInServer.Request r) {
        String userId = r.get("userId");
        if (userId != null && !userId.isEmpty()) return userId;
        return "device:" + r.get("deviceId");
    }

    private static boolean liked(JsonObject rec, String liker) {
        return rec.has("likedBy") && rec.getAsJsonArray("likedBy").contains(new JsonPrimitive(liker));
    }

    //a post as LifeInfoBean reads it
    private static JsonObject view(Store db, JsonObject post, String liker) {
        JsonObject view = post.deepCopy();
        view.remove("likedBy");
        view.addProperty("haveDigg", liked(post, liker) ? 1 : 0);
        view.add("user", user(db, post.get("userId").getAsString()));
        return view;
    }

    private static JsonObject user(Store db, String id) {
        JsonObject user = db.find("users", id);
        if (user == null) return member(db, id);
        JsonObject view = new JsonObject();
        for (String field : Arrays.asList("id", "realName", "avatar", "partyOrg", "role")) {
            if (user.has(field)) view.add(field, user.get(field).deepCopy());
        }
        return view;
    }

    private static JsonObject member(Store db, String id) {
        JsonObject member = db.find("orgMembers", id);
        if (member == null) return null;
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.addProperty("realName", str(member, "realName"));
        view.addProperty("avatar", str(member, "avatar"));
        return view;
    }

    private static List<JsonObject> members(Store db, String partyOrgId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : db.list("orgMembers")) {
            if (partyOrgId.equals(str(member, "partyOrgId"))) members.add(member);
        }
        return members;
    }

    private static String orgOf(Store db, String userId) {
        JsonObject member = db.find("orgMembers", userId);
        if (member != null) return str(member, "partyOrgId");
        JsonObject user = db.find("users", userId);
        return user != null && user.has("partyOrg") ? user.getAsJsonObject("partyOrg").get("id").getAsString() : "";
    }

    private static String str(JsonObject rec, String field) {
        JsonElement v = rec.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(System.currentTimeMillis()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
