/*
 * Holds the views of one study card: the title and six fixed slots, each made of a container
 * layout, an image and a caption, looked up once by id when the holder is created. The adapter
 * addresses slots by index into the three parallel arrays, so index i of layout, iv and tv belong
 * to the same slot.
 */
package com.ixnetec.partybuilding.module.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

public class LanguageViewHolder extends RecyclerView.ViewHolder {

    public TextView item_title;
    /**
     * Sizes all three arrays. The constructor fills exactly six ids, so changing this without
     * adding lookups leaves null entries.
     */
    public int MAX = 6;
    public LinearLayout[] layout = new LinearLayout[this.MAX];
    public ImageView[] iv = new ImageView[this.MAX];
    public TextView[] tv = new TextView[this.MAX];

    public LanguageViewHolder(View itemView) {
        super(itemView);
        // Each lookup casts directly, so the item layout must provide these ids with matching
        // widget types.
        item_title = (TextView) itemView.findViewById(R.id.item_title);

        layout[0] = (LinearLayout) itemView.findViewById(R.id.ll_0);
        layout[1] = (LinearLayout) itemView.findViewById(R.id.ll_1);
        layout[2] = (LinearLayout) itemView.findViewById(R.id.ll_2);
        layout[3] = (LinearLayout) itemView.findViewById(R.id.ll_3);
        layout[4] = (LinearLayout) itemView.findViewById(R.id.ll_4);
        layout[5] = (LinearLayout) itemView.findViewById(R.id.ll_5);

        iv[0] = (ImageView) itemView.findViewById(R.id.iv_0);
        iv[1] = (ImageView) itemView.findViewById(R.id.iv_1);
        iv[2] = (ImageView) itemView.findViewById(R.id.iv_2);
        iv[3] = (ImageView) itemView.findViewById(R.id.iv_3);
        iv[4] = (ImageView) itemView.findViewById(R.id.iv_4);
        iv[5] = (ImageView) itemView.findViewById(R.id.iv_5);

        tv[0] = (TextView) itemView.findViewById(R.id.tv_0);
        tv[1] = (TextView) itemView.findViewById(R.id.tv_1);
        tv[2] = (TextView) itemView.findViewById(R.id.tv_2);
        tv[3] = (TextView) itemView.findViewById(R.id.tv_3);
        tv[4] = (TextView) itemView.findViewById(R.id.tv_4);
        tv[5] = (TextView) itemView.findViewById(R.id.tv_5);


    }


}
