package com.ixnetec.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：支持局部刷新的RecyclerView适配器基类：notifyItemChanged(position, payload)只调用带payloads的fillData
 */
public abstract class BaseItemRecyclerAdapter<T> extends RecyclerView.Adapter<BaseItemRecyclerAdapter<T>.BaseViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public abstract int getItemLayoutResId(int viewType);

    public abstract BaseViewHolder createViewHolder(View itemView, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.fillData(getItem(position), position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.fillData(getItem(position), position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setDataAndRefresh(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addDataAndRefresh(List<T> list) {
        if (list == null) return;
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onRecyclerViewItemClick(View view, int position);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void fillData(T data, int position);

        //局部刷新
        public void fillData(T data, int position, List<Object> payloads) {
            fillData(data, position);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) mOnItemClickListener.onRecyclerViewItemClick(v, getAdapterPosition());
        }
    }
}
