/*
 * Stand-in for the card-slide library's CardSlidePanel (com.stone.card.library, not served): shows
 * the adapter's cards one at a time, the first as soon as there is data. A card follows a
 * sideways drag that starts in its draggable area; dragged further than the touch slop it
 * vanishes to that side (onCardVanish: 0 left, 1 right) and the next card shows (onShow).
 */
package com.stone.card.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CardSlidePanel extends FrameLayout {
    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);
    }

    private final int touchSlop;
    private CardAdapter adapter;
    private CardSwitchListener listener;
    private View card;
    private int shown = -1;
    private float downX;

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.listener = listener;
    }

    public void setAdapter(CardAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (shown < 0 && CardSlidePanel.this.adapter.getCount() > 0) show(0);
                else if (shown >= 0 && shown < CardSlidePanel.this.adapter.getCount()) show(shown);
            }
        });
        if (adapter.getCount() > 0) show(0);
    }

    /**
     * Only one card view is ever inflated and then rebound for each index, so no cards wait
     * stacked behind it, and a released card is swapped for the next at once with no fly-off
     * animation. The library's panel keeps several card views stacked and animates a vanishing
     * card off the screen.
     */
    private void show(int index) {
        if (card == null) {
            card = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            addView(card);
        }
        boolean isNew = index != shown;
        shown = index;
        card.setTranslationX(0);
        card.setVisibility(VISIBLE);
        adapter.bindView(card, index);
        if (isNew && listener != null) listener.onShow(index);
    }

    private boolean inDraggableArea(MotionEvent event) {
        if (card == null || card.getVisibility() != VISIBLE) return false;
        Rect area = adapter.obtainDraggableArea(card);
        //a card not laid out yet has no area to check against
        return area.isEmpty() || area.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && inDraggableArea(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (card == null || card.getVisibility() != VISIBLE) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return inDraggableArea(event);
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) <= touchSlop) {
                    card.setTranslationX(0);
                } else {
                    vanish(dx > 0 ? 1 : 0);
                }
                return true;
            default:
                card.setTranslationX(0);
                return true;
        }
    }

    private void vanish(int type) {
        int gone = shown;
        if (listener != null) listener.onCardVanish(gone, type);
        if (gone + 1 < adapter.getCount()) {
            show(gone + 1);
        } else {
            card.setVisibility(INVISIBLE);
        }
    }
}
