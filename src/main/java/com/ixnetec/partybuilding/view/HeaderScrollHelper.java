package com.ixnetec.partybuilding.view;

import android.view.View;

/**
 * Tells HeaderViewPager whether the page now shown (its ScrollableContainer) is scrolled to its top,
 * so that a pull down moves the header back only then.
 */
public class HeaderScrollHelper {

    /**
     * A page of a HeaderViewPager: hands over the view that scrolls inside it.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /**
     * True when the current page has no scrolling view or it shows its first line.
     */
    public boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
