/*
 * Text block that collapses content longer than two lines and shows a button to switch between the
 * two-line and full views. setContent decides after layout whether collapsing applies, and the
 * click listener set in the constructor then flips between states 1 and 2.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

public class ShowMoreTextView extends LinearLayout {


    private TextView textView;
    private TextView button;
    //0 none,1 expanded,2 collapsed
    private int hideOrShow = 0;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout into this view itself; content and hide_show must exist in it for
        // the lookups below.
        mInflater.inflate(R.layout.view_showmore, this);
        textView = (TextView) findViewById(R.id.content);
        button = (TextView) findViewById(R.id.hide_show);
        button.setText("全文");
        // Installs the toggle listener once; it reads hideOrShow at click time, so later
        // setContent calls need no new listener.
        hideOrShow();

    }

    /**
     * The text and button views are inflated by the two-argument constructor, which this one calls,
     * and setContent needs them.
     */
    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public void setContent(String content, boolean isVertuca) {
        textView.setText(content);
        //show up to 1000 lines
        textView.setMaxLines(1000);
        // When isVertuca is true the button is hidden and the text keeps the 1000-line limit,
        // without collapsing.
        if (isVertuca)
            button.setVisibility(GONE);
        else
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (textView.getLineCount() > 2 ) {
                        textView.setMaxLines(2);
                        button.setText("全文");
                        button.setVisibility(VISIBLE);
                        // Starts collapsed, so the first click expands.
                        hideOrShow = 2;
                    } else {
                        button.setVisibility(View.GONE);
                        hideOrShow = 0;
                    }
                }
            });


    }

    public void hideOrShow() {

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In state 0 (no button shown) a click changes nothing.
                if (hideOrShow == 2) {
                    button.setText("收起");
                    //expand, max line count is 10000
                    textView.setMaxLines(10000);
                    hideOrShow = 1;

                } else if (hideOrShow == 1) {

                    button.setText("全文");

                    textView.setMaxLines(2);
                    hideOrShow = 2;

                }

            }
        });
    }
}
