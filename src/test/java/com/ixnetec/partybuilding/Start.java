package com.ixnetec.partybuilding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetec.partybuilding.api.ZnzbApplication;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B test -Dtest=Start): boots the application from the manifest
 * under Robolectric against the stand-in backend, opens the first screen and prints what came up.
 */
@RunWith(AppTestRunner.class)
public class Start {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void start() {
        ZnzbApplication app = (ZnzbApplication) RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen.getClass().getName() + ":" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) texts.append(" [").append(text).append(']');
            else if (hint != null) texts.append(" [").append(hint).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
