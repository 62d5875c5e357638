/*
 * Opens the file named by the "filePath" extra with PdfRenderer in onCreate and shows page 0. The
 * previous and next buttons move mIndex through showPage, which renders one page at a time to a
 * bitmap as wide as the screen. If opening fails, the activity logs, shows a toast and finishes;
 * onDestroy closes the renderer.
 */
package com.ixnetec.partybuilding.module.index.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnetec.common.mvp.activity.CommActivity;
import com.ixnetec.partybuilding.R;

import java.io.File;
import java.io.IOException;

/**
 * 描述: 本地PDF阅读：打开"filePath"的文件，一页一页翻看
 */
public class PdfActivity extends CommActivity implements View.OnClickListener {

    /**
     * Null only when opening failed.
     */
    private PdfRenderer mRenderer;
    private ImageView mIvPage;
    private TextView mTvPage;
    /**
     * 0-based index of the shown page; only showPage changes it, and only after its range check.
     */
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        String filePath = getIntent().getStringExtra("filePath");
        // The title is the file name without directories; a null path gives an empty title.
        setToolBar(findViewById(R.id.toolBar), filePath == null ? "" : new File(filePath).getName(), true);
        mIvPage = findViewById(R.id.iv_page);
        mTvPage = findViewById(R.id.tv_page);
        findViewById(R.id.btn_prev).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        ParcelFileDescriptor pfd = null;
        try {
            // A null path makes new File throw NullPointerException, and a damaged or protected
            // file makes PdfRenderer throw. Both land in the catch below.
            pfd = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(pfd);
        } catch (IOException | RuntimeException e) {
            // Closed here only when no renderer was made; once made, the renderer owns the
            // descriptor.
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }
            }
            log.e("PdfActivity: " + filePath, e);
            Toast.makeText(this, R.string.file_unreadable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showPage(0);
    }

    @Override
    public void onClick(View v) {
        // Any click other than btn_next steps back one page.
        showPage(v.getId() == R.id.btn_next ? mIndex + 1 : mIndex - 1);
    }

    private void showPage(int index) {
        // Going back from the first page or forward from the last is ignored, so mIndex stays
        // where it is.
        if (index < 0 || index >= mRenderer.getPageCount()) {
            return;
        }
        mIndex = index;
        PdfRenderer.Page page = mRenderer.openPage(index);
        // 按屏幕宽度渲染，白底
        int width = getResources().getDisplayMetrics().widthPixels;
        // The height keeps the page's aspect ratio: width 1080 and a 612×792 page give 1080 × 792
        // / 612 = 1397. Both max(1, …) guard against zero sizes.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // PdfRenderer allows only one open page at a time, so the page is closed before the next
        // one opens.
        page.close();
        mIvPage.setImageBitmap(bitmap);
        // 1-based: the third of 12 pages shows 3/12.
        mTvPage.setText((index + 1) + "/" + mRenderer.getPageCount());
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate failed and finished.
        if (mRenderer != null) {
            mRenderer.close();
        }
        super.onDestroy();
    }
}
