/*
 * Records of the stand-in backend (StandInServer): the collections of data.json by name, kept in
 * memory from the start, plus its "settings" (sign keys, page size).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Store {
    private final JsonObject root;

    Store(Reader in) {
        root = new JsonParser().parse(in).getAsJsonObject();
    }

    public JsonObject settings() {
        return root.getAsJsonObject("settings");
    }

    private JsonArray records(String collection) {
        if (!root.has(collection)) root.add(collection, new JsonArray());
        return root.getAsJsonArray(collection);
    }

    public List<JsonObject> list(String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : records(collection)) list.add(e.getAsJsonObject());
        return list;
    }

    public JsonObject find(String collection, String id) {
        return findBy(collection, "id", id);
    }

    public JsonObject findBy(String collection, String field, String value) {
        for (JsonObject rec : list(collection)) {
            if (holds(rec, field, value)) return rec;
        }
        return null;
    }

    /** The records of the list whose field holds the value. */
    public static List<JsonObject> filter(List<JsonObject> list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rec : list) {
            if (holds(rec, field, value)) found.add(rec);
        }
        return found;
    }

    /** Whether the record's field is a plain value equal to value. */
    static boolean holds(JsonObject rec, String field, String value) {
        JsonElement v = rec.get(field);
        return v != null && v.isJsonPrimitive() && v.getAsString().equals(value);
    }

    /** Stores the fields as a new record with the next id. */
    public JsonObject add(String collection, Map<String, String> fields) {
        long id = 0;
        for (JsonObject rec : list(collection)) id = Math.max(id, rec.get("id").getAsLong());
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) rec.addProperty(field.getKey(), field.getValue());
        rec.addProperty("id", id + 1);
        records(collection).add(rec);
        return rec;
    }

    public boolean delete(String collection, String id) {
        JsonObject rec = find(collection, id);
        return rec != null && records(collection).remove(rec);
    }

    /** Flips the record's 0/1 flag and moves its counter (null: none) with it; answers the new state. */
    public static boolean toggle(JsonObject rec, String flag, String counter) {
        boolean on = !rec.has(flag) || rec.get(flag).getAsInt() == 0;
        rec.addProperty(flag, on ? 1 : 0);
        if (counter != null) rec.addProperty(counter, (rec.has(counter) ? rec.get(counter).getAsInt() : 0) + (on ? 1 : -1));
        return on;
    }

    /** The page the request asks for by its page parameter (from 1) and size parameter (null or absent: settings.pageSize). */
    public List<JsonObject> page(List<JsonObject> list, StandInServer.Request r, String pageParam, String sizeParam) {
        int size = r.getInt(sizeParam, settings().get("pageSize").getAsInt());
        int from = Math.max(0, (r.getInt(pageParam, 1) - 1) * size);
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }
}
