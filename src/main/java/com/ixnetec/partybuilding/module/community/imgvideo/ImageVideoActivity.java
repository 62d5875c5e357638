/*
 * Reuses PlayAcitivity's player and layout but takes the address from a different extra, then
 * fills the title and description views once the base onCreate has run.
 */
package com.ixnetec.partybuilding.module.community.imgvideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;

/**
 * 描述: 党建圈动态的视频：播放"videoUrl"，上方显示动态的"title"和"descr"
 */
public class ImageVideoActivity extends PlayAcitivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it sets the content view that showText's findViewById needs and calls
        // getVideoPath.
        super.onCreate(savedInstanceState);
        showText(R.id.tv_title, getIntent().getStringExtra("title"));
        showText(R.id.tv_descr, getIntent().getStringExtra("descr"));
    }

    @Override
    protected String getVideoPath(Intent intent) {
        return intent.getStringExtra("videoUrl");
    }

    private void showText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        // Null or empty text hides the view, so it takes no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
