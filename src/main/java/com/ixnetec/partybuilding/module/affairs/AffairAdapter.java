/*
 * Adapts a list of AffairsItem entries to grid cells. Each cell is inflated from item_affairs and
 * wrapped in a ViewHolder whose image and text fields are bound by id, and fillData copies one
 * item's icon and label into them.
 */
package com.ixnetec.partybuilding.module.affairs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class AffairAdapter extends BaseRecyclerAdapter<AffairsItem> {

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_affairs;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.affairs_image)
        ImageView imageView;
        @BindView(R.id.affairs_text)
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(AffairsItem data,int position) {
            // A drawable id of 0 means no icon. INVISIBLE rather than GONE keeps the image's
            // space, so the cell keeps the same size as cells that have an icon.
            if(data.getDrawable() != 0){
                imageView.setImageResource(data.getDrawable());
                imageView.setVisibility(View.VISIBLE);
            }else{
                imageView.setVisibility(View.INVISIBLE);
            }

            text.setText(data.getText());
        }
    }


}
