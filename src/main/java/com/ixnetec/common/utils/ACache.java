/*
 * Stores one string per key as a UTF-8 file inside a given directory and reads it back whole. get
 * hands out one shared instance per absolute directory path; put writes, getAsString reads and
 * clear empties the directory. I/O errors are printed and swallowed, never thrown to the caller.
 */
package com.ixnetec.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：文件缓存，每个key一个文件（文件名为key的hashCode），用于网络失败时显示上次的数据
 */
public class ACache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute path, so two File objects naming the same directory get the same instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Synchronized so two threads asking for a new directory at once cannot create and register
     * two instances.
     */
    public static synchronized ACache get(File cacheDir) {
        ACache cache = INSTANCES.get(cacheDir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(cacheDir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // If the directory is missing and cannot be created, the value is dropped without an
        // error.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) return;
        OutputStream out = null;
        try {
            // FileOutputStream truncates any earlier value for this key before writing.
            out = new FileOutputStream(file(key));
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    //没有缓存时返回null
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) return null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so loop until the array is full: for a
            // 10-byte file, reads of 6 then 4 end with read = 10. A -1 means the file ended early,
            // and only the bytes read are decoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    //清空缓存目录下的文件
    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Only regular files are deleted; subdirectories and their contents stay.
            if (f.isFile()) f.delete();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
