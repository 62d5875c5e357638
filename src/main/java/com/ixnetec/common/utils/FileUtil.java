/*
 * Two small file helpers; neither throws on a missing file, and each returns a fallback (0 or the
 * original path) instead.
 */
package com.ixnetec.common.utils;

import java.io.File;

/**
 * 功能：文件工具
 */
public class FileUtil {

    //文件大小（字节），不存在为0
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }

    /**
     * 把文件改名为同目录下的newName，返回新路径；失败返回原路径
     */
    public static String reFileName(String path, String newName) {
        File file = new File(path);
        // The new name is resolved in the original file's own directory.
        File target = new File(file.getParentFile(), newName);
        return file.renameTo(target) ? target.getPath() : path;
    }
}
