/*
 * RecyclerView adapter for the publish screen's picture slots, where each item is a local image
 * path and an empty string stands for the add-picture slot. Empty items show the add icon with the
 * delete button and the mPay overlay hidden. Filled items load the image, show delete and show
 * mPay according to one adapter-wide isPay flag. Clicks go to the registered OnPhotoListener,
 * which receives the videoPath and isVideo state set through setVideoPath or setImgPath.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;

import java.util.ArrayList;

/**
 * 描述：发布 选择图片 适配器
 */

public class PublishPhotoAdapter extends BaseRecyclerAdapter<String> {

    private OnPhotoListener listener;
    private boolean isPay=false;
    private boolean isVideo=false;
    private String videoPath;
    private ArrayList<ImageItem> images;
   public interface OnPhotoListener {
        void onPhotoClick(int position,int position_,String nove_,String img_path,boolean isvideo);
        void onDeleteClick(int position);
    }

    public void setOnPhotoListener(OnPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * position is only logged; the flag applies to every filled item, and notifyDataSetChanged
     * rebinds them so the overlay updates.
     */
    public void setIsPay(int position,boolean isPay) {
        Log.e("TAG","video_boolean:"+position+"==="+isPay);
        this.isPay=isPay;
        notifyDataSetChanged();
    }
    /**
     * Does not refresh the list; the new path and flag are only read when a picture is next
     * clicked.
     */
    public void setVideoPath(String videoPath,boolean isvideo) {
        Log.e("TAG","video_setVideoPath:"+videoPath+"==="+isvideo);
         this.isVideo=isvideo;
        this.videoPath=videoPath;

    }
    public void setImgPath(  ArrayList<ImageItem> images,boolean isvideo) {
        Log.e("TAG","video_setVideoPath:"+images.size()+"==="+isvideo);
        this.isVideo=isvideo;
        this.images=images;

    }
    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_photo;
    }

    class ViewHolder extends BaseRecyclerAdapter<String>.BaseViewHolder {

        ImageView mPhoto;
        ImageView mDelete;
        ImageView mPay;

        public ViewHolder(View itemView) {
            super(itemView);
        }
        public void setViewPay(boolean isPay){
            if(isPay){
                mPay.setVisibility(View.VISIBLE);
            }else{
                mPay.setVisibility(View.GONE);
            }
        }
        @Override
        public void fillData(String t, final int position) {
            if (StringUtils.isEmpty(t)) {
                mDelete.setVisibility(View.GONE);
            } else {
                mDelete.setVisibility(View.VISIBLE);
            }
            mPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if(isVideo){
                            listener.onPhotoClick(position,-1,"",videoPath,isVideo);
                        }else {
                            listener.onPhotoClick(position,-1,"",videoPath,isVideo);
                        }
                    }
                }
            });

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDeleteClick(position);
                    }
                  // Hides only this holder's overlay right away, independent of what the listener
                  // does with the deletion.
                  setViewPay(false);
                }
            });
            if(!StringUtils.isEmpty(t)){
                ImageLoader.getInstance().loadImage(mPhoto, t);
                Log.e("TAG","video_loadImage:"+t+"==="+isPay);
                setViewPay(isPay);
            }else{
                // A recycled holder that last showed a picture is reset to the add icon with the
                // overlay hidden.
                mPhoto.setImageResource(R.drawable.ic_add_menu);
                setViewPay(false);
            }

        }
    }
}
