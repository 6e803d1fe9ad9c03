package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What the tests share: launching AppActivity as Android does, and reading what reached JS and the stand-ins. */
final class Game {
    // AppActivity and the SDK stand-ins keep their state in static fields, and Robolectric keeps one
    // class loader for the run: each test starts from the values they had when first loaded.
    private static final Map<Field, Object> FIRST_VALUES = new HashMap<Field, Object>();

    static {
        try {
            // Only these three classes are reset. A static field added anywhere else keeps its
            // value from test to test.
            for (Class<?> type : new Class<?>[] {AppActivity.class, TTAdSdk.class, GDTAdSdk.class}) {
                for (Field field : type.getDeclaredFields()) {
                    // Static final fields are skipped because set cannot change them.
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        // Read on Game's first use, from the first reset in a setUp, before any
                        // test has changed these fields.
                        FIRST_VALUES.put(field, field.get(null));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Call before launch. The same objects are put back, not copies, so an object that was changed
     * in place stays changed.
     */
    static void reset() throws IllegalAccessException {
        for (Map.Entry<Field, Object> entry : FIRST_VALUES.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    static ActivityController<AppActivity> launch() {
        // setup runs create, start, postCreate, resume and visible, in the order Android uses on
        // launch.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs what was posted to the GL thread, then gives the messages logged under the tag. */
    static List<String> logs(String tag) {
        // Runs what is queued on the main looper, so the messages it logs are in before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The calls that reached JS, without the "window.appContext.sdk." before each. */
    static List<String> js() {
        List<String> calls = new ArrayList<String>();
        for (String message : logs("Cocos2dxJavascriptJavaBridge")) {
            // Only this prefix is removed. A message of another shape under the tag is kept whole.
            calls.add(message.replace("evalString: window.appContext.sdk.", ""));
        }
        return calls;
    }

    /** Adds a plug-in to SDKWrapper, as project.json would name one, that records each call it gets. */
    @SuppressWarnings("unchecked")
    static List<String> plugIn() throws Exception {
        final List<String> calls = new ArrayList<String>();
        Field sdkClasses = SDKWrapper.class.getDeclaredField("sdkClasses");
        sdkClasses.setAccessible(true);
        ((List<SDKClass>) sdkClasses.get(SDKWrapper.getInstance())).add((SDKClass) Proxy.newProxyInstance(
                SDKClass.class.getClassLoader(), new Class<?>[] {SDKClass.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.add(method.getName());
                        return null;
                    }
                }));
        return calls;
    }
}
