/*
 * Adds partial refresh on top of BaseRecyclerAdapter: a bind that carries payloads goes to the
 * holder's three-argument fillData, while a bind without payloads takes the normal full fillData
 * path.
 */
package com.ixnetec.common.adapter;

import android.view.View;

import java.util.List;

/**
 * 功能：支持局部刷新的RecyclerView适配器基类：notifyItemChanged(position, payload)只调用带payloads的fillData
 */
public abstract class BaseItemRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * Redeclared to return this class's holder type, which is what lets the cast in
     * onBindViewHolder hold.
     */
    @Override
    public abstract BaseViewHolder createViewHolder(View itemView, int viewType);

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter<T>.BaseViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView passes an empty list for a plain bind, so this falls back to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ((BaseViewHolder) holder).fillData(getItem(position), position, payloads);
        }
    }

    public abstract class BaseViewHolder extends BaseRecyclerAdapter<T>.BaseViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        //局部刷新
        public void fillData(T data, int position, List<Object> payloads) {
            // By default a partial refresh is treated as a full one; subclasses override this to
            // update only the changed views.
            fillData(data, position);
        }
    }
}
