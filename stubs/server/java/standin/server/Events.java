/*
 * Red-school endpoints of the stand-in backend (StandInServer) for live rooms (live/*), organisation
 * life events (event/*), their comments and the online school's comments (comment/event, school/comment:
 * liking, recommending and deleting are the comment endpoints of Comments), micro lessons
 * (microPartyClass), links (link) and the map's branches (map/poi). Records are data.json's "lives",
 * "events", "comments" (type "event" with the event's id as fid, or "PartySchool"), "lectures", "links"
 * and "mapPois"; an event's "ready" and "report" list the users who booked or signed in.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Events {
    private static final String BAD_SIGN = "签名错误";

    private Events() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        //live rooms: anyone lists them; a signed-in user also learns whether he may go live (livePerm)
        s.on("POST", "live/list/_{page}", r -> ok(db.page(db.list("lives"), r, "page", null)));
        s.on("POST", "live/user/list/_{page}", r -> {
            JsonObject user = r.user();
            if (!r.signed("live/user/list", r.get("userId"))) return fail(BAD_SIGN);
            JsonObject answer = ok(db.page(db.list("lives"), r, "page", null));
            answer.addProperty("livePerm", mayGoLive(user) ? 1 : 0);
            return answer;
        });
        //a new push address for a room that isn't live (701), or 702 while it is
        s.on("POST", "live/status", r -> fail("请先登录"));
        s.on("POST", "live/user/status", r -> {
            JsonObject user = r.user();
            if (!r.signed("live/user/status", r.get("userId"))) return fail(BAD_SIGN);
            JsonObject live = db.find("lives", r.get("eventId"));
            if (live == null) return fail("直播不存在");
            if (!mayGoLive(user)) return fail("没有直播权限");
            if (live.get("liveStatus").getAsInt() == 1) return result(702, "已经在直播中");
            live.addProperty("pushURL", pushUrl(live.get("id").getAsString()));
            live.addProperty("expire", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2));
            JsonObject answer = result(701, "成功");
            answer.add("data", pushInfo(live));
            return answer;
        });
        //starts a new live room with the title: its push address
        s.on("POST", "live/user/add", r -> {
            JsonObject user = r.user();
            if (!r.signed("live/user/add", r.get("userId"))) return fail(BAD_SIGN);
            if (!mayGoLive(user)) return fail("没有直播权限");
            String title = r.get("title");
            if (title == null || title.trim().isEmpty()) return fail("请输入直播标题");
            Map<String, String> fields = new HashMap<>();
            fields.put("theme", title);
            fields.put("themeImg", "");
            JsonObject live = db.add("lives", fields);
            String id = live.get("id").getAsString();
            live.addProperty("liveType", r.getInt("type", 0));
            live.addProperty("liveStatus", 1);
            live.addProperty("startDate", System.currentTimeMillis());
            live.addProperty("pushURL", pushUrl(id));
            live.addProperty("playURL", "rtmp://127.0.0.1/live/" + id);
            live.addProperty("userId", user.get("id").getAsString());
            return ok(pushInfo(live));
        });

        //events: all, or one branch's; one event as a visitor or for a user (booked, signed in)
        s.on("GET", "event/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject event : db.list("events")) {
                if (r.get("partyOrgId") == null || r.get("partyOrgId").equals(event.get("partyOrgId").getAsString())) {
                    list.add(event(event, null));
                }
            }
            return ok(list);
        });
        s.on("GET", "event/{id}", r -> {
            JsonObject event = db.find("events", r.get("id"));
            return event == null ? fail("活动不存在") : ok(event(event, null));
        });
        s.on("GET", "event/{id}/{userId}", r -> {
            JsonObject event = db.find("events", r.get("id"));
            return event == null ? fail("活动不存在") : ok(event(event, r.get("userId")));
        });
        //type 1 books an event that hasn't started, type 2 signs in to one under way
        s.on("POST", "event/user/join/{id}", r -> {
            JsonObject user = r.user();
            if (!r.signed("event/user/join", r.get("id"))) return fail(BAD_SIGN);
            JsonObject event = db.find("events", r.get("id"));
            if (event == null) return fail("活动不存在");
            int type = r.getInt("type", 0);
            int status = status(event);
            if (type == 1 && status != 0) return fail("活动已开始，不能预约");
            if (type == 2 && status != 1) return fail(status == 0 ? "活动未开始，不能签到" : "活动已结束");
            if (type != 1 && type != 2) return fail("参数错误");
            JsonArray users = array(event, type == 1 ? "ready" : "report");
            if (contains(users, user.get("id").getAsString())) return fail(type == 1 ? "已预约" : "已签到");
            users.add(user.get("id").getAsString());
            return ok(null);
        });

        //comments of an event (event id) or of the online school, newest first
        s.on("GET", "comment/event/list/{id}_{page}", r -> ok(comments(s, r, "event", r.get("id"))));
        s.on("GET", "school/comment/list/_{page}", r -> ok(comments(s, r, "PartySchool", null)));
        s.on("POST", "comment/event/user/add/{id}", r -> {
            JsonObject user = r.user();
            if (!r.signed("comment/event/user/add", r.get("id"))) return fail(BAD_SIGN);
            if (db.find("events", r.get("id")) == null) return fail("活动不存在");
            return addComment(s, r, user, "event", r.get("id"));
        });
        s.on("POST", "school/user/comment/add", r -> {
            JsonObject user = r.user();
            if (!r.signed("school/user/comment/add", r.get("userId"))) return fail(BAD_SIGN);
            return addComment(s, r, user, "PartySchool", "0");
        });
        //micro lessons: order 1 the most read first, 0 the newest first
        s.on("GET", "microPartyClass/list/_{page}", r -> {
            List<JsonObject> list = db.list("lectures");
            String key = r.getInt("order", 0) == 1 ? "hits" : "creationDate";
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get(key).getAsLong()).reversed());
            return ok(db.page(list, r, "page", null));
        });
        s.on("GET", "link/list/_{page}", r -> ok(db.page(db.list("links"), r, "page", null)));
        //branches inside the region: Base64 of "lon1,lat1&lon2,lat2", two opposite corners
        s.on("GET", "map/poi/list", r -> {
            String[] corners = new String(Base64.getMimeDecoder().decode(r.get("visibleRegion")), StandardCharsets.UTF_8).trim().split("&");
            if (corners.length != 2) return fail("区域错误");
            String[] a = corners[0].split(","), b = corners[1].split(",");
            double lon1 = Double.parseDouble(a[0]), lat1 = Double.parseDouble(a[1]);
            double lon2 = Double.parseDouble(b[0]), lat2 = Double.parseDouble(b[1]);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject poi : db.list("mapPois")) {
                double lon = poi.get("lon").getAsDouble(), lat = poi.get("lat").getAsDouble();
                if (lon >= Math.min(lon1, lon2) && lon <= Math.max(lon1, lon2)
                        && lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2)) list.add(poi);
            }
            return ok(list);
        });
    }

    private static boolean mayGoLive(JsonObject user) {
        return user.has("role") && user.getAsJsonObject("role").get("rank").getAsInt() >= 2;
    }

    private static String pushUrl(String liveId) {
        return "rtmp://127.0.0.1/live/" + liveId + "?key=" + Long.toHexString(System.nanoTime());
    }

    private static JsonObject pushInfo(JsonObject live) {
        JsonObject info = new JsonObject();
        info.add("pushURL", live.get("pushURL"));
        return info;
    }

    //0 not started, 1 under way, 2 ended
    private static int status(JsonObject event) {
        long now = System.currentTimeMillis();
        return now < event.get("startDate").getAsLong() ? 0 : now < event.get("endDate").getAsLong() ? 1 : 2;
    }

    private static JsonArray array(JsonObject rec, String name) {
        if (!rec.has(name)) rec.add(name, new JsonArray());
        return rec.getAsJsonArray(name);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    //the event as LifeInfo reads it; userId null: as a visitor
    private static JsonObject event(JsonObject event, String userId) {
        JsonObject view = event.deepCopy();
        JsonArray ready = array(view, "ready"), report = array(view, "report");
        view.addProperty("status", status(event));
        view.addProperty("readyCount", ready.size());
        view.addProperty("reportCount", report.size());
        view.addProperty("haveReady", userId != null && contains(ready, userId) ? 1 : 0);
        view.addProperty("haveReport", userId != null && contains(report, userId) ? 1 : 0);
        view.remove("ready");
        view.remove("report");
        return view;
    }

    //a page of comments of one kind (and target), newest first, each with its author and the reader's like
    private static List<JsonObject> comments(StandInServer s, StandInServer.Request r, String type, String fid) {
        String reader = r.get("userId") != null ? r.get("userId") : r.get("deviceId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : s.store.list("comments")) {
            if (type.equals(comment.get("type").getAsString()) && (fid == null || fid.equals(comment.get("fid").getAsString()))) {
                list.add(comment);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("creationDate").getAsLong()).reversed());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject comment : s.store.page(list, r, "page", null)) {
            JsonObject view = comment.deepCopy();
            view.remove("likes");
            view.remove("userId");
            view.addProperty("haveDigg", reader != null && contains(comment.getAsJsonArray("likes"), reader) ? 1 : 0);
            view.add("user", Comments.profile(s.store.find("users", comment.get("userId").getAsString())));
            page.add(view);
        }
        return page;
    }

    private static JsonObject addComment(StandInServer s, StandInServer.Request r, JsonObject user, String type, String fid) {
        String text = r.get("text");
        if (text == null || text.trim().isEmpty()) return fail("评论内容不能为空");
        Map<String, String> fields = new HashMap<>();
        fields.put("type", type);
        fields.put("fid", fid);
        fields.put("text", text);
        fields.put("userId", user.get("id").getAsString());
        JsonObject comment = s.store.add("comments", fields);
        comment.addProperty("creationDate", System.currentTimeMillis());
        comment.addProperty("status", 1);
        comment.addProperty("diggs", 0);
        comment.add("likes", new JsonArray());
        //the photo comes as a part holding a multipart body of its own: its file name is kept
        JsonArray pics = new JsonArray();
        if (r.get("pics") != null) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.get("pics"));
            pics.add(name.find() ? name.group(1) : r.get("pics"));
        }
        comment.add("pics", pics);
        return ok(comment);
    }
}
