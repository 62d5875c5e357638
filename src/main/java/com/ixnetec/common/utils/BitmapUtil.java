/*
 * Shrinks an image file by decoding it at a power-of-two sample size, then re-encoding it as JPEG
 * at falling quality until the output fits maxKb, and writes the result under cache/compress. Any
 * IOException, including a source that does not decode, makes compressImage return a File for the
 * original path.
 */
package com.ixnetec.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能：图片压缩：先按尺寸采样，再降低JPEG质量直到不超过maxKb，写到缓存目录compress下
 */
public class BitmapUtil {
    private static final String COMPRESS_DIR = "compress";
    private static final int MAX_SIDE = 1280;

    /**
     * 压缩失败时返回原图
     */
    public static File compressImage(Context context, String path, int maxKb) {
        try {
            return compress(context, path, maxKb);
        } catch (IOException e) {
            e.printStackTrace();
            return new File(path);
        }
    }

    private static File compress(Context context, String path, int maxKb) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles until the longest side divided by sample is at most 1280: a 4000x3000 image
        // gives 4000, 2000, then 1000, so sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not an image: " + path);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole KB by integer division, and quality steps 90, 80 and so on
        // down to 10, where the loop stops even if the data is still over maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The JPEG bytes are already in out, so the pixels can be freed before writing.
        bitmap.recycle();

        File dir = new File(context.getCacheDir(), COMPRESS_DIR);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't create " + dir);
        // The time prefix gives each compression of the same source its own name.
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file;
    }

    //删除压缩过的图片
    public static void deleteCompressImage(Context context) {
        File[] files = new File(context.getCacheDir(), COMPRESS_DIR).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
