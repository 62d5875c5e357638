package com.ixnetec.partybuilding.utils;

import com.lzy.imagepicker.ImagePicker;

/**
 * One place that sets up the image picker (ImageGridActivity) before a screen opens it.
 */
public class ImagePickUtil {
    private static ImagePickUtil instance;

    public static ImagePickUtil getInstance() {
        if (instance == null) {
            instance = new ImagePickUtil();
        }
        return instance;
    }

    /**
     * How many images the next pick may return.
     */
    public void setSelectLimit(int limit) {
        ImagePicker.getInstance().setSelectLimit(limit);
    }
}
