/*
 * Base RecyclerView adapter over a List<T>. onCreateViewHolder inflates the subclass's layout for
 * the view type and hands it to createViewHolder, and onBindViewHolder passes the item to the
 * holder's fillData. Each holder reports row clicks to one shared OnItemClickListener. The list
 * changes through setDataAndRefresh, addDataAndRefresh and remove, which redraw with
 * notifyDataSetChanged.
 */
package com.ixnetec.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：RecyclerView适配器基类：子类给出条目布局和ViewHolder，ViewHolder用ButterKnife绑定并填充数据
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    //条目布局
    public abstract int getItemLayoutResId(int viewType);

    //创建ViewHolder
    public abstract BaseViewHolder createViewHolder(View itemView, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView itself adds
        // the view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.fillData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * 设置数据并刷新，保留传入的列表
     */
    public void setDataAndRefresh(List<T> list) {
        // The caller's list becomes the backing list itself, so later appends and removes here
        // also change that list; null becomes a new empty list.
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addDataAndRefresh(List<T> list) {
        // A null list is ignored and no refresh happens.
        if (list == null) return;
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        data.remove(position);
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
            // Binding happens in the base constructor, so subclass view fields are filled before
            // the subclass constructor body runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        //填充数据
        public abstract void fillData(T data, int position);

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it accounts for items added or removed
            // since the row was bound.
            if (mOnItemClickListener != null) mOnItemClickListener.onRecyclerViewItemClick(v, getAdapterPosition());
        }
    }
}
