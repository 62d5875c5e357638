/*
 * Reads and writes values in the private preferences file share_data. Scalars go through typed
 * putters chosen by the value's runtime type and are read back by the type of the supplied
 * default; whole objects are Java-serialized, Base64-encoded and stored as strings. All writes use
 * apply, so they return before reaching disk.
 */
package com.ixnetec.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 功能：SharedPreferences存取，按默认值的类型读写；对象序列化后以Base64保存
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including null, is stored as its String.valueOf text: a Double 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * The default's type picks the getter, so it must match how the key was written; asking getInt
     * for a key stored as a String makes SharedPreferences throw ClassCastException.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Strings, null and unlisted types fall through here; a non-null default is turned into
        // text first, so a Double default comes back as a String.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /**
     * 保存对象，null则删除
     */
    public static void setObjectToShare(Context context, Object object, String key) {
        if (object == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // The object graph must be Serializable; otherwise writeObject throws, the exception
            // is printed and nothing is stored.
            out.writeObject(object);
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObjectFromShare(Context context, String key) {
        String value = sp(context).getString(key, null);
        if (value == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
