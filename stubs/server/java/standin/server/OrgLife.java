/*
 * Organisation-life endpoints of the stand-in backend (StandInServer) for the affairs screens:
 * meetings (三会一课, study, party-building, organisation and democratic life meetings: meeting/*,
 * 3m1c/*), theme party days (partyDay/*), elections (election/*), political birthdays
 * (political/birthday/*), democratic review (democratic/*, comment/democratic/*) and the pages of
 * meetings, party days and elections (info/html/meeting/{id} and so on). Records are
 * data.json's "meetings", "partyDays", "elections", "blessings", "reviews" and "democraticComments"
 * (it serves the files they name, upload/...); a "my" list holds the records of the user's party
 * organisation, or of the partyOrgId asked for.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrgLife {
    private static final String BAD_SIGN = "签名错误";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private OrgLife() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        //meetings: the type's list (a type's model stays out of it), the model, the detail and attendees
        s.on("POST", "meeting/my/list/_{page}", r -> {
            String userId = r.user().get("id").getAsString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(db, r, "meetings", "startDate")) {
                if (m.has("model") || !m.get("type").getAsString().equals(r.get("type"))) continue;
                JsonObject row = pick(m, "id", "title", "startDate");
                row.addProperty("joinStatus", joinStatus(m, userId));
                rows.add(row);
            }
            return ok(db.page(rows, r, "page", null));
        });
        s.on("GET", "meeting/tpl/{type}", r -> {
            for (JsonObject m : db.list("meetings")) {
                if (m.has("model") && m.get("type").getAsString().equals(r.get("type"))) return ok(detail(s, m, r.get("userId")));
            }
            return ok(null);
        });
        s.on("GET", "3m1c/{id}", r -> {
            JsonObject m = db.find("meetings", r.get("id"));
            if (m == null) return fail("会议不存在");
            String userId = r.get("userId");
            //reading a meeting one attends marks it read (已查阅)
            if (joinStatus(m, userId) == 0) m.getAsJsonArray("viewers").add(userId);
            return ok(detail(s, m, userId));
        });
        s.on("GET", "3m1c/join/list/{id}/_{page}", r -> {
            JsonObject m = db.find("meetings", r.get("id"));
            if (m == null) m = db.find("partyDays", r.get("id"));
            if (m == null) return fail("会议不存在");
            List<JsonObject> people = new ArrayList<>();
            for (JsonElement a : m.getAsJsonArray("attendees")) {
                JsonObject person = person(db, a.getAsJsonObject().get("userId").getAsString());
                person.add("isAudit", a.getAsJsonObject().get("isAudit"));
                people.add(person);
            }
            return ok(db.page(people, r, "page", null));
        });

        //the files that meetings, party days and elections name (upload/...), written from their entries
        s.on("GET", "upload/{kind}/{id}/{name}", r -> {
            String path = "upload/" + r.get("kind") + "/" + r.get("id") + "/" + r.get("name");
            for (String collection : new String[]{"meetings", "partyDays", "elections"}) {
                for (JsonObject rec : db.list(collection)) {
                    for (JsonElement f : rec.getAsJsonArray("files")) {
                        if (Store.holds(f.getAsJsonObject(), "file", path)) return Articles.file(f.getAsJsonObject(), path);
                    }
                }
            }
            return null;
        });

        //theme party days: an attendee answers join (1) or not (0, with a reason); the answer is kept per user
        s.on("POST", "partyDay/my/list/_{page}", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : mine(db, r, "partyDays", "startDate")) rows.add(pick(d, "id", "title", "startDate"));
            return ok(db.page(rows, r, "page", null));
        });
        s.on("GET", "partyDay/{id}", r -> {
            JsonObject d = db.find("partyDays", r.get("id"));
            if (d == null) return fail("活动不存在");
            JsonObject view = detail(s, d, null);
            JsonElement answer = d.getAsJsonObject("answers").get(String.valueOf(r.get("userId")));
            view.addProperty("joinStatus", answer == null ? -1 : answer.getAsJsonObject().get("status").getAsInt());
            //only those asked to attend may answer
            view.addProperty("viewStatus", attendee(d, r.get("userId")) == null ? -1 : 0);
            return ok(view);
        });
        s.on("POST", "partyDay/updateJoinStatus", r -> {
            JsonObject user = r.user();
            JsonObject d = db.find("partyDays", r.get("id"));
            if (d == null) return fail("活动不存在");
            if (attendee(d, user.get("id").getAsString()) == null) return fail("您不是该活动的参加人员");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", Integer.parseInt(r.get("status")));
            answer.addProperty("absentReason", r.get("absentReason"));
            d.getAsJsonObject("answers").add(user.get("id").getAsString(), answer);
            return ok(null);
        });

        //elections and the leaders they elected
        s.on("POST", "election/my/list/_{page}", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : mine(db, r, "elections", "publishDate")) rows.add(pick(e, "id", "title", "publishDate"));
            return ok(db.page(rows, r, "page", null));
        });
        s.on("POST", "election/my/{id}", r -> {
            r.user();
            JsonObject e = db.find("elections", r.get("id"));
            return e == null ? fail("选举不存在") : ok(detail(s, e, null));
        });
        s.on("POST", "election/my/join/list/_{page}", r -> {
            r.user();
            JsonObject e = db.find("elections", r.get("id"));
            if (e == null) return fail("选举不存在");
            List<JsonObject> leaders = new ArrayList<>();
            for (JsonElement l : e.getAsJsonArray("leaders")) {
                JsonObject leader = pick(l.getAsJsonObject(), "type", "electionDate");
                leader.add("user", person(db, l.getAsJsonObject().get("userId").getAsString()));
                leaders.add(leader);
            }
            return ok(db.page(leaders, r, "page", null));
        });

        //the pages of meetings, party days and elections (their url, info/html/{kind}/{id}): the title over the description
        for (String[] kind : new String[][]{{"meeting", "meetings"}, {"partyDay", "partyDays"}, {"election", "elections"}}) {
            s.on("GET", "info/html/" + kind[0] + "/{id}", r -> {
                JsonObject rec = db.find(kind[1], r.get("id"));
                return rec == null ? null : Articles.page(rec.get("title").getAsString(), "<p>" + rec.get("descr").getAsString() + "</p>");
            });
        }

        //political birthdays: the members of one's organisation who joined the party in this month of an earlier year
        s.on("GET", "political/birthday/people/list", r -> {
            JsonObject me = db.find("users", r.get("userId"));
            if (me == null) return fail("请先登录");
            ZonedDateTime now = ZonedDateTime.now(ZONE);
            JsonArray people = new JsonArray();
            for (JsonObject u : db.list("users")) {
                if (!u.has("joinPartyDate") || !org(u).equals(org(me))) continue;
                ZonedDateTime joined = Instant.ofEpochMilli(u.get("joinPartyDate").getAsLong()).atZone(ZONE);
                if (joined.getMonth() != now.getMonth() || joined.getYear() >= now.getYear()) continue;
                JsonObject p = pick(u, "avatar", "realName");
                p.addProperty("id", u.get("id").getAsInt());
                List<JsonObject> received = blessings(db, u.get("id").getAsString());
                p.addProperty("blessingCount", received.size());
                int blessed = 0;
                for (JsonObject b : received) if (b.get("creatorId").getAsString().equals(me.get("id").getAsString())) blessed = 1;
                p.addProperty("blessed", blessed);
                people.add(p);
            }
            JsonObject data = new JsonObject();
            data.add("list", people);
            return ok(data);
        });
        s.on("GET", "political/birthday/blessing/list/{fid}_{page}", r -> {
            JsonObject u = db.find("users", r.get("fid"));
            if (u == null) return fail("用户不存在");
            JsonArray list = new JsonArray();
            for (JsonObject b : db.page(blessings(db, r.get("fid")), r, "page", null)) {
                JsonObject info = new JsonObject();
                info.add("creator", pick(db.find("users", b.get("creatorId").getAsString()), "avatar", "realName"));
                info.add("text", b.get("text"));
                list.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("fUser", pick(u, "avatar", "realName", "joinPartyDate"));
            data.add("list", list);
            return ok(data);
        });
        s.on("POST", "political/birthday/blessing/user/add/{fid}", r -> {
            JsonObject user = r.user();
            if (!r.signed("political/birthday/blessing", r.get("fid"))) return fail(BAD_SIGN);
            if (db.find("users", r.get("fid")) == null) return fail("用户不存在");
            if (r.get("text") == null || r.get("text").trim().isEmpty()) return fail("祝福语不能为空");
            Map<String, String> fields = new HashMap<>();
            fields.put("fid", r.get("fid"));
            fields.put("creatorId", user.get("id").getAsString());
            fields.put("text", r.get("text"));
            fields.put("creationDate", String.valueOf(System.currentTimeMillis()));
            db.add("blessings", fields);
            return ok(null);
        });

        //democratic review: the reviews, their members, a member's self-review and the reviews given on it
        s.on("POST", "democratic/my/list/_{page}", r -> {
            r.user();
            long now = System.currentTimeMillis();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : mine(db, r, "reviews", "startDate")) {
                JsonObject row = pick(v, "id", "title", "descr", "startDate", "endDate");
                long end = v.get("endDate").getAsLong();
                row.addProperty("status", now < v.get("startDate").getAsLong() ? 0 : end != 0 && now > end ? 2 : 1);
                rows.add(row);
            }
            return ok(db.page(rows, r, "page", null));
        });
        s.on("POST", "democratic/my/join/list/_{page}", r -> {
            r.user();
            JsonObject v = db.find("reviews", r.get("id"));
            if (v == null) return fail("评议不存在");
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement id : v.getAsJsonArray("members")) {
                JsonObject member = new JsonObject();
                member.add("user", person(db, id.getAsString()));
                members.add(member);
            }
            return ok(db.page(members, r, "page", null));
        });
        s.on("POST", "comment/democratic/my/{fid}", r -> {
            String userId = r.user().get("id").getAsString();
            JsonObject self = new JsonObject();
            for (JsonObject c : comments(db, r.get("fid"), "")) {
                if (!c.get("creatorId").getAsString().equals(r.get("creatorId"))) continue;
                self = pick(c, "id", "text");
                self.add("pics", c.has("pics") ? c.get("pics") : new JsonArray());
                int reviewed = 0;
                for (JsonObject given : comments(db, r.get("fid"), c.get("id").getAsString())) {
                    if (given.get("creatorId").getAsString().equals(userId)) reviewed = 1;
                }
                self.addProperty("mutualEvaluationStatus", reviewed);
            }
            return ok(self);
        });
        s.on("POST", "comment/democratic/my/list/{fid}", r -> {
            r.user();
            List<JsonObject> given = comments(db, r.get("fid"), r.get("parentId"));
            given.sort(Comparator.comparingLong((JsonObject c) -> c.get("creationDate").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : given) list.add(pick(c, "text", "creationDate"));
            return ok(list);
        });
        //a self-review has no parentId; a review of another's self-review names it and carries a grade
        s.on("POST", "comment/democratic/user/add/{id}", r -> {
            JsonObject user = r.user();
            if (!r.signed("comment/democratic", r.get("id"))) return fail(BAD_SIGN);
            if (db.find("reviews", r.get("id")) == null) return fail("评议不存在");
            if (r.get("text") == null || r.get("text").trim().isEmpty()) return fail("评价内容不能为空");
            String parentId = r.get("parentId") == null ? "" : r.get("parentId");
            if (!parentId.isEmpty() && db.find("democraticComments", parentId) == null) return fail("自评不存在");
            Map<String, String> fields = new HashMap<>();
            fields.put("reviewId", r.get("id"));
            fields.put("creatorId", user.get("id").getAsString());
            fields.put("text", r.get("text"));
            fields.put("parentId", parentId);
            fields.put("grade", r.get("grade") == null ? "" : r.get("grade"));
            fields.put("creationDate", String.valueOf(System.currentTimeMillis()));
            db.add("democraticComments", fields);
            return ok(null);
        });
    }

    //the collection's records of the asked partyOrgId, else of the user's organisation, newest first
    private static List<JsonObject> mine(Store db, StandInServer.Request r, String collection, String dateField) {
        String orgId = r.get("partyOrgId") == null || r.get("partyOrgId").isEmpty() ? org(r.user()) : r.get("partyOrgId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : db.list(collection)) if (rec.get("partyOrgId").getAsString().equals(orgId)) list.add(rec);
        list.sort(Comparator.comparingLong((JsonObject rec) -> rec.get(dateField).getAsLong()).reversed());
        return list;
    }

    private static String org(JsonObject user) {
        return user.getAsJsonObject("partyOrg").get("id").getAsString();
    }

    //1 read, 0 attending and not read yet, -1 not attending
    private static int joinStatus(JsonObject meeting, String userId) {
        if (attendee(meeting, userId) == null) return -1;
        for (JsonElement viewer : meeting.getAsJsonArray("viewers")) if (viewer.getAsString().equals(userId)) return 1;
        return 0;
    }

    private static JsonObject attendee(JsonObject rec, String userId) {
        for (JsonElement a : rec.getAsJsonArray("attendees")) {
            if (a.getAsJsonObject().get("userId").getAsString().equals(userId)) return a.getAsJsonObject();
        }
        return null;
    }

    //a meeting, party day or election as the app reads it: links and files under this server
    private static JsonObject detail(StandInServer s, JsonObject rec, String userId) {
        JsonObject view = rec.deepCopy();
        for (String internal : new String[]{"attendees", "viewers", "answers", "leaders", "model", "partyOrgId"}) view.remove(internal);
        if (rec.has("viewers")) view.addProperty("joinStatus", joinStatus(rec, userId));
        if (view.has("url")) view.addProperty("url", s.baseUrl() + view.get("url").getAsString());
        if (view.has("files")) {
            for (JsonElement f : view.getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                file.addProperty("file", s.baseUrl() + file.get("file").getAsString());
            }
        }
        return view;
    }

    //a member as the lists show one
    private static JsonObject person(Store db, String userId) {
        JsonObject u = db.find("users", userId);
        return pick(u, "id", "username", "realName", "avatar", "partyPost", "companyPost", "politicalStatus", "joinPartyDate");
    }

    private static List<JsonObject> blessings(Store db, String fid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : db.list("blessings")) if (b.get("fid").getAsString().equals(fid)) list.add(b);
        list.sort(Comparator.comparingLong((JsonObject b) -> b.get("creationDate").getAsLong()).reversed());
        return list;
    }

    private static List<JsonObject> comments(Store db, String reviewId, String parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : db.list("democraticComments")) {
            if (c.get("reviewId").getAsString().equals(reviewId) && c.get("parentId").getAsString().equals(parentId)) list.add(c);
        }
        return list;
    }

    private static JsonObject pick(JsonObject rec, String... fields) {
        JsonObject view = new JsonObject();
        for (String field : fields) if (rec.has(field)) view.add(field, rec.get(field));
        return view;
    }
}
