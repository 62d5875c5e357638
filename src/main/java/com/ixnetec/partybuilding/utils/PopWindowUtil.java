/*
 * Builds and shows PopupWindows anchored to a view: list pickers for menu items, statistics
 * strings and map entries, a side action menu, a full-screen point animation and a full-screen
 * two-button dialog. The pickers share one recipe: inflate a layout, add a 1dp divider, fill the
 * adapter, scroll to the current index, size the window as a fraction of the screen, and on item
 * click forward to the caller's listener and then dismiss. The pickers, point window and dialog
 * are focusable and outside-touchable with a non-null background, so an outside tap or back closes
 * them. Two static fields keep the latest showFirst window and the latest side menu, which
 * getPopupWindow returns.
 */
package com.ixnetec.partybuilding.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.statistics.StatisticsAdapter;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;
import com.ixnetec.partybuilding.module.community.integral.content.bean.PopAdapter;
import com.ixnetec.partybuilding.module.community.map.bean.MapAdapter;
import com.ixnetec.partybuilding.module.community.map.bean.MapInfo;

import java.util.List;

public class PopWindowUtil {

    /**
     * Holds the latest showFirst window. Its click handler reads this field when an item is
     * tapped, not when the list was built.
     */
    private static PopupWindow firstWindow;

    /**
     * 显示PopupWindow
     *
     * @param context  上下文
     * @param parent
     */
    public final static void showFirst(final Context context, View parent, List<MenuInfo.Item> mediaItems, int index, BaseRecyclerAdapter.OnItemClickListener onClickListener) {
        // A third of screen width and height, e.g. 1080x1920 gives a 360x640 px window.
        int popWidth = AppUtil.getScreenW() / 3;
        int popHeight = AppUtil.getScreenH() / 3;
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_recycview, null);
        firstWindow = new PopupWindow(view, popWidth, popHeight);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build();
        rv.addItemDecoration(dividerDecoration);
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        // No index is set before showing, unlike showSecond; setIndex runs only after a click.
        final PopAdapter adapter = new PopAdapter(-1);
        rv.setAdapter(adapter);
        adapter.setDataAndRefresh(mediaItems);
        // Scrolls the given index to the top so the current choice is visible on open.
        llm.scrollToPositionWithOffset(index, 0);
        llm.setStackFromEnd(true);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View itemView, int position) {
                // Without a caller listener a tap does nothing: the index is not recorded and the
                // window stays open.
                if (null == onClickListener) {
                    return;
                }
                onClickListener.onRecyclerViewItemClick(itemView, position);
                //记录当前的位置
                adapter.setIndex(position);
                if (firstWindow.isShowing()) {
                    firstWindow.dismiss();
                }
            }
        });
        // Focus lets the window take touches and the back key. With outside touch and a non-null
        // background, a tap outside dismisses it.
        firstWindow.setFocusable(true);
        firstWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        firstWindow.setBackgroundDrawable(new ColorDrawable());
        // Opens below parent, 20 px right and 20 px down from its bottom-left corner.
        firstWindow.showAsDropDown(parent, 20, 20);
    }


    /**
     * Same picker as showFirst with three differences: the adapter gets adapterFrom, the given
     * index is marked selected before showing, and the window is a quarter of the screen height.
     * Whatever closes the window, the dismiss listener swaps ivSelected back to the choose_down
     * image.
     */
    public final static void showSecond(final Context context, View parent, ImageView ivSelected, List<MenuInfo.Item> mediaItems, int adapterFrom, int index, BaseRecyclerAdapter.OnItemClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_recycview, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build();
        rv.addItemDecoration(dividerDecoration);
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        final PopAdapter adapter = new PopAdapter(adapterFrom);
        rv.setAdapter(adapter);
        adapter.setDataAndRefresh(mediaItems);
        adapter.setIndex(index);
        llm.scrollToPositionWithOffset(index, 0);
        llm.setStackFromEnd(true);
        // 创建一个PopuWidow对象
        int popWidth = AppUtil.getScreenW() / 3;
        // e.g. a 1920 px screen gives a 480 px height.
        int popHeight = AppUtil.getScreenH() / 4;
        final PopupWindow window = new PopupWindow(view, popWidth, popHeight);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View itemView, int position) {
                if (null == onClickListener) {
                    return;
                }
                onClickListener.onRecyclerViewItemClick(itemView, position);
                // Only a tapped item closes the window from here. Outside taps and back also close
                // it and still fire onDismiss.
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivSelected.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.choose_down));
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAsDropDown(parent, 20, 20);
    }

    /**
     * Latest side menu. Its row listeners never dismiss it, so getPopupWindow hands it out for
     * code elsewhere to close.
     */
    private static PopupWindow mMorePopupWindow;

    /**
     * Shows a menu to the left of mask and centred on it vertically. Unlike the pickers it is not
     * made focusable, and clicks go straight to the caller's listeners.
     */
    public static void showLeftPopWindow(View mask, Context context, View.OnClickListener listener, View.OnClickListener listener2, boolean mIsHotSell, boolean mIsDelete, boolean mIsCommend, boolean mIsJudgeName, int isJudgeChange) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_life, null);
        mMorePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout commonLayout = (LinearLayout) view.findViewById(R.id.common_layout);
        LinearLayout deleteLayout = (LinearLayout) view.findViewById(R.id.delete_layout);
        View line = (View) view.findViewById(R.id.line);
        // The common row always follows mIsHotSell. The delete row follows mIsDelete, except when
        // mIsJudgeName is true and isJudgeChange is not 3, where it is hidden. E.g. mIsJudgeName
        // true, isJudgeChange 2, both flags true: only the common row shows.
        if (mIsJudgeName) {
            if (isJudgeChange == 3) {

                if (mIsHotSell) {
                    commonLayout.setVisibility(View.VISIBLE);
                } else {
                    commonLayout.setVisibility(View.GONE);
                }
                if (mIsDelete) {
                    deleteLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteLayout.setVisibility(View.GONE);
                }
            } else {

                if (mIsHotSell) {
                    commonLayout.setVisibility(View.VISIBLE);
                } else {
                    commonLayout.setVisibility(View.GONE);
                }
                deleteLayout.setVisibility(View.GONE);
            }

        } else {
            if (mIsHotSell) {
                commonLayout.setVisibility(View.VISIBLE);
            } else {
                commonLayout.setVisibility(View.GONE);
            }
            if (mIsDelete) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }

        }

        TextView tv_commend = (TextView) view.findViewById(R.id.tv_commend);
        // The label switches between cancel recommendation and recommend by mIsCommend.
        if (mIsCommend) {
            tv_commend.setText("取消推荐");
        } else {
            tv_commend.setText("推荐");
        }
        // measure(0, 0) means UNSPECIFIED width and height, so the content reports its natural
        // size before it is shown. The offsets below need that width and height.
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // mask.getHeight is 0 until mask has been laid out, which would shift the vertical
        // centring.
        int bottom = mask.getHeight();
        mMorePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置外部可点击  同外部可点击 一起设置 点击外部消失   需要背景非空
        mMorePopupWindow.setOutsideTouchable(true);
        //设置可触摸事件 默认是可点击的
        mMorePopupWindow.setTouchable(true);
        tv_commend.setOnClickListener(listener);
        view.findViewById(R.id.tv_delete).setOnClickListener(listener2);
        // The divider only shows when both rows are visible, so it never stands alone.
        if (commonLayout.getVisibility() == View.VISIBLE && deleteLayout.getVisibility() == View.VISIBLE) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        int margin = 20;
        // The x offset -(width + 20) puts the menu's right edge 20 px left of mask. The y offset
        // moves it up from mask's bottom so their centres align. E.g. menu height 100, mask 60: y
        // = -80, so the menu top sits at -20 from mask's top and its centre at 30, which is mask's
        // centre.
        mMorePopupWindow.showAsDropDown(mask, -width - margin, -(height + bottom) / 2);

    }

    public static PopupWindow getPopupWindow() {
        return mMorePopupWindow;
    }


    /**
     * 显示PopupWindow
     *
     * @param context  上下文
     * @param parent
     */
    public static void showMapPop(final Context context, List<MapInfo> mediaItems, View parent, BaseRecyclerAdapter.OnItemClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_map, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build();
        rv.addItemDecoration(dividerDecoration);
        rv.setLayoutManager(new LinearLayoutManager(context));
        final MapAdapter adapter = new MapAdapter();
        adapter.setDataAndRefresh(mediaItems);
        rv.setAdapter(adapter);
        // 创建一个PopuWidow对象
        int popWidth = AppUtil.getScreenW() * 2 / 3;
        int popHeight = AppUtil.getScreenH() / 2;
        // e.g. 1080x1920 gives a 720x960 px window.
        final PopupWindow window = new PopupWindow(view, popWidth, popHeight);
        window.setFocusable(true);
        window.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        window.setBackgroundDrawable(new ColorDrawable());
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View itemView, int position) {
                if (null == onClickListener) {
                    return;
                }
                onClickListener.onRecyclerViewItemClick(itemView, position);
                window.dismiss();
            }
        });
        window.showAsDropDown(parent, -20, 20);
    }

    /**
     * 显示PopupWindow
     *
     * @param context  上下文
     * @param parent
     */
    public static void pointPop(final Context context, View parent, final int point) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_point, null);
        final LinearLayout pointLayout = (LinearLayout) view.findViewById(R.id.point_layout);
        TextView pointText = (TextView) view.findViewById(R.id.point_text);
        // Concatenation makes the int a String; setText(int) would treat the value as a string
        // resource id.
        pointText.setText(point + "");
        // 创建一个PopuWidow对象
        int popWidth = AppUtil.getScreenW();
        int popHeight = AppUtil.getScreenH();
        final PopupWindow window = new PopupWindow(view, popWidth, popHeight);
        int screenH = AppUtil.getScreenH();
        int measuredWidth = 0;
        // The rise height is a third of the screen height, e.g. 1920 px gives 640.
        int measuredHeight = screenH / 3;
        AnimatorSet animatorSetOne = new AnimatorSet();

        ObjectAnimator objectAnimator = new ObjectAnimator();
        AnimatorSet animatorSetTwo = new AnimatorSet();
        objectAnimator = ObjectAnimator.ofFloat(pointLayout, "translationY", 0, -measuredHeight);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(pointLayout, "alpha", 0.5f, 1f);
        animatorSetTwo.playTogether(objectAnimator, objectAnimator1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(pointLayout, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(pointLayout, "scaleY", 1f, 1.5f, 1f);
        AnimatorSet animatorSetThree = new AnimatorSet();
        animatorSetThree.playTogether(objectAnimator2, objectAnimator3);
        AnimatorSet animatorSetFour = new AnimatorSet();
        ObjectAnimator objectAnimator4 = new ObjectAnimator();
        objectAnimator4 = ObjectAnimator.ofFloat(pointLayout, "translationY", -measuredHeight, measuredWidth);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(pointLayout, "alpha", 1f, 0.5f);
        animatorSetFour.playTogether(objectAnimator4, objectAnimator5);

        animatorSetOne.playSequentially(animatorSetTwo, animatorSetThree, animatorSetFour);
        // The duration applies to each child, so every stage lasts 1000 ms and the window closes
        // about 3000 ms after this call.
        animatorSetOne.setDuration(1000);
        animatorSetOne.start();
        animatorSetOne.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Android also calls onAnimationEnd after a cancel, so the window closes in that case
            // too.
            @Override
            public void onAnimationEnd(Animator animation) {
                window.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        window.setFocusable(true);
        window.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        window.setBackgroundDrawable(new ColorDrawable());
        // Zero offsets, with a window as large as the screen.
        window.showAsDropDown(parent, 0, 0);
    }


    /**
     * 提交dialog
     *
     * @param context 上下文
     * @param view    父控件
     */
    public static void showSubmitDialog(View view, Context context, String title, String content, String sure_text, String cancel_text, View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        View popwindow = LayoutInflater.from(context).inflate(R.layout.dialog_test, null);
        ((TextView) popwindow.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) popwindow.findViewById(R.id.dialog_content)).setText(content);
        TextView tv_sure = (TextView) popwindow.findViewById(R.id.dialog_sure);
        tv_sure.setText(sure_text);
        TextView tv_cancel = (TextView) popwindow.findViewById(R.id.dialog_cancel);
        tv_cancel.setText(cancel_text);
        // 创建一个PopuWidow对象
        int popWidth = AppUtil.getScreenW();
        int popHeight = AppUtil.getScreenH();
        final PopupWindow window = new PopupWindow(popwindow, popWidth, popHeight);
        tv_sure.setOnClickListener(dismissAfter(window, sureListener));
        tv_cancel.setOnClickListener(dismissAfter(window, cancelListener));
        window.setFocusable(true);
        window.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAsDropDown(view, 0, 0);
    }

    /**
     * Runs the listener first, while the window is still showing, then dismisses. A null listener
     * still dismisses, so each button always closes the dialog.
     */
    private static View.OnClickListener dismissAfter(final PopupWindow window, final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                window.dismiss();
            }
        };
    }

    /**
     * Quarter-screen picker over strings through StatisticsAdapter, anchored to a TextView, with
     * the index marked and scrolled to before showing. Any close, by tap, outside touch or back,
     * clears the TextView's selected state.
     */
    public final static void showStatistics(final Context context, TextView view, List<String> mediaItems, int index, BaseRecyclerAdapter.OnItemClickListener onClickListener) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popwindow_recycview, null);
        RecyclerView rv = (RecyclerView) popView.findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration dividerDecoration = new HorizontalDividerItemDecoration.Builder(context).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build();
        rv.addItemDecoration(dividerDecoration);
        final LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.setLayoutManager(llm);
        final StatisticsAdapter adapter = new StatisticsAdapter();
        rv.setAdapter(adapter);
        adapter.setDataAndRefresh(mediaItems);
        adapter.setIndex(index);
        llm.scrollToPositionWithOffset(index, 0);
        llm.setStackFromEnd(true);
        // 创建一个PopuWidow对象
        int popWidth = AppUtil.getScreenW() / 3;
        // e.g. 1080x1920 gives a 360x480 px window.
        int popHeight = AppUtil.getScreenH() / 4;
        final PopupWindow window = new PopupWindow(popView, popWidth, popHeight);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View itemView, int position) {
                if (null == onClickListener) {
                    return;
                }
                // As in the other pickers, a null listener leaves the window open on tap.
                onClickListener.onRecyclerViewItemClick(itemView, position);
                if (window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setSelected(false);
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAsDropDown(view, 20, 20);
    }

}
