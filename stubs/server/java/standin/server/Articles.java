/*
 * Article endpoints of the stand-in backend (StandInServer) for the article detail screen: the
 * article (info/{id}, info/{id}/{userId} with the user's collect state), its page (info/html/{id},
 * the article's content and links to its attachments), the pages of the settings (info/html/sys/...,
 * info/html/guide/...), collect and uncollect (favorite/user/fav, unfav), points for an action
 * (point/add: once per user, action and target, by Points.award) and the attachment download
 * (file/download?fileName=...; a PDF is written from the record's pages) and the seeded files of
 * posts, header images and events (standin-files/...). Records: data.json "infos", "files",
 * "favorites", "pointRules", "points" and settings.pages.
 */
package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Articles {
    private static final String BAD_SIGN = "签名错误";
    private static final String FILES = "standin-files/";
    //[collection, field] of the records that name seeded files (a field may hold a list of them)
    private static final String[][] SEEDED = {{"circles", "pics"}, {"circles", "video"}, {"orgAds", "pic"}, {"events", "themeImg"}, {"events", "pics"}};

    private Articles() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        s.on("GET", "info/html/{id}", r -> {
            JsonObject info = db.find("infos", r.get("id"));
            if (info == null) return null;
            StringBuilder body = new StringBuilder(info.get("content").getAsString());
            for (JsonObject file : db.list("files")) {
                if (!r.get("id").equals(file.get("infoId").getAsString())) continue;
                String name = file.get("fileName").getAsString();
                body.append("<p><a href=\"").append(s.baseUrl()).append("file/download?fileName=").append(name).append("\">")
                        .append(name.substring(name.lastIndexOf('/') + 1)).append("</a></p>");
            }
            return page(info.get("title").getAsString(), body.toString());
        });
        //the pages of settings.pages, by their path under info/html/: help and rules (sys/...), the to-dos' guides (guide/...)
        for (String path : db.settings().getAsJsonObject("pages").keySet()) {
            s.on("GET", "info/html/" + path, r -> {
                JsonObject text = db.settings().getAsJsonObject("pages").getAsJsonObject(path);
                return page(text.get("title").getAsString(), text.get("text").getAsString());
            });
        }
        // (?=\d): the article id is a number, so info/list/... stays free for the list endpoints
        s.on("GET", "info/(?=\\d){id}", r -> article(s, r.get("id"), null));
        s.on("GET", "info/(?=\\d){id}/{userId}", r -> article(s, r.get("id"), r.get("userId")));

        s.on("POST", "favorite/user/fav/{id}", r -> {
            String userId = signedUser(r, "favorite/user/fav");
            if (userId == null) return fail(BAD_SIGN);
            if (db.find("infos", r.get("id")) == null) return fail("资讯不存在");
            if (favorite(db, userId, r.get("id")) != null) return fail("已收藏");
            Map<String, String> fav = new HashMap<>();
            fav.put("userId", userId);
            fav.put("infoId", r.get("id"));
            db.add("favorites", fav).addProperty("created", System.currentTimeMillis());
            return StandInServer.result(1, "收藏成功");
        });
        s.on("POST", "favorite/user/unfav/{id}", r -> {
            String userId = signedUser(r, "favorite/user/unfav");
            if (userId == null) return fail(BAD_SIGN);
            JsonObject fav = favorite(db, userId, r.get("id"));
            if (fav == null) return fail("未收藏");
            db.delete("favorites", fav.get("id").getAsString());
            return StandInServer.result(1, "取消收藏");
        });

        s.on("POST", "point/add", r -> {
            if (db.find("pointRules", r.get("actionId")) == null) return fail("积分规则不存在");
            if (db.find("users", r.get("userId")) == null) return fail("用户不存在");
            JsonObject answer = StandInServer.result(1, "成功");
            answer.addProperty("point", Points.award(db, r.get("userId"), r.get("actionId"), r.get("targetId")));
            return answer;
        });

        s.on("GET", "file/download", r -> {
            JsonObject file = db.findBy("files", "fileName", r.get("fileName"));
            return file == null ? null : file(file, r.get("fileName"));
        });

        //the seeded files that records name under standin-files/ are addresses on this server from the start
        for (String[] named : SEEDED) {
            for (JsonObject rec : db.list(named[0])) {
                JsonElement v = rec.get(named[1]);
                JsonArray urls = new JsonArray();
                for (JsonElement path : v.isJsonArray() ? v.getAsJsonArray() : Collections.singletonList(v)) {
                    urls.add(path.getAsString().startsWith(FILES) ? s.baseUrl() + path.getAsString() : path.getAsString());
                }
                rec.add(named[1], v.isJsonArray() ? urls : urls.get(0));
            }
        }
        s.on("GET", FILES + "{name}", r -> {
            JsonPrimitive url = new JsonPrimitive(s.baseUrl() + FILES + r.get("name"));
            for (String[] named : SEEDED) {
                for (JsonObject rec : db.list(named[0])) {
                    JsonElement v = rec.get(named[1]);
                    if (url.equals(v) || v instanceof JsonArray && ((JsonArray) v).contains(url)) return file(rec, r.get("name"));
                }
            }
            return null;
        });
    }

    /**
     * A file that a record names, written from the record: a PDF from its pages, else its text, else
     * a picture (PNG or JPEG) drawn in a colour of its name, else (a video) an MP4 file-type box
     * without tracks.
     */
    static StandInServer.Raw file(JsonObject rec, String name) throws IOException {
        String type = name.substring(name.lastIndexOf('.') + 1);
        if (type.equals("pdf")) {
            List<String> pages = new ArrayList<>();
            for (JsonElement page : rec.getAsJsonArray("pages")) pages.add(page.getAsString());
            return new StandInServer.Raw("application/pdf", pdf(pages));
        }
        if (rec.has("text")) {
            return new StandInServer.Raw("application/octet-stream", rec.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        if (type.equals("png") || type.equals("jpg")) {
            BufferedImage picture = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) picture.setRGB(i % 8, i / 8, name.hashCode());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, type, out);
            return new StandInServer.Raw(type.equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
        }
        return new StandInServer.Raw("video/mp4", new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
    }

    private static JsonObject article(StandInServer s, String id, String userId) {
        JsonObject rec = s.store.find("infos", id);
        if (rec == null) return fail("资讯不存在");
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "title", "description", "smallImg", "video", "publishDate"}) {
            info.add(field, rec.get(field));
        }
        info.addProperty("url", s.baseUrl() + "info/html/" + id);
        info.addProperty("faved", userId != null && favorite(s.store, userId, id) != null ? 1 : 0);
        return ok(info);
    }

    /** A page of this server: its title over its body (HTML). */
    static StandInServer.Raw page(String title, String body) {
        return new StandInServer.Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The user whose live token the request carries, when it names that user and its sign holds; else null. */
    private static String signedUser(StandInServer.Request r, String keyName) throws Exception {
        String userId = r.user().get("id").getAsString();
        return userId.equals(r.get("userId")) && r.signed(keyName, r.get("id")) ? userId : null;
    }

    private static JsonObject favorite(Store db, String userId, String infoId) {
        for (JsonObject fav : db.list("favorites")) {
            if (Store.holds(fav, "userId", userId) && Store.holds(fav, "infoId", infoId)) return fav;
        }
        return null;
    }

    /** A PDF of one page per text (A4, Helvetica 14 pt), with its cross-reference table. */
    static byte[] pdf(List<String> pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pages.size(); i++) {
            String text = pages.get(i).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 14 Tf 72 770 Td (" + text + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
