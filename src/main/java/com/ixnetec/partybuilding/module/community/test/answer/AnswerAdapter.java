/*
 * Lists the options of one question in a RecyclerView and runs in two modes chosen by setAnswer.
 * With no answer list, each row is tappable and shows the option's own select flag. With a list,
 * rows take no new tap listener and are marked by whether the option id was among the given
 * answers. In that mode the image appears on options flagged as answers.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestQuestionOpt;

import java.util.List;

public class AnswerAdapter extends BaseRecyclerAdapter<TestQuestionOpt> {

    private OnClickListener listener;
    /**
     * Option ids as strings. Null means answering mode and non-null means review mode.
     */
    private List<String> resultList;

    @Override
    public int getItemLayoutResId(int position) {
        return R.layout.item_answer;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setAnswer(List<String> stringList) {
        this.resultList = stringList;
    }


    interface OnClickListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mTvAnswer;
        RelativeLayout mLayout;
        ImageView mImage;

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * Called per row with the row's index, which sets both the letter label and the index
         * reported on tap.
         */
        @Override
        public void fillData(final TestQuestionOpt data, final int position) {
            String input = "";
            // The row index becomes a letter label: 0 gives A: and 8 gives I:. Rows past index 8
            // get no label, only the option text.
            if (position == 0) {
                input = "A:";
            } else if (position == 1) {
                input = "B:";
            } else if (position == 2) {
                input = "C:";
            } else if (position == 3) {
                input = "D:";
            } else if (position == 4) {
                input = "E:";
            } else if (position == 5) {
                input = "F:";
            } else if (position == 6) {
                input = "G:";
            } else if (position == 7) {
                input = "H:";
            } else if (position == 8) {
                input = "I:";
            }
            mTvAnswer.setText(input + data.getText());

            // In answering mode, taps are reported by row index to the listener, which may be
            // unset.
            if (resultList == null) {
                mTvAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(position);
                        }
                    }
                });
                // The selected state comes from the option itself, so the owner changes it through
                // setSelect and then refreshes the adapter.
                mLayout.setSelected(data.isSelect());

                mImage.setVisibility(View.GONE);

            } else {
                // Ids are compared as text: option id 42 is matched by the string 42 in the answer
                // list.
                if (resultList.contains(data.getId() + "")) {
                    mLayout.setSelected(true);

                } else {
                    mLayout.setSelected(false);

                }

                // Only an isAnswer value of exactly 1 shows the image; any other value hides it.
                if (data.getIsAnswer() == 1) {
                    mImage.setVisibility(View.VISIBLE);
                } else {
                    mImage.setVisibility(View.GONE);
                }
            }


        }
    }
}
