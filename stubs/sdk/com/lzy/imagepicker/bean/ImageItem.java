/*
 * Stand-in for the image picker library's ImageItem (com.lzy.imagepicker, not served): one chosen
 * image file.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
