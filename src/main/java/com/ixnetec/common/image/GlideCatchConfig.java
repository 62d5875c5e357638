/*
 * Shared image cache settings: a size limit of 150,000,000 bytes and a directory name.
 */
package com.ixnetec.common.image;

public class GlideCatchConfig {

    // 缓存
    public static final int GLIDE_CATCH_SIZE = 150*1000*1000;
    public static final String GLIDE_CARCH_DIR = "image_catch";
}
