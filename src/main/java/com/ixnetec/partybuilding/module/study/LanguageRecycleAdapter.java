/*
 * Renders each top-level study category as a card with a bold title and up to six
 * image-and-caption slots, and reports slot taps through the listener. Entries whose number is
 * "wzll" or "xxhd" fill their slots from the two separately supplied shared lists, and any other
 * entry uses its own children. Each bind first hides and unhooks all six slots, then shows only as
 * many as the chosen list has. The listener receives the tapped child's name, number, id and list
 * type.
 */
package com.ixnetec.partybuilding.module.study;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixnetec.partybuilding.R;

import java.util.List;

public class LanguageRecycleAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

    /**
     * Called on every slot tap without a null check, so it must be set before any slot can be
     * tapped.
     */
    private ILanguageRecycleListener listener;
    private List<StudyBean.DataBean> languageList;
    /**
     * Shared child lists for the "wzll" and "xxhd" categories; every entry with one of those
     * numbers shows the same list, whatever its own children are.
     */
    private List<StudyBean.DataBean.ChildrenBean> wzllList, xxhdList;
    private Context context;

    public LanguageRecycleAdapter(Context context,List<StudyBean.DataBean> languageList,
                                  List<StudyBean.DataBean.ChildrenBean> wzllList, List<StudyBean.DataBean.ChildrenBean> xxhdList,
                                  ILanguageRecycleListener listener) {
        this.languageList = languageList;
        this.listener = listener;
        this.wzllList = wzllList;
        this.xxhdList = xxhdList;
        this.context = context;
    }

    /**
     * Swaps the list reference only and does not notify the RecyclerView, so the caller must
     * notify the adapter for the new entries to be drawn.
     */
    public void setData(List<StudyBean.DataBean> languageList) {
        this.languageList = languageList;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_net, parent, false);
        LanguageViewHolder viewHolder = new LanguageViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LanguageViewHolder holder, final int position) {
        holder.item_title.setText(languageList.get(position).getName());
        holder.item_title.getPaint().setFakeBoldText(true);
        // A recycled holder may still show slots from an entry with more children.
        for (int i = 0; i < holder.layout.length; i++) {
            holder.layout[i].setVisibility(View.GONE);
            holder.layout[i].setOnClickListener(null);
        }

        if (languageList.get(position).getNumber().equals("wzll")) {
            // The loop indexes the holder's fixed six-slot arrays directly, so this list may hold
            // at most six entries; a seventh would run past the arrays.
            for (int i = 0; i < wzllList.size(); i++) {
                holder.layout[i].setVisibility(View.VISIBLE);
                holder.tv[i].setText(wzllList.get(i).getName());
                Glide.with(context).load(wzllList.get(i).getBanner()).placeholder(R.mipmap.xuexi_kapian).error(R.mipmap.xuexi_kapian).into(holder.iv[i]);
                final int finalI = i;
                holder.layout[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is read when the tap happens, not when the slot was bound, so
                        // the callback sees whatever the shared list holds at that moment.
                        listener.itemOnClick(wzllList.get(finalI).getName(), wzllList.get(finalI).getNumber(), wzllList.get(finalI).getId(), wzllList.get(finalI).getListType());
                    }
                });
            }
        } else if (languageList.get(position).getNumber().equals("xxhd")) {
            for (int i = 0; i < xxhdList.size(); i++) {
                holder.layout[i].setVisibility(View.VISIBLE);
                holder.tv[i].setText(xxhdList.get(i).getName());
                Glide.with(context).load(xxhdList.get(i).getBanner()).placeholder(R.mipmap.xuexi_kapian).error(R.mipmap.xuexi_kapian).into(holder.iv[i]);
                //下面语句在for循环中要要final
                final int finalI = i;
                holder.layout[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.itemOnClick(xxhdList.get(finalI).getName(), xxhdList.get(finalI).getNumber(), xxhdList.get(finalI).getId(), xxhdList.get(finalI).getListType());
                    }
                });
            }
        } else {
            // A null children list leaves all six slots hidden by the reset above, so the card
            // shows only its title.
            if (languageList.get(position).getChildren() != null) {
                for (int i = 0; i < languageList.get(position).getChildren().size(); i++) {
                    holder.layout[i].setVisibility(View.VISIBLE);
                    holder.tv[i].setText(languageList.get(position).getChildren().get(i).getName());
                    Glide.with(context).load(languageList.get(position).getChildren().get(i).getBanner()).placeholder(R.mipmap.xuexi_kapian).error(R.mipmap.xuexi_kapian).into(holder.iv[i]);
                    final int finalI = i;
                    holder.layout[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is the value captured at bind time, so if the list changes
                            // without a rebind, the tap reports the child of whatever entry now
                            // sits at that index.
                            listener.itemOnClick(languageList.get(position).getChildren().get(finalI).getName(), languageList.get(position).getChildren().get(finalI).getNumber(), languageList.get(position).getChildren().get((finalI)).getId(), languageList.get(position).getChildren().get(finalI).getListType());
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

}
