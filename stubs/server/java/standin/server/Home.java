/*
 * Endpoints of the stand-in backend (StandInServer) for the program's start and its tabs: the home
 * tab's banner (ad/list), news and learning nodes (node/list, node/list2/{number}, node/{id},
 * node/column2list), home/relate2, the sign-in calendar of a month (usersign/info), the crash log
 * (feedback/errlog), the red-school tab's counts and ranking (event/relate), the party circle's
 * publish right (circle/limit/{id}), the recommended comments (comment/commend/home,
 * comment/commend/list) and the article search (info/list/search). Records: data.json
 * "ads", "nodes", "usersign", "errlogs", and the "infos", "points", "events" and "lives" of the
 * other areas.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.Store.filter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Home {
    private Home() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        s.on("GET", "ad/list", r -> ok(db.list("ads")));
        //type 1: the home tab's news nodes; type 2 (node/list?type=2): the red school's learning nodes
        s.on("GET", "node/list", r -> ok(filter(db.list("nodes"), "type", r.get("type") == null ? "1" : r.get("type"))));
        //the nodes under a column (the home grid is the column "column")
        s.on("GET", "node/list2/{number}", r -> ok(filter(db.list("nodes"), "parent", r.get("number"))));
        s.on("GET", "node/column2list", r -> {
            JsonArray columns = new JsonArray();
            for (JsonObject column : filter(db.list("nodes"), "parent", "study")) {
                JsonObject entry = column.deepCopy();
                JsonArray children = new JsonArray();
                for (JsonObject child : filter(db.list("nodes"), "parent", column.get("number").getAsString())) children.add(child);
                entry.add("children", children);
                columns.add(entry);
            }
            return ok(columns);
        });
        s.on("GET", "node/(?=\\d){id}", r -> {
            JsonObject node = db.find("nodes", r.get("id"));
            if (node == null) return fail("栏目不存在");
            JsonObject info = new JsonObject();
            info.add("name", node.get("name"));
            JsonArray children = new JsonArray();
            for (JsonObject child : filter(db.list("nodes"), "parentId", r.get("id"))) {
                JsonObject c = new JsonObject();
                c.add("id", child.get("id"));
                c.add("nodeName", child.get("name"));
                children.add(c);
            }
            info.add("children", children);
            return ok(info);
        });
        s.on("GET", "home/relate2", r -> {
            JsonObject data = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject ad : db.list("ads")) banners.add(ad);
            data.add("banners", banners);
            data.addProperty("onlineUsers", db.list("users").size());
            data.add("pointRank", rank(db));
            return ok(data);
        });
        s.on("GET", "usersign/info", r -> {
            //month yyyy-MM; the records' day is yyyyMMdd
            int month = Integer.parseInt(r.get("month").replace("-", ""));
            JsonArray records = new JsonArray();
            for (JsonObject sign : db.list("usersign")) {
                if (sign.get("userId").getAsString().equals(r.get("userId")) && sign.get("day").getAsInt() / 100 == month) {
                    JsonObject record = new JsonObject();
                    record.add("day", sign.get("day"));
                    records.add(record);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("signCount", records.size());
            data.add("records", records);
            return ok(data);
        });
        s.on("POST", "feedback/errlog", r -> {
            if (!r.signed("feedback/errlog", r.get("userId"))) return fail("签名错误");
            db.add("errlogs", r.fields());
            return StandInServer.result(1, "已提交");
        });
        s.on("GET", "event/relate", r -> {
            JsonObject data = new JsonObject();
            JsonObject user = r.get("userId") == null ? null : db.find("users", r.get("userId"));
            //the room that is live (liveStatus 1) as the tab reads it: its title and players
            List<JsonObject> lives = filter(db.list("lives"), "liveStatus", "1");
            if (!lives.isEmpty()) {
                JsonObject live = new JsonObject();
                live.add("id", lives.get(0).get("id"));
                live.add("title", lives.get(0).get("theme"));
                live.add("players", lives.get(0).get("players"));
                data.add("live", live);
            }
            data.addProperty("livePerm", user != null && user.getAsJsonObject("role").get("rank").getAsInt() > 1 ? 1 : 0);
            data.addProperty("eventCount", String.valueOf(db.list("events").size()));
            data.addProperty("studyCount", String.valueOf(db.list("infos").size()));
            int studied = 0;
            for (JsonObject point : db.list("points")) {
                if (user != null && point.get("userId").getAsString().equals(r.get("userId")) && "26".equals(point.get("actionId").getAsString())) studied++;
            }
            data.addProperty("studyPowerCount", String.valueOf(studied));
            data.add("rank", rank(db));
            return ok(data);
        });
        //a party member (one with a branch) may publish to the circle
        s.on("GET", "circle/limit/{id}", r -> {
            JsonObject user = db.find("users", r.get("id"));
            if (user == null) return fail("用户不存在");
            JsonObject limit = new JsonObject();
            limit.addProperty("publish", user.has("partyOrg"));
            return ok(limit);
        });
        //the recommended comments (status 2), newest first: the home tab's entry and CommendActivity
        s.on("GET", "comment/commend/home", r -> ok(commended(db, null)));
        s.on("GET", "comment/commend/list/_{page}", r -> ok(db.page(commended(db, r.get("userId")), r, "page", null)));
        s.on("GET", "info/list/search", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject info : db.list("infos")) {
                if (info.get("title").getAsString().contains(r.get("text"))) found.add(info);
            }
            return ok(found);
        });
    }

    private static List<JsonObject> commended(Store db, String asker) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : filter(db.list("comments"), "status", "2")) list.add(Comments.view(db, c, asker));
        list.sort((a, b) -> Long.compare(b.get("creationDate").getAsLong(), a.get("creationDate").getAsLong()));
        return list;
    }

    //users by the points they earned, highest first
    private static JsonArray rank(Store db) {
        Map<String, Integer> sums = new HashMap<>();
        for (JsonObject point : db.list("points")) sums.merge(point.get("userId").getAsString(), point.get("point").getAsInt(), Integer::sum);
        List<JsonObject> users = db.list("users");
        users.sort((a, b) -> sums.getOrDefault(b.get("id").getAsString(), 0) - sums.getOrDefault(a.get("id").getAsString(), 0));
        JsonArray rank = new JsonArray();
        for (int i = 0; i < users.size(); i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("rank", i + 1);
            entry.addProperty("point", sums.getOrDefault(users.get(i).get("id").getAsString(), 0));
            JsonObject user = new JsonObject();
            user.add("id", users.get(i).get("id"));
            user.add("realName", users.get(i).get("realName"));
            user.add("avatar", users.get(i).get("avatar"));
            entry.add("user", user);
            rank.add(entry);
        }
        return rank;
    }
}
