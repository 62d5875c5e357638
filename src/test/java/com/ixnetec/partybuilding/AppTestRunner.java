package com.ixnetec.partybuilding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Robolectric runs the application's onCreate once per test in one class loader. Glide 3 lets
 * ViewTarget.setTagId run once per process, as on a device, and makes Glide and its disk cache
 * once (in the first test's cache folder), so their static state is cleared before each test's
 * application is made. What a previous test's background work (a late reply, a picture load) posts
 * to the main looper after that test ended is dropped too: run while the next application is being
 * made, it would lay out the old test's screens with no application in place.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> viewTarget = sandbox.bootstrappedClass(com.bumptech.glide.request.target.ViewTarget.class);
        set(viewTarget, "tagId", null);
        set(viewTarget, "isTagUsedAtLeastOnce", false);
        set(sandbox.bootstrappedClass(com.bumptech.glide.Glide.class), "glide", null);
        set(sandbox.bootstrappedClass(com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class), "wrapper", null);
        sandbox.bootstrappedClass(ShadowPausedLooper.class).getMethod("resetLoopers").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
