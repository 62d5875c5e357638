/*
 * Drives View property animations with ObjectAnimator. startAnimation plays a rise, pulse and fall
 * sequence, and the startTranslationY overloads slide a view to a Y offset over 1000 ms or over a
 * given time.
 */
package com.ixnetec.partybuilding.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ixnetec.common.AppUtil.AppUtil;

public class PointAnimationUtil {
    public static void startAnimation(View view) {
        int screenH = AppUtil.getScreenH();
        int measuredWidth = 0;
        // The rise height is a third of the screen, e.g. 1920 px gives 640 px upward.
        int measuredHeight = screenH / 3;
        AnimatorSet animatorSetOne = new AnimatorSet();

        ObjectAnimator objectAnimator = new ObjectAnimator();
        AnimatorSet animatorSetTwo = new AnimatorSet();
        objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -measuredHeight);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        animatorSetTwo.playTogether(objectAnimator, objectAnimator1);
        // Keyframes 1, 1.5, 1 make a pulse that ends at normal size.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f, 1f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f, 1f);
        AnimatorSet animatorSetThree = new AnimatorSet();
        animatorSetThree.playTogether(objectAnimator2, objectAnimator3);
        AnimatorSet animatorSetFour = new AnimatorSet();
        ObjectAnimator objectAnimator4 = new ObjectAnimator();
        // The fall ends at measuredWidth, which is 0, so the view returns to its resting position.
        objectAnimator4 = ObjectAnimator.ofFloat(view, "translationY", -measuredHeight, measuredWidth);
        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f);
        animatorSetFour.playTogether(objectAnimator4, objectAnimator5);

        animatorSetOne.playSequentially(animatorSetTwo, animatorSetThree, animatorSetFour);
        // AnimatorSet.setDuration applies to every child animator, so each stage lasts 1000 ms and
        // the whole sequence about 3000 ms.
        animatorSetOne.setDuration(1000);
        animatorSetOne.start();
    }

    // 沿Y轴平移
    public static void startTranslationY(View v, float maxY) {
        // With one value, the start is read from the view's current translationY.
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "translationY", maxY);
        oa.setDuration(1000);
        oa.start();
    }

    public static void startTranslationY(View v, float maxY, long freeTime) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(v, "translationY", maxY);
        oa.setDuration(freeTime);
        oa.start();
    }
}
