/*
 * Turns a picker Uri into a readable local file path. A file Uri gives its own path. Any other
 * scheme is queried for the media DATA column. When that gives no path to an existing file, the
 * content is streamed into the app cache and the copy's path is returned. The result is null for a
 * null Uri or a failed copy.
 */
package com.ixnetec.partybuilding.module.life.qiniu.edit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择器返回的Uri转成本地文件路径：file直接取路径，content先查媒体库的文件列，查不到时把内容复制到缓存目录
 */
public class ContentUriUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // The scheme match ignores case, so FILE and file both return the path directly without
        // using the content resolver.
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0) path = cursor.getString(column);
            }
        } catch (Exception ignored) {
            //没有文件列的提供者
        } finally {
            if (cursor != null) cursor.close();
        }
        // A DATA value can name a file that is not present, so the existence check sends those
        // cases to the cache copy as well.
        if (path != null && new File(path).exists()) return path;
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy always gets an .mp4 name under the cache directory, whatever the content type
        // is.
        File file = new File(context.getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
