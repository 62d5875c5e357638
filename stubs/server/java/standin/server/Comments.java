/*
 * Comment endpoints of the stand-in backend (StandInServer) for the article comment screen: an
 * article's comments a page at a time, for a visitor (comment/list/{id}_{page}?deviceId=) or a
 * user (?userId=), each with its writer and whether the asker liked it; write one
 * (comment/user/add/{id}, points by the "发表心得" rule), like as a user or a visitor, recommend and
 * unrecommend, and delete one's own (comment/my/delete). Records: data.json "comments" (writer
 * "userId", liked by "likes": user ids and device ids), points in "points".
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each handler returns a JSON object built by ok, fail or result; liking, recommending and
 * deleting change the stored comment objects in place.
 */
final class Comments {
    private static final String BAD_SIGN = "签名错误";
    /**
     * The id of the points rule awarded for writing a comment.
     */
    private static final String COMMENT_RULE = "3";

    private Comments() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        s.on("GET", "comment/list/{id}_{page}", r -> {
            // A userId wins over a deviceId; with neither, the asker is null and every comment
            // shows haveDigg 0.
            String asker = r.get("userId") != null ? r.get("userId") : r.get("deviceId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : db.list("comments")) {
                // Matches only on fid, and inserting at the front reverses the order db.list
                // gives, so the last-listed comment comes first.
                if (c.get("fid").getAsString().equals(r.get("id"))) list.add(0, c);
            }
            JsonArray page = new JsonArray();
            for (JsonObject c : db.page(list, r, "page", null)) page.add(view(db, c, asker));
            return ok(page);
        });

        s.on("POST", "comment/user/add/{id}", r -> {
            JsonObject user = r.user();
            // The token's user must be the userId sent, and the sign covers the key name and the
            // article id.
            if (!user.get("id").getAsString().equals(r.get("userId")) || !r.signed("comment/user/add", r.get("id"))) return fail(BAD_SIGN);
            JsonObject info = db.find("infos", r.get("id"));
            if (info == null) return fail("资讯不存在");
            // A missing text counts as empty, and the trimmed text is what gets stored.
            String text = r.get("text") == null ? "" : r.get("text").trim();
            if (text.isEmpty()) return fail("评论内容不能为空");
            Map<String, String> fields = new HashMap<>();
            fields.put("fid", r.get("id"));
            fields.put("type", "Info");
            fields.put("title", info.get("title").getAsString());
            fields.put("text", text);
            fields.put("userId", r.get("userId"));
            JsonObject c = db.add("comments", fields);
            // These fields are set on every new comment because like and view read likes and diggs
            // without checking for them.
            c.addProperty("creationDate", System.currentTimeMillis());
            c.addProperty("status", 1);
            c.addProperty("diggs", 0);
            c.add("likes", new JsonArray());
            JsonObject answer = ok(view(db, c, r.get("userId")));
            // The target is the new comment's id, and the points awarded go back in the answer.
            answer.addProperty("point", Points.award(db, r.get("userId"), COMMENT_RULE, c.get("id").getAsString()));
            return answer;
        });

        s.on("POST", "comment/user/like/{id}", r -> {
            if (!r.user().get("id").getAsString().equals(r.get("userId"))) return fail("用户不符");
            // The liker recorded is the user id, so user likes and device likes share one likes
            // list.
            return like(db, r.get("id"), r.get("userId"));
        });
        s.on("POST", "comment/like/{id}", r -> {
            if (r.get("deviceId") == null || r.get("deviceId").isEmpty()) return fail("缺少设备号");
            return like(db, r.get("id"), r.get("deviceId"));
        });

        s.on("POST", "comment/user/commend/{id}", r -> commend(db, r, 2, "推荐成功"));
        s.on("POST", "comment/user/uncommend/{id}", r -> commend(db, r, 1, "取消推荐成功"));

        s.on("POST", "comment/my/delete", r -> {
            String userId = r.user().get("id").getAsString();
            if (!userId.equals(r.get("userId")) || !r.signed("comment/my/delete", userId)) return fail(BAD_SIGN);
            // With no ids the list is empty and the call succeeds without deleting anything.
            List<String> ids = Arrays.asList(r.get("ids") == null ? new String[0] : r.get("ids").split(","));
            // Every id is checked before any is deleted, so one missing or foreign comment stops
            // the whole batch with nothing removed.
            for (String id : ids) {
                JsonObject c = db.find("comments", id);
                if (c == null || !c.get("userId").getAsString().equals(userId)) return fail("只能删除自己的评论");
            }
            for (String id : ids) db.delete("comments", id);
            return result(1, "删除成功");
        });
    }

    private static JsonObject like(Store db, String id, String liker) {
        JsonObject c = db.find("comments", id);
        if (c == null) return fail("评论不存在");
        JsonArray likes = c.getAsJsonArray("likes");
        // A second like from the same user or device is refused, which keeps diggs equal to the
        // size of likes.
        if (likes.contains(new JsonPrimitive(liker))) return fail("已经点过赞了");
        likes.add(liker);
        c.addProperty("diggs", c.get("diggs").getAsInt() + 1);
        return result(1, "点赞成功");
    }

    //status 2: recommended, 1: not; only a holder of the role it names, with the manager bit (3) in its perms
    private static JsonObject commend(Store db, StandInServer.Request r, int status, String msg) throws Exception {
        JsonObject user = r.user();
        if (!user.get("id").getAsString().equals(r.get("userId")) || !r.signed("comment/user/commend", r.get("id"))) return fail(BAD_SIGN);
        boolean manager = false;
        // Only the role whose id equals roleId counts, and no match leaves manager false. For
        // example, perms 5 (binary 101) shifted right by 2 gives 1, so that role may recommend;
        // perms 3 gives 0, so it may not.
        for (JsonElement role : user.getAsJsonArray("roles")) {
            JsonObject o = role.getAsJsonObject();
            if (o.get("id").getAsString().equals(r.get("roleId"))) manager = (o.get("perms").getAsInt() >> 2 & 1) == 1;
        }
        if (!manager) return fail("没有推荐权限");
        JsonObject c = db.find("comments", r.get("id"));
        if (c == null) return fail("评论不存在");
        // Only the status changes, and the same call can be repeated with the same result.
        c.addProperty("status", status);
        return result(1, msg);
    }

    /** The comment as the app reads it: its writer's public profile and haveDigg for the asker. */
    static JsonObject view(Store db, JsonObject c, String asker) {
        // Works on a deep copy, so removing likes and userId here leaves the stored comment whole
        // for later likes and pages.
        JsonObject v = c.deepCopy();
        v.remove("likes");
        v.remove("userId");
        v.addProperty("haveDigg", asker != null && c.getAsJsonArray("likes").contains(new JsonPrimitive(asker)) ? 1 : 0);
        v.add("user", profile(db.find("users", c.get("userId").getAsString())));
        return v;
    }

    static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String field : new String[]{"id", "realName", "avatar", "politicalStatus", "partyOrg", "org"}) {
            // Copies only the listed fields the user has, so other user fields never reach the
            // comment view.
            if (user.has(field)) p.add(field, user.get(field));
        }
        return p;
    }
}
