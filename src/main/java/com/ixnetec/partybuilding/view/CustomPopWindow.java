/*
 * Builder for a popup: the setters record layout, animation, focus, outside touch and dim level,
 * and each returns this for chaining. showAtLocation builds a new full-width PopupWindow from
 * these settings, dims the activity window and shows it. However the popup closes, its dismiss
 * listener restores full opacity. setView must be called first, since the popup is built around
 * menuView.
 */
package com.ixnetec.partybuilding.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 描述: 弹出菜单（分享菜单）：布局、动画、焦点、外部点击关闭，显示时把界面调暗到backgroundAlpha，关闭时恢复
 */
public class CustomPopWindow {

    private final Activity activity;
    private View menuView;
    /**
     * -1 means no style was set, so the PopupWindow keeps its default animation.
     */
    private int animationStyle = -1;
    private boolean focusable;
    private boolean outsideTouchable;
    /**
     * 1 leaves the screen undimmed; for example, 0.5f shows the activity at half opacity while the
     * popup is open.
     */
    private float backgroundAlpha = 1f;
    private PopupWindow popupWindow;

    public CustomPopWindow(Activity activity) {
        this.activity = activity;
    }

    public CustomPopWindow setView(int layoutResId) {
        menuView = LayoutInflater.from(activity).inflate(layoutResId, null);
        return this;
    }

    public CustomPopWindow setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public CustomPopWindow setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public CustomPopWindow setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public CustomPopWindow setBackgroundAlpha(float backgroundAlpha) {
        this.backgroundAlpha = backgroundAlpha;
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Each call builds a fresh PopupWindow from the current settings, so setters called
        // afterwards apply only to the next show; the width fills the parent and the height wraps
        // the content.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        if (animationStyle != -1) popupWindow.setAnimationStyle(animationStyle);
        // 外部点击关闭需要背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Every way the popup closes runs this listener, so the window alpha returns to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Dimming happens before showing, so the window is already dim when the popup appears.
        setWindowAlpha(backgroundAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, content included, not just a backdrop.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public View getMenuView() {
        return menuView;
    }

    public boolean isShowing() {
        // False before the first show.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        // Does nothing if the popup was never shown.
        if (popupWindow != null) popupWindow.dismiss();
    }
}
