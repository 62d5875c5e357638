/*
 * Party-affairs endpoints of the stand-in backend (StandInServer): developing members
 * (rcrtpm/*), organisation transfers (org/shift/*), the organisation tree and a member search
 * (org/party/list, org/my/party/list, org/member/list/{partyOrgId}), online assessment counts (org/statis/*),
 * assessment statistics (statis/*) and assessment tasks (examine/task/*). Records are data.json's
 * "orgs", "developSteps", "developSections", "developUsers", "developInfos", "developOps",
 * "shifts", "orgStatis", "statis", "democratic" and "tasks"; rates and counts are worked out from
 * them on each request.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;
import static standin.server.Store.filter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Affairs {
    private static final String BAD_SIGN = "签名错误";
    //range menu of every year: the whole year, then its quarters (sType 1, range = quarter)
    private static final String[] RANGES = {"全年", "第一季度", "第二季度", "第三季度", "第四季度"};

    private Affairs() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        // ---- developing members ----
        s.on("GET", "rcrtpm/step/list", r -> {
            List<JsonObject> steps = db.list("developSteps");
            //the app numbers the steps from the end of the list: the last step first
            steps.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
            return ok(array(steps));
        });
        s.on("GET", "rcrtpm/curstep/{userId}", r -> {
            JsonObject state = new JsonObject();
            JsonObject applicant = db.find("developUsers", r.get("userId"));
            state.addProperty("curStepId", applicant != null && applicant.has("curStepId") ? applicant.get("curStepId").getAsInt() : -1);
            state.addProperty("curStepStatus", applicant != null && applicant.has("curStepStatus") ? applicant.get("curStepStatus").getAsInt() : -1);
            return ok(state);
        });
        s.on("GET", "rcrtpm/section/list/{stepId}", r -> ok(array(filter(db.list("developSections"), "stepId", r.get("stepId")))));
        s.on("GET", "rcrtpm/member/list", r -> {
            JsonObject user = byId(db, r.get("userId"));
            if (user == null) return fail("用户不存在");
            List<JsonObject> applicants = new ArrayList<>();
            for (JsonObject u : db.list("developUsers")) if (u.has("curStepId")) applicants.add(person(u));
            return ok(array(applicants));
        });
        s.on("GET", "rcrtpm/masses/list", r -> {
            List<JsonObject> masses = new ArrayList<>();
            for (JsonObject u : db.list("developUsers")) {
                JsonObject p = person(u);
                p.addProperty("id", u.get("id").getAsInt());
                masses.add(p);
            }
            return ok(array(masses));
        });
        s.on("GET", "rcrtpm/op/list/{stepId}", r -> {
            List<JsonObject> ops = filter(filter(db.list("developOps"), "stepId", r.get("stepId")), "userId", r.get("userId"));
            ops.sort(Comparator.comparingLong((JsonObject o) -> o.get("created").getAsLong()).reversed());
            return ok(array(ops));
        });
        s.on("GET", "rcrtpm/info/list/{sectionId}", r -> {
            List<JsonObject> infos = filter(filter(db.list("developInfos"), "sectionId", r.get("sectionId")), "joinUserId", r.get("userId"));
            infos.sort(Comparator.comparingLong((JsonObject o) -> o.get("created").getAsLong()).reversed());
            return ok(array(infos));
        });
        s.on("GET", "rcrtpm/info/latest/list/{stepId}", r -> {
            //the latest record of each section of the step
            Map<String, JsonObject> latest = new HashMap<>();
            for (JsonObject info : filter(filter(db.list("developInfos"), "stepId", r.get("stepId")), "joinUserId", r.get("userId"))) {
                JsonObject seen = latest.get(info.get("sectionId").getAsString());
                if (seen == null || seen.get("created").getAsLong() < info.get("created").getAsLong()) {
                    latest.put(info.get("sectionId").getAsString(), info);
                }
            }
            return ok(array(new ArrayList<>(latest.values())));
        });
        s.on("POST", "rcrtpm/user/save", r -> {
            JsonObject user = r.user();
            if (!r.signed("rcrtpm/user/save", r.get("sectionId"))) return fail(BAD_SIGN);
            String pics = r.get("pics");
            if (pics == null || pics.isEmpty()) return fail("请上传资料");
            JsonObject applicant = db.find("developUsers", r.get("joinUserId"));
            if (applicant == null) return fail("发展对象不存在");
            long now = System.currentTimeMillis();
            Map<String, String> fields = new HashMap<>();
            fields.put("joinUserId", r.get("joinUserId"));
            fields.put("stepId", r.get("stepId"));
            fields.put("sectionId", r.get("sectionId"));
            JsonObject info = db.add("developInfos", fields);
            info.addProperty("created", now);
            JsonArray files = new JsonArray();
            for (String path : pics.split(",")) {
                JsonObject file = new JsonObject();
                file.addProperty("name", Paths.get(path).getFileName().toString());
                file.addProperty("url", Paths.get(path).toUri().toString());
                files.add(file);
            }
            info.add("files", files);
            //a new submission waits for review; the applicant moves to this step
            fields.clear();
            fields.put("stepId", r.get("stepId"));
            fields.put("userId", r.get("joinUserId"));
            fields.put("text", "");
            JsonObject op = db.add("developOps", fields);
            op.addProperty("status", 0);
            op.addProperty("created", now);
            JsonObject dealer = new JsonObject();
            dealer.add("realName", user.get("realName"));
            op.add("dealer", dealer);
            applicant.addProperty("curStepId", Integer.parseInt(r.get("stepId")));
            applicant.addProperty("curStepStatus", 0);
            return ok(info);
        });

        // ---- the organisation tree and its members ----
        s.on("GET", "org/party/list", r -> {
            String from = r.get("partyOrgId");
            //the tree above the given organisation: its topmost ancestor first, then the rest
            return ok(array(tree(db, from == null ? null : top(db, from))));
        });
        s.on("GET", "org/party/list/{name}", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject org : db.list("orgs")) if (org.get("name").getAsString().contains(r.get("name"))) found.add(org);
            return ok(array(found));
        });
        s.on("POST", "org/my/party/list", r -> {
            JsonObject user = r.user();
            //PartyOrgListActivity signs with one key, the statistics screens with another
            if (!r.signed("org/my/party/list", r.get("roleId"))) return fail(BAD_SIGN);
            JsonObject role = user.getAsJsonObject("role");
            //the organisations a role with rank 2 or more manages: the whole tree its branch is in
            if (role == null || role.get("rank").getAsInt() < 2) return fail("无权限查看");
            return ok(array(tree(db, top(db, user.getAsJsonObject("partyOrg").get("id").getAsString()))));
        });
        //the members of the organisation and those below it whose name holds kwd ("orgMembers", whose pages Life serves)
        s.on("GET", "org/member/list/{partyOrgId}", r -> {
            List<JsonObject> members = new ArrayList<>();
            String kwd = r.get("kwd") == null ? "" : r.get("kwd");
            for (JsonObject m : db.list("orgMembers")) {
                if (m.get("realName").getAsString().contains(kwd) && within(db, m.get("partyOrgId").getAsString(), r.get("partyOrgId"))) {
                    members.add(m);
                }
            }
            return ok(array(members));
        });

        // ---- organisation transfers ----
        s.on("POST", "org/shift/my/list", r -> {
            JsonObject user = r.user();
            String myOrg = user.getAsJsonObject("partyOrg").get("id").getAsString();
            boolean in = "1".equals(r.get("type"));
            boolean audit = "1".equals(r.get("isAudit"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shift : db.list("shifts")) {
                String side = in ? (shift.has("toOrgId") ? shift.get("toOrgId").getAsString() : "") : shift.get("fromOrgId").getAsString();
                if (!side.equals(myOrg)) continue;
                if (audit && canAudit(db, shift, user) == 0) continue;
                list.add(shiftView(db, shift, user));
            }
            return ok(array(list));
        });
        s.on("POST", "org/shift/my", r -> {
            JsonObject user = r.user();
            JsonObject shift = latestShift(db, user.get("id").getAsString());
            return shift == null ? fail("没有转接记录") : ok(shiftView(db, shift, user));
        });
        s.on("POST", "org/shift/my/add", r -> addShift(db, r, r.user().get("id").getAsString()));
        //after org/shift/my/add, which the pattern would take too
        s.on("POST", "org/shift/my/{shiftUserId}", r -> {
            JsonObject user = r.user();
            JsonObject shift = latestShift(db, r.get("shiftUserId"));
            return shift == null ? fail("没有转接记录") : ok(shiftView(db, shift, user));
        });
        s.on("POST", "org/shift/my/add/{shiftUserId}", r -> addShift(db, r, r.get("shiftUserId")));
        s.on("POST", "org/shift/my/audit/{shiftUserId}", r -> {
            JsonObject user = r.user();
            JsonObject shift = latestShift(db, r.get("shiftUserId"));
            if (shift == null) return fail("没有转接记录");
            if (canAudit(db, shift, user) == 0) return fail("无权审核");
            int status = r.getInt("status", -2);
            JsonArray next = nextStatus(shift);
            if (next.size() == 0 || (status != next.get(0).getAsInt() && status != next.get(1).getAsInt())) return fail("审核状态无效");
            JsonObject audit = new JsonObject();
            audit.addProperty("descr", r.get("descr"));
            audit.add("auditor", user.get("realName"));
            shift.getAsJsonArray("auditList").add(audit);
            shift.addProperty("status", status);
            //passing the last review (the receiving branch's, or the sending one's for an outside organisation) completes it
            boolean last = status == 3 || (status == 1 && shift.has("outerOrgName"));
            if (last) {
                shift.addProperty("completed", 1);
                if (shift.has("toOrgId")) {
                    JsonObject member = member(db, shift.get("userId").getAsString());
                    JsonObject to = db.find("orgs", shift.get("toOrgId").getAsString());
                    if (member.has("partyOrgId")) member.addProperty("partyOrgId", to.get("id").getAsString());
                    else {
                        JsonObject org = new JsonObject();
                        org.addProperty("id", to.get("id").getAsString());
                        org.add("name", to.get("name"));
                        org.add("fullName", to.get("fullName"));
                        member.add("partyOrg", org);
                    }
                }
            }
            return ok(null);
        });

        // ---- online assessment ----
        s.on("POST", "org/statis/my/detail", r -> ok(counts(db, r.user().getAsJsonObject("partyOrg").get("id").getAsString())));
        s.on("GET", "org/statis/detail/{orgId}", r -> ok(counts(db, r.get("orgId"))));

        // ---- assessment statistics ----
        s.on("GET", "statis/menu/{orgId}", r -> {
            Set<String> years = new LinkedHashSet<>();
            //type 6 (民主评议) has its own records, without an eType
            boolean review = "6".equals(r.get("eType"));
            List<JsonObject> records = new ArrayList<>(db.list(review ? "democratic" : "statis"));
            records.sort(Comparator.comparing((JsonObject o) -> o.get("year").getAsString()).reversed());
            for (JsonObject rec : records) {
                if ((review || rec.get("eType").getAsString().equals(r.get("eType"))) && within(db, rec.get("orgId").getAsString(), r.get("orgId"))) {
                    years.add(rec.get("year").getAsString());
                }
            }
            if (years.isEmpty()) return fail("暂无统计数据");
            JsonObject menu = new JsonObject();
            // Every year that has records gets the same fixed menu of the whole year and all four
            // quarters, even for quarters that no record reaches.
            for (String year : years) {
                JsonArray ranges = new JsonArray();
                for (int i = 0; i < RANGES.length; i++) {
                    JsonObject range = new JsonObject();
                    range.addProperty("rangeStr", RANGES[i]);
                    range.addProperty("sType", i == 0 ? "0" : "1");
                    range.addProperty("range", String.valueOf(i));
                    ranges.add(range);
                }
                menu.add(year, ranges);
            }
            return ok(menu);
        });
        s.on("POST", "statis/list/{orgId}", r -> {
            JsonObject org = db.find("orgs", r.get("orgId"));
            if (org == null) return fail("组织不存在");
            int quarter = "1".equals(r.get("sType")) ? r.getInt("range", 0) : 0;
            int from = quarter == 0 ? 0 : (quarter - 1) * 3;
            int to = quarter == 0 ? 12 : from + 3;
            int[] all = sum(db, org.get("id").getAsString(), r.get("eType"), r.get("year"), from, to);
            JsonObject answer = new JsonObject();
            answer.add("orgName", org.get("fullName"));
            answer.addProperty("actualCount", all[0]);
            answer.addProperty("targetCount", all[1]);
            answer.addProperty("rate", rate(all));
            JsonArray data = new JsonArray();
            for (JsonObject child : filter(db.list("orgs"), "parent", org.get("id").getAsString())) {
                data.add(orgData(child, rate(sum(db, child.get("id").getAsString(), r.get("eType"), r.get("year"), from, to))));
            }
            answer.add("data", data);
            return answer;
        });
        s.on("POST", "statis/detail/{orgId}", r -> {
            JsonArray months = new JsonArray();
            for (int m = 0; m < 12; m++) {
                int[] month = sum(db, r.get("orgId"), r.get("eType"), r.get("year"), m, m + 1);
                JsonObject info = new JsonObject();
                info.addProperty("actualCount", month[0]);
                info.addProperty("targetCount", month[1]);
                months.add(info);
            }
            return ok(months);
        });
        s.on("POST", "statis/user/notif/{orgId}", r -> {
            r.user();
            if (!r.signed("statis/user/notif", r.get("orgId"))) return fail(BAD_SIGN);
            if (db.find("orgs", r.get("orgId")) == null) return fail("组织不存在");
            return notice(db, r.get("orgId"), "请及时完成党建考核事项");
        });
        s.on("POST", "statis/democratic/{orgId}", r -> {
            JsonObject org = db.find("orgs", r.get("orgId"));
            if (org == null) return fail("组织不存在");
            JsonObject answer = StandInServer.result(1, "成功");
            answer.add("orgName", org.get("fullName"));
            int[] levels = new int[5];
            JsonArray data = new JsonArray();
            for (JsonObject rec : db.list("democratic")) {
                if (!rec.get("year").getAsString().equals(r.get("year"))) continue;
                String orgId = rec.get("orgId").getAsString();
                if (!within(db, orgId, r.get("orgId"))) continue;
                JsonArray counts = rec.getAsJsonArray("levels");
                for (int i = 0; i < 5; i++) levels[i] += counts.get(i).getAsInt();
                if (!orgId.equals(r.get("orgId"))) {
                    int done = rec.get("done").getAsInt(), all = rec.get("members").getAsInt();
                    data.add(orgData(db.find("orgs", orgId), rate(new int[]{done, all})));
                }
            }
            JsonArray texts = new JsonArray();
            for (int level : levels) texts.add(level + "人");
            answer.add("levels", texts);
            answer.add("data", data);
            return answer;
        });

        // ---- assessment tasks ----
        s.on("GET", "examine/task/list/_{page}", r -> {
            List<JsonObject> tasks = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject task : db.list("tasks")) {
                boolean history = task.get("endDate").getAsLong() < now;
                if (history == "1".equals(r.get("type"))) tasks.add(task);
            }
            return ok(array(db.page(tasks, r, "page", null)));
        });
        s.on("GET", "examine/task/detail/{id}", r -> {
            JsonObject task = db.find("tasks", r.get("id"));
            return task == null ? fail("任务不存在") : ok(task);
        });
        s.on("GET", "examine/task/mission/list/_{page}", r -> {
            JsonObject task = db.find("tasks", r.get("id"));
            if (task == null) return fail("任务不存在");
            List<JsonObject> missions = new ArrayList<>();
            for (JsonElement e : task.getAsJsonArray("missions")) {
                JsonObject mission = e.getAsJsonObject().deepCopy();
                JsonObject org = db.find("orgs", mission.get("orgId").getAsString());
                mission.add("partyOrg", org);
                //the organisation's contact person
                JsonArray contacts = new JsonArray();
                JsonObject contact = new JsonObject();
                contact.add("realName", org.get("contacts"));
                contact.add("mobile", org.get("phone"));
                contacts.add(contact);
                mission.add("user", contacts);
                missions.add(mission);
            }
            return ok(array(db.page(missions, r, "page", null)));
        });
        s.on("POST", "examine/task/mission/notice", r -> {
            for (JsonObject task : db.list("tasks")) {
                for (JsonElement e : task.getAsJsonArray("missions")) {
                    JsonObject mission = e.getAsJsonObject();
                    if (mission.get("id").getAsString().equals(r.get("id"))) {
                        if (mission.get("status").getAsInt() == 1) return fail("该任务已完成");
                        return notice(db, mission.get("orgId").getAsString(), "请提交" + task.get("title").getAsString() + "的资料");
                    }
                }
            }
            return fail("任务不存在");
        });
    }

    //a reminder kept for the organisation, as the push the real backend sends
    private static JsonObject notice(Store db, String orgId, String text) {
        Map<String, String> fields = new HashMap<>();
        fields.put("orgId", orgId);
        fields.put("text", text);
        db.add("affairsNotices", fields);
        return ok(null);
    }

    private static JsonObject addShift(Store db, StandInServer.Request r, String memberId) {
        JsonObject user = r.user();
        JsonObject member = member(db, memberId);
        if (member == null) return fail("成员不存在");
        if (r.get("descr") == null || r.get("descr").isEmpty()) return fail("请输入事由说明");
        String fromOrg = member.has("partyOrgId") ? member.get("partyOrgId").getAsString() : member.getAsJsonObject("partyOrg").get("id").getAsString();
        if (r.get("toOrgId") != null) {
            if (db.find("orgs", r.get("toOrgId")) == null) return fail("转入组织不存在");
            if (r.get("toOrgId").equals(fromOrg)) return fail("转出转入组织相同");
        } else if (r.get("outerOrgName") == null || r.get("outerOrgName").isEmpty()) {
            return fail("请选择你要转入的支部");
        }
        JsonObject open = latestShift(db, memberId);
        if (open != null && open.get("completed").getAsInt() == 0 && pending(open)) {
            return fail("该成员已有待审核的转接");
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("userId", memberId);
        fields.put("fromOrgId", fromOrg);
        fields.put("descr", r.get("descr"));
        fields.put("filedBy", user.get("id").getAsString());
        if (r.get("toOrgId") != null) fields.put("toOrgId", r.get("toOrgId"));
        else fields.put("outerOrgName", r.get("outerOrgName"));
        JsonObject shift = db.add("shifts", fields);
        shift.addProperty("status", 0);
        shift.addProperty("completed", 0);
        shift.addProperty("created", System.currentTimeMillis());
        shift.add("auditList", new JsonArray());
        return ok(null);
    }

    private static boolean pending(JsonObject shift) {
        int status = shift.get("status").getAsInt();
        return status == 0 || status == 1;
    }

    //status 0: waits for the sending branch (pass 1, refuse 2); 1 with a receiving branch: waits for it (pass 3, refuse 4)
    private static JsonArray nextStatus(JsonObject shift) {
        JsonArray next = new JsonArray();
        if (shift.get("completed").getAsInt() == 1) return next;
        int status = shift.get("status").getAsInt();
        if (status == 0) {
            next.add(1);
            next.add(2);
        } else if (status == 1 && shift.has("toOrgId")) {
            next.add(3);
            next.add(4);
        }
        return next;
    }

    //the reviewer of the current step: a secretary (permission bit 7) of the branch whose turn it is
    private static int canAudit(Store db, JsonObject shift, JsonObject user) {
        JsonObject role = user.getAsJsonObject("role");
        if (role == null || ((role.get("perms").getAsInt() >> 6) & 1) == 0) return 0;
        String myOrg = user.getAsJsonObject("partyOrg").get("id").getAsString();
        if (shift.get("completed").getAsInt() == 1) return 0;
        int status = shift.get("status").getAsInt();
        if (status == 0) return shift.get("fromOrgId").getAsString().equals(myOrg) ? 1 : 0;
        if (status == 1 && shift.has("toOrgId")) return shift.get("toOrgId").getAsString().equals(myOrg) ? 1 : 0;
        return 0;
    }

    private static JsonObject latestShift(Store db, String memberId) {
        JsonObject latest = null;
        for (JsonObject shift : filter(db.list("shifts"), "userId", memberId)) {
            if (latest == null || latest.get("id").getAsLong() < shift.get("id").getAsLong()) latest = shift;
        }
        return latest;
    }

    //ShiftListBean as the user sees it
    private static JsonObject shiftView(Store db, JsonObject shift, JsonObject user) {
        JsonObject view = new JsonObject();
        view.add("user", view(member(db, shift.get("userId").getAsString())));
        view.add("status", shift.get("status"));
        view.add("completed", shift.get("completed"));
        view.addProperty("canAudit", canAudit(db, shift, user));
        view.add("descr", shift.get("descr"));
        view.add("fromOrg", org(db, shift.get("fromOrgId").getAsString()));
        if (shift.has("toOrgId")) {
            JsonObject to = db.find("orgs", shift.get("toOrgId").getAsString());
            view.add("toOrg", org(db, to.get("id").getAsString()));
            view.add("toOrgParent", org(db, to.get("parent").getAsString()));
        } else {
            view.add("outerOrgName", shift.get("outerOrgName"));
        }
        int status = shift.get("status").getAsInt();
        if (shift.get("completed").getAsInt() == 0 && pending(shift)) {
            String waiting = status == 0 ? shift.get("fromOrgId").getAsString() : shift.get("toOrgId").getAsString();
            view.addProperty("whoWillAudit", "等待" + db.find("orgs", waiting).get("name").getAsString() + "审核");
        }
        view.add("auditList", shift.get("auditList"));
        JsonArray next = new JsonArray();
        for (JsonElement e : nextStatus(shift)) {
            JsonObject item = new JsonObject();
            item.addProperty("status", e.getAsString());
            next.add(item);
        }
        view.add("nextStatusList", next);
        return view;
    }

    private static JsonObject org(Store db, String id) {
        JsonObject org = db.find("orgs", id);
        if (org == null) return null;
        JsonObject view = new JsonObject();
        view.add("id", org.get("id"));
        view.add("name", org.get("fullName"));
        return view;
    }

    //OnlineExamBean counts of the organisation and all below it
    private static JsonArray counts(Store db, String orgId) {
        int[] counts = new int[10];
        for (JsonObject rec : db.list("orgStatis")) {
            if (within(db, rec.get("orgId").getAsString(), orgId)) counts[rec.get("type").getAsInt()] += rec.get("count").getAsInt();
        }
        JsonArray list = new JsonArray();
        for (int type = 0; type < counts.length; type++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("type", type);
            bean.addProperty("count", counts[type]);
            list.add(bean);
        }
        return list;
    }

    //actual and target counts of months [from, to) of the organisation and all below it
    private static int[] sum(Store db, String orgId, String eType, String year, int from, int to) {
        int[] all = new int[2];
        for (JsonObject rec : db.list("statis")) {
            if (!rec.get("eType").getAsString().equals(eType) || !rec.get("year").getAsString().equals(year)) continue;
            if (!within(db, rec.get("orgId").getAsString(), orgId)) continue;
            for (int m = from; m < to; m++) {
                all[0] += rec.getAsJsonArray("actual").get(m).getAsInt();
                all[1] += rec.getAsJsonArray("target").get(m).getAsInt();
            }
        }
        return all;
    }

    private static double rate(int[] counts) {
        return counts[1] == 0 ? 1 : Math.min(1, counts[0] / (double) counts[1]);
    }

    private static JsonObject orgData(JsonObject org, double rate) {
        JsonObject data = new JsonObject();
        data.add("orgId", org.get("id"));
        data.add("orgName", org.get("fullName"));
        data.add("orgType", org.get("type"));
        data.add("contacts", org.get("contacts"));
        data.add("phone", org.get("phone"));
        data.addProperty("rate", rate);
        return data;
    }

    //whether org is ancestor itself or below it
    private static boolean within(Store db, String org, String ancestor) {
        for (JsonObject o = db.find("orgs", org); o != null; o = db.find("orgs", o.get("parent").getAsString())) {
            if (o.get("id").getAsString().equals(ancestor)) return true;
        }
        return false;
    }

    private static String top(Store db, String orgId) {
        JsonObject org = db.find("orgs", orgId);
        while (org != null && db.find("orgs", org.get("parent").getAsString()) != null) org = db.find("orgs", org.get("parent").getAsString());
        return org == null ? null : org.get("id").getAsString();
    }

    //the organisation with everything below it, the organisation first (all organisations for null)
    private static List<JsonObject> tree(Store db, String rootId) {
        List<JsonObject> tree = new ArrayList<>();
        for (JsonObject org : db.list("orgs")) if (rootId == null || within(db, org.get("id").getAsString(), rootId)) tree.add(org);
        tree.sort(Comparator.comparingInt(o -> depth(db, o)));
        return tree;
    }

    private static int depth(Store db, JsonObject org) {
        int depth = 0;
        for (JsonObject o = org; o != null; o = db.find("orgs", o.get("parent").getAsString())) depth++;
        return depth;
    }

    private static JsonObject byId(Store db, String id) {
        return id == null ? null : db.find("users", id);
    }

    //a user, or a member of an organisation without an account ("orgMembers", partyOrgId in place of partyOrg)
    private static JsonObject member(Store db, String id) {
        JsonObject user = byId(db, id);
        return user != null ? user : db.find("orgMembers", id);
    }

    //a user as the app's beans read it
    private static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("openIds");
        view.remove("push");
        return view;
    }

    private static JsonObject person(JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("id", u.get("id"));
        p.add("realName", u.get("realName"));
        p.add("avatar", u.get("avatar"));
        return p;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }
}
