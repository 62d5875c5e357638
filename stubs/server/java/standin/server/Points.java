/*
 * Points record endpoints of the stand-in backend (StandInServer) for the points record screen: a
 * user's profile with total and this month's points and their ranks among all users
 * (point/p/info?userId=), and the user's points records, newest first, a page at a time
 * (point/p/list/_{page}?userId=). Records: data.json "points" (userId, actionId, targetId, name,
 * point, created). award() gives an action its rule's points (data.json "pointRules") for the
 * endpoints that earn points.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Points {
    private Points() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        s.on("GET", "point/p/info", r -> {
            JsonObject user = db.find("users", r.get("userId"));
            if (user == null) return fail("用户不存在");
            long month = monthStart();
            JsonObject info = new JsonObject();
            info.addProperty("totalPoint", sum(db, user, 0));
            info.addProperty("monthPoint", sum(db, user, month));
            info.addProperty("totalRank", rank(db, user, 0));
            info.addProperty("monthRank", rank(db, user, month));
            info.add("user", Comments.profile(user));
            return ok(info);
        });

        s.on("GET", "point/p/list/_{page}", r -> {
            List<JsonObject> list = Store.filter(db.list("points"), "userId", r.get("userId"));
            list.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
            JsonArray page = new JsonArray();
            for (JsonObject p : db.page(list, r, "page", null)) {
                JsonObject record = new JsonObject();
                record.add("actionDesc", p.get("name"));
                record.add("created", p.get("created"));
                record.add("pointValue", p.get("point"));
                page.add(record);
            }
            return ok(page);
        });
    }

    /**
     * Gives the user the rule's pointValue for an action on the target (null: none), once per
     * target and while the day's points of the rule stay under its daily limit (pointValue times
     * cycleMaxTimes), and records them; answers the points given.
     */
    static int award(Store db, String userId, String ruleId, String targetId) {
        JsonObject rule = db.find("pointRules", ruleId);
        int value = rule.get("pointValue").getAsInt();
        List<JsonObject> earned = earned(db, userId, ruleId);
        if (!Store.filter(earned, "targetId", targetId).isEmpty() || today(earned) >= value * rule.get("cycleMaxTimes").getAsInt()) return 0;
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", userId);
        fields.put("actionId", ruleId);
        if (targetId != null) fields.put("targetId", targetId);
        fields.put("name", rule.get("name").getAsString());
        JsonObject record = db.add("points", fields);
        record.addProperty("point", value);
        record.addProperty("created", System.currentTimeMillis());
        return value;
    }

    /** The user's points records of the rule. */
    static List<JsonObject> earned(Store db, String userId, String ruleId) {
        return Store.filter(Store.filter(db.list("points"), "userId", userId), "actionId", ruleId);
    }

    /** The points of the records that were got today. */
    static int today(List<JsonObject> earned) {
        return total(earned, Life.startOfDay(System.currentTimeMillis()));
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static int sum(Store db, JsonObject user, long since) {
        return total(Store.filter(db.list("points"), "userId", user.get("id").getAsString()), since);
    }

    /** The points of the records got since the time (ms since epoch). */
    private static int total(List<JsonObject> records, long since) {
        int sum = 0;
        for (JsonObject p : records) {
            if (p.get("created").getAsLong() >= since) sum += p.get("point").getAsInt();
        }
        return sum;
    }

    //1 + the number of users with more points in the period
    private static int rank(Store db, JsonObject user, long since) {
        int mine = sum(db, user, since);
        int rank = 1;
        for (JsonObject other : db.list("users")) {
            if (sum(db, other, since) > mine) rank++;
        }
        return rank;
    }
}
