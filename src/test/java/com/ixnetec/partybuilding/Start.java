package com.ixnetec.partybuilding;

import com.ixnetec.partybuilding.api.ZnzbApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -B test -Dtest=Start): boots the application from the manifest
 * under Robolectric and prints what came up.
 */
@RunWith(AppTestRunner.class)
public class Start {

    @Test
    public void start() {
        ZnzbApplication app = (ZnzbApplication) RuntimeEnvironment.getApplication();
        System.out.println("Started " + app.getClass().getName() + " (" + app.getString(R.string.app_name) + ")");
    }
}
