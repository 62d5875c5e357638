/*
 * Stand-in for the image picker library's ImageGridActivity (com.lzy.imagepicker, not served): lists
 * the image files in the device's pictures folder; the user ticks up to ImagePicker's select limit
 * and taps 完成, which returns them as an ArrayList<ImageItem> under "extra_result_items".
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int limit = ImagePicker.getInstance().getSelectLimit();
        final List<File> images = new ArrayList<>();
        // This stub only scans the public Pictures folder, and its subfolders, for image file
        // extensions and lists their names as text. The library instead queries the device's media
        // store and shows a grid of thumbnails.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        List<String> names = new ArrayList<>();
        for (File image : images) names.add(image.getName());

        final ListView list = new ListView(this);
        list.setChoiceMode(limit == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        final Button done = new Button(this);
        done.setText("完成");
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > limit) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
        done.setOnClickListener(v -> {
            ArrayList<ImageItem> chosen = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                if (!list.isItemChecked(i)) continue;
                ImageItem item = new ImageItem();
                item.path = images.get(i).getAbsolutePath();
                chosen.add(item);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_ITEMS, chosen));
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private static void collect(File folder, List<File> into) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) collect(file, into);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) into.add(file);
        }
    }
}
