/*
 * Red-school endpoints of the stand-in backend (StandInServer) for the online school (school/*),
 * the online tests (exam/*: the stand-in scores submitted answers against the right options it
 * keeps and never hands out before a submit), card study (card/*), the points rankings of people
 * and branches (people/org point/rank/*) and the news of a study entry (info/list). Records are
 * data.json's "onlineSchool", "courses", "exams", "examLogs", "cardTopics", "cards", "cardStates",
 * "cardTopicStates", "points", "partyOrgs", "rankMenus" and "infos"; the ranking rules page is
 * settings.rankRule.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each handler reads the Store's collections by linear scans and builds its reply from deep copies
 * wherever it hides or adds fields, so the stored exam keeps its right options and analysis and
 * the stored school record keeps its liveUsers. Writes go through db.add, and score, state or
 * point fields are then set on the record it returns. Card and topic states are looked up first
 * and added only when none matches, so these handlers add at most one state per user and card or
 * topic. A first exam attempt's points go into the same "points" records that the people and
 * branch rankings total on every request through pointsOf and inRange.
 */
final class School {
    private static final String BAD_SIGN = "签名错误";
    private static final int LIVE = 702;
    private static final int NOT_LIVE = 701;

    private School() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        //the school's series and whether its class is live now (code 702, with the play address) or not (701)
        s.on("POST", "school/details", r -> onlineSchool(db, null));
        s.on("POST", "school/user/details", r -> {
            if (!r.signed("school/user/details", r.get("userId"))) return fail(BAD_SIGN);
            return onlineSchool(db, r.user());
        });
        //order 0: newest first, 1: oldest first
        s.on("GET", "school/courses/_{page}", r -> {
            List<JsonObject> courses = db.list("courses");
            Comparator<JsonObject> byDate = Comparator.comparingLong(c -> c.get("created").getAsLong());
            courses.sort(r.getInt("order", 0) == 0 ? byDate.reversed() : byDate);
            return ok(list(db.page(courses, r, "page", null)));
        });

        s.on("GET", "exam/list/_{page}", r -> {
            JsonArray exams = new JsonArray();
            for (JsonObject exam : db.page(db.list("exams"), r, "page", null)) exams.add(examInfo(db, exam, false));
            return ok(exams);
        });
        s.on("GET", "exam/detail/{id}", r -> {
            JsonObject exam = db.find("exams", r.get("id"));
            return exam == null ? fail("测试不存在") : ok(examInfo(db, exam, false));
        });
        s.on("POST", "exam/log/user/save", r -> {
            if (!r.signed("exam/log/user/save", r.get("userId"))) return fail(BAD_SIGN);
            JsonObject user = r.user();
            JsonObject exam = db.find("exams", r.get("examId"));
            if (exam == null) return fail("测试不存在");
            long now = System.currentTimeMillis();
            if (exam.get("startDate").getAsLong() > now || exam.get("endDate").getAsLong() < now) return fail("非测试时间内不能进行测试！");
            List<JsonObject> before = logs(db, exam, user);
            int limit = exam.get("limitTimes").getAsInt();
            if (limit > 0 && before.size() >= limit) return fail("已达到测试次数上限");
            return submit(db, exam, user, r.getInt("spentTime", 0), new JsonParser().parse(r.get("body")).getAsJsonArray(), before.size());
        });
        s.on("GET", "exam/log/list/{examId}_{page}", r -> {
            JsonObject exam = db.find("exams", r.get("examId"));
            if (exam == null) return fail("测试不存在");
            List<JsonObject> logs = logs(db, exam, db.find("users", r.get("userId")));
            logs.sort(Comparator.comparingLong((JsonObject l) -> l.get("created").getAsLong()).reversed());
            int maxScore = 0;
            int point = 0;
            for (JsonObject log : logs) {
                maxScore = Math.max(maxScore, log.get("score").getAsInt());
                point += log.get("point").getAsInt();
            }
            JsonArray page = new JsonArray();
            for (JsonObject log : db.page(logs, r, "page", null)) page.add(resultOf(db, exam, log, false));
            JsonObject answer = ok(page);
            answer.addProperty("totalTimes", logs.size());
            answer.addProperty("maxScore", maxScore);
            answer.addProperty("point", point);
            return answer;
        });

        s.on("GET", "card/special/list/_{page}", r -> {
            JsonArray topics = new JsonArray();
            for (JsonObject topic : db.page(db.list("cardTopics"), r, "page", null)) {
                JsonObject view = topic.deepCopy();
                List<JsonObject> cards = cards(db, topic.get("id").getAsString());
                Set<String> people = new HashSet<>();
                for (JsonObject state : db.list("cardTopicStates")) {
                    if (state.get("specialId").getAsString().equals(topic.get("id").getAsString())) people.add(state.get("userId").getAsString());
                }
                JsonObject mine = topicState(db, r.get("userId"), topic.get("id").getAsString());
                view.addProperty("cardCount", cards.size());
                view.addProperty("peopleCount", people.size());
                view.addProperty("status", mine == null ? 0 : mine.get("status").getAsInt());
                topics.add(view);
            }
            return ok(topics);
        });
        //each card with the asker's state: 0 new, 1 not remembered, 2 remembered; the counts in the envelope
        s.on("GET", "card/list/{specialId}", r -> {
            JsonArray cards = new JsonArray();
            int rem = 0;
            int unrem = 0;
            for (JsonObject card : cards(db, r.get("specialId"))) {
                JsonObject view = card.deepCopy();
                int state = cardState(db, r.get("userId"), card.get("id").getAsString());
                if (state == 2) rem++;
                if (state == 1) unrem++;
                view.addProperty("studyStatus", state);
                cards.add(view);
            }
            JsonObject answer = ok(cards);
            answer.addProperty("totalCount", cards.size());
            answer.addProperty("remCount", rem);
            answer.addProperty("unremCount", unrem);
            return answer;
        });
        s.on("POST", "card/user/rem/{id}", r -> markCard(db, r, 2));
        s.on("POST", "card/user/unrem/{id}", r -> markCard(db, r, 1));
        //a topic is learnt (2) once all its cards are remembered, else being learnt (1)
        s.on("POST", "card/user/update/special/{specialId}", r -> {
            if (!r.signed("card/user/update/special", r.get("userId"))) return fail(BAD_SIGN);
            String userId = r.user().get("id").getAsString();
            String specialId = r.get("specialId");
            boolean all = true;
            for (JsonObject card : cards(db, specialId)) all &= cardState(db, userId, card.get("id").getAsString()) == 2;
            JsonObject state = topicState(db, userId, specialId);
            if (state == null) state = db.add("cardTopicStates", fields("userId", userId, "specialId", specialId));
            state.addProperty("status", all ? 2 : 1);
            return result(1, "成功");
        });

        s.on("GET", "people/point/rank/menu", r -> ok(menu(db, "people")));
        s.on("GET", "org/point/rank/menu/{id}", r -> ok(menu(db, "0".equals(r.get("id")) ? "orgAverage" : "orgInvolve")));
        s.on("GET", "people/point/rank/list/_{page}", r -> {
            String range = r.get("dateRange");
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject user : db.list("users")) {
                JsonObject rank = new JsonObject();
                rank.addProperty("point", pointsOf(db, user.get("id").getAsString(), range));
                rank.add("user", Account.view(user));
                people.add(rank);
            }
            people.sort(Comparator.comparingInt((JsonObject p) -> p.get("point").getAsInt()).reversed());
            for (int i = 0; i < people.size(); i++) people.get(i).addProperty("rank", i + 1);
            JsonObject info = new JsonObject();
            info.add("rank", list(db.page(people, r, "page", null)));
            return ok(info);
        });
        //the ranking rules page (IntegralActivity's 排行规则)
        s.on("GET", "info/html/sys/rank_rule", r -> new StandInServer.Raw("text/html; charset=utf-8",
                db.settings().get("rankRule").getAsString().getBytes(StandardCharsets.UTF_8)));
        s.on("GET", "org/point/rank/average/list/_{page}", r -> branchRanks(db, r, "averagePoint", "averagePointRank"));
        s.on("GET", "org/point/rank/involve/list/_{page}", r -> branchRanks(db, r, "involveRatio", "involveRatioRank"));

        //news of a node (a study entry or a column), newest first
        s.on("GET", "info/list/{nodeId}_{page}", r -> {
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject info : db.list("infos")) {
                if (r.get("nodeId").isEmpty() || info.get("nodeId").getAsString().equals(r.get("nodeId"))) infos.add(info);
            }
            infos.sort(Comparator.comparingLong((JsonObject i) -> i.get("publishDate").getAsLong()).reversed());
            return ok(list(db.page(infos, r, "page", null)));
        });
    }

    private static JsonObject onlineSchool(Store db, JsonObject user) {
        List<JsonObject> schools = db.list("onlineSchool");
        if (schools.isEmpty()) return result(111, "暂无网上党校");
        JsonObject school = schools.get(0).deepCopy();
        boolean live = !school.get("playURL").getAsString().isEmpty();
        if (!live) school.remove("playURL");
        JsonObject answer = result(live ? LIVE : NOT_LIVE, live ? "正在直播" : "暂无直播");
        answer.add("data", school);
        //who may start a class: the users the record names
        boolean mayLive = user != null && school.getAsJsonArray("liveUsers").contains(user.get("id"));
        answer.addProperty("livePerm", mayLive ? 1 : 0);
        school.remove("liveUsers");
        return answer;
    }

    private static JsonArray list(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject rec : records) array.add(rec);
        return array;
    }

    private static Map<String, String> fields(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /** The exam as the app sees it: right options shown only when withAnswers (after a submit). */
    private static JsonObject examInfo(Store db, JsonObject exam, boolean withAnswers) {
        JsonObject view = exam.deepCopy();
        Set<String> people = new HashSet<>();
        for (JsonObject log : db.list("examLogs")) {
            if (log.get("examId").getAsString().equals(exam.get("id").getAsString())) people.add(log.get("userId").getAsString());
        }
        view.addProperty("joinNumber", people.size());
        int total = 0;
        for (JsonElement q : view.getAsJsonArray("question")) {
            JsonObject question = q.getAsJsonObject();
            total += question.get("score").getAsInt();
            for (JsonElement opt : question.getAsJsonArray("questionOpt")) {
                if (!withAnswers) opt.getAsJsonObject().addProperty("isAnswer", 0);
            }
            if (!withAnswers) question.remove("analysis");
        }
        view.addProperty("totalScore", total);
        view.remove("point");
        return view;
    }

    private static List<JsonObject> logs(Store db, JsonObject exam, JsonObject user) {
        List<JsonObject> logs = new ArrayList<>();
        if (user == null) return logs;
        for (JsonObject log : db.list("examLogs")) {
            if (log.get("examId").getAsString().equals(exam.get("id").getAsString())
                    && log.get("userId").getAsString().equals(user.get("id").getAsString())) logs.add(log);
        }
        return logs;
    }

    /** The option ids of an answer such as "12,15", as a set. */
    private static Set<String> ids(String answer) {
        Set<String> ids = new TreeSet<>();
        for (String id : answer.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /**
     * Scores each question: its score when the chosen options are exactly its right ones, else 0;
     * a question without right options (an essay) is not scored here. The exam's points go to the
     * user's first attempt only.
     */
    private static JsonObject submit(Store db, JsonObject exam, JsonObject user, int spentTime, JsonArray answers, int attemptsBefore) {
        Map<String, String> given = new HashMap<>();
        for (JsonElement a : answers) {
            JsonObject answer = a.getAsJsonObject();
            given.put(answer.get("questionId").getAsString(), answer.get("answer").getAsString());
        }
        int score = 0;
        JsonArray stored = new JsonArray();
        for (JsonElement q : exam.getAsJsonArray("question")) {
            JsonObject question = q.getAsJsonObject();
            Set<String> right = new TreeSet<>();
            for (JsonElement opt : question.getAsJsonArray("questionOpt")) {
                if (opt.getAsJsonObject().get("isAnswer").getAsInt() == 1) right.add(opt.getAsJsonObject().get("id").getAsString());
            }
            String answer = given.getOrDefault(question.get("id").getAsString(), "");
            if (!right.isEmpty() && right.equals(ids(answer))) score += question.get("score").getAsInt();
            stored.add(answer);
        }
        int point = attemptsBefore == 0 ? exam.get("point").getAsInt() : 0;
        JsonObject log = db.add("examLogs", fields("examId", exam.get("id").getAsString(), "userId", user.get("id").getAsString()));
        log.addProperty("score", score);
        log.addProperty("spentTime", spentTime);
        log.addProperty("point", point);
        log.addProperty("created", System.currentTimeMillis());
        log.add("answers", stored);
        if (point > 0) {
            JsonObject record = db.add("points", fields("userId", user.get("id").getAsString(), "name", "在线测试"));
            record.addProperty("point", point);
            record.addProperty("created", System.currentTimeMillis());
        }
        JsonObject answer = ok(resultOf(db, exam, log, true));
        answer.addProperty("point", point);
        answer.addProperty("times", attemptsBefore + 1);
        return answer;
    }

    /** One attempt as TestResultBean: the answers per question in the exam's order. */
    private static JsonObject resultOf(Store db, JsonObject exam, JsonObject log, boolean withExam) {
        JsonObject result = new JsonObject();
        result.add("created", log.get("created"));
        result.add("score", log.get("score"));
        result.add("spentTime", log.get("spentTime"));
        if (withExam) {
            result.add("exam", examInfo(db, exam, true));
            JsonArray detail = new JsonArray();
            for (JsonElement answer : log.getAsJsonArray("answers")) {
                JsonObject d = new JsonObject();
                d.add("answer", answer);
                detail.add(d);
            }
            result.add("detail", detail);
        }
        return result;
    }

    private static List<JsonObject> cards(Store db, String specialId) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : db.list("cards")) if (card.get("specialId").getAsString().equals(specialId)) cards.add(card);
        cards.sort(Comparator.comparingInt(c -> c.get("index").getAsInt()));
        return cards;
    }

    private static JsonObject find(Store db, String collection, String... pairs) {
        for (JsonObject rec : db.list(collection)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) match &= pairs[i + 1] != null && pairs[i + 1].equals(rec.get(pairs[i]).getAsString());
            if (match) return rec;
        }
        return null;
    }

    private static int cardState(Store db, String userId, String cardId) {
        JsonObject state = find(db, "cardStates", "userId", userId, "cardId", cardId);
        return state == null ? 0 : state.get("state").getAsInt();
    }

    private static JsonObject topicState(Store db, String userId, String specialId) {
        return find(db, "cardTopicStates", "userId", userId, "specialId", specialId);
    }

    private static JsonObject markCard(Store db, StandInServer.Request r, int state) throws Exception {
        if (!r.signed("card/user/rem", r.get("id"))) return fail(BAD_SIGN);
        String userId = r.user().get("id").getAsString();
        JsonObject card = db.find("cards", r.get("id"));
        if (card == null || !card.get("specialId").getAsString().equals(r.get("specialId"))) return fail("卡片不存在");
        JsonObject rec = find(db, "cardStates", "userId", userId, "cardId", r.get("id"));
        if (rec == null) rec = db.add("cardStates", fields("userId", userId, "cardId", r.get("id")));
        rec.addProperty("state", state);
        return result(1, "成功");
    }

    private static JsonObject menu(Store db, String kind) {
        for (JsonObject menu : db.list("rankMenus")) {
            if (menu.get("id").getAsString().equals(kind)) {
                JsonObject view = menu.deepCopy();
                view.remove("id");
                return view;
            }
        }
        return null;
    }

    /**
     * Whether the time falls in the period a menu item names: "" all time, "2026", "2026-03",
     * "2026-一季度" (一 to 四), "2026-上"/"2026-下" (half years), "2026-9周" (week of the year).
     */
    static boolean inRange(long time, String range) {
        if (range == null || range.isEmpty()) return true;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String[] parts = range.split("-", 2);
        if (c.get(Calendar.YEAR) != Integer.parseInt(parts[0])) return false;
        if (parts.length == 1) return true;
        String p = parts[1];
        int month = c.get(Calendar.MONTH) + 1;
        if (p.endsWith("季度")) return (month - 1) / 3 == Arrays.asList("一", "二", "三", "四").indexOf(p.substring(0, 1));
        if (p.equals("上") || p.equals("下")) return (month <= 6) == p.equals("上");
        if (p.endsWith("周")) return c.get(Calendar.WEEK_OF_YEAR) == Integer.parseInt(p.substring(0, p.length() - 1));
        return month == Integer.parseInt(p);
    }

    private static int pointsOf(Store db, String userId, String range) {
        int sum = 0;
        for (JsonObject rec : db.list("points")) {
            if (rec.get("userId").getAsString().equals(userId) && inRange(rec.get("created").getAsLong(), range)) sum += rec.get("point").getAsInt();
        }
        return sum;
    }

    /** Branches ranked by the given measure over the period; myRank is the asker's branch (orgId). */
    private static JsonObject branchRanks(Store db, StandInServer.Request r, String measure, String rankField) {
        String range = r.get("dateRange");
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonObject org : db.list("partyOrgs")) {
            int people = 0;
            int involved = 0;
            int total = 0;
            for (JsonObject user : db.list("users")) {
                if (!user.has("partyOrg") || !user.getAsJsonObject("partyOrg").get("id").equals(org.get("id"))) continue;
                int points = pointsOf(db, user.get("id").getAsString(), range);
                people++;
                total += points;
                if (points > 0) involved++;
            }
            JsonObject rank = new JsonObject();
            rank.add("id", org.get("id"));
            rank.add("org", org);
            rank.addProperty("dateRange", range);
            rank.addProperty("totalPeopleCount", people);
            rank.addProperty("involvePeopleCount", involved);
            rank.addProperty("totalPoint", total);
            rank.addProperty("averagePoint", people == 0 ? 0 : (double) total / people);
            rank.addProperty("involveRatio", people == 0 ? 0 : (float) involved / people);
            ranks.add(rank);
        }
        ranks.sort(Comparator.comparingDouble((JsonObject o) -> o.get(measure).getAsDouble()).reversed());
        JsonObject info = new JsonObject();
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).addProperty(rankField, i + 1);
            if (ranks.get(i).get("id").getAsString().equals(r.get("orgId"))) info.add("myRank", ranks.get(i));
        }
        info.add("rank", list(db.page(ranks, r, "page", null)));
        return ok(info);
    }
}
