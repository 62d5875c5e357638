/*
 * Stand-in for the youth Banner library's click listener (not served): the position of the tapped
 * image.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
