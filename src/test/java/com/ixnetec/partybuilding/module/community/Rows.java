package com.ixnetec.partybuilding.module.community;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import java.time.Duration;


/** A list's rows as the user sees them (the screen is laid out, tall enough for every row, first); signing in. */
public final class Rows {
    private Rows() {
    }

    public static View row(RecyclerView list, int position) {
        //a page that is still sliding in (a pager) is laid out again until the row is there
        for (int turn = 0; turn < 50; turn++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 6000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) return holder.itemView;
        }
        throw new AssertionError("no row " + position);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
