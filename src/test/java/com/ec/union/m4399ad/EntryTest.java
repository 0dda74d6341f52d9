/*
 * Drives Entry under Robolectric first as the host SDK would and then as a game would. setUp calls
 * init with JSON params and a host listener, then onActivityCreate; game listeners go to the
 * static Entry.adInit. Every callback appends a string to the shared calls list, so each test
 * checks the order and content of all results in one assertion. The 4399 SDK stub answers only
 * when the main looper is idled, so tests can queue several adInit callers before the result
 * arrives.
 */
package com.ec.union.m4399ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.InitListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    /**
     * Entry keeps its appId, listener queue and the Config init flags in static fields that
     * outlive a test, so without this a completed init from an earlier test would make adInit
     * succeed at once.
     */
    @Before
    public void reset() throws Exception {
        Config.AD_IS_INIT_COMPLETE = false;
        Config.AD_IS_INITING = false;
        // Both are private static fields reached by reflection, which is why set and get take a
        // null receiver.
        Field appId = Entry.class.getDeclaredField("appId"), queue = Entry.class.getDeclaredField("initListeners");
        appId.setAccessible(true);
        queue.setAccessible(true);
        appId.set(null, null);
        ((List<?>) queue.get(null)).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Entry setUp(Context context, String params) throws Exception {
        Entry entry = new Entry();
        entry.init(context, params == null ? null : new JSONObject(params), new InitListener() {
            @Override
            public void onSuccess() {
                calls.add("host ok");
            }

            @Override
            public void onFail(ECAdError error) {
                calls.add("host " + error.code + " " + error.msg);
            }
        });
        entry.onActivityCreate(activity);
        return entry;
    }

    private Entry.SisanjiujiuunionIAdInitListener game(final String name) {
        return new Entry.SisanjiujiuunionIAdInitListener() {
            @Override
            public void onSuccess() {
                // Records whether the callback ran on the main looper; every success the tests
                // expect ends in true.
                calls.add(name + " ok " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFail(String msg) {
                calls.add(name + " " + msg);
            }
        };
    }

    @Test
    public void setupWithGoodParamsSucceeds() throws Exception {
        // No looper idle happens before this check, so the host hears success before the 4399 SDK
        // has answered.
        Entry entry = setUp(RuntimeEnvironment.getApplication(), "{\"appId\":\"a1\",\"gameKey\":\"k\"}");
        assertEquals(Arrays.asList("host ok"), calls);
        assertEquals("m4399ad", entry.getSdkNm());
        assertEquals("1.4.1", entry.getSdkVer());
        assertArrayEquals(Config.PLATFORM_PERMISSION, entry.getSdkPermission());
    }

    @Test
    public void setupFailsOnMissingParamsClassOrAppId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        setUp(app, null);
        // A loader whose parent is null sees only bootstrap classes, so the 4399 SDK class cannot
        // be loaded and init reports 112.
        setUp(new ContextWrapper(app) {
            @Override
            public ClassLoader getClassLoader() {
                return new ClassLoader(null) {
                };
            }
        }, "{\"appId\":\"a1\"}");
        setUp(app, "{}");
        // An empty appId gives the same error as a missing one.
        setUp(app, "{\"appId\":\"\"}");
        assertEquals(Arrays.asList("host 111 " + Config.AD_PARAM_EMPTY, "host 112 " + Config.AD_MAIN_CLS_NOT_EXIST,
                "host 111 " + Config.AD_EMPTY_APPID, "host 111 " + Config.AD_EMPTY_APPID), calls);
    }

    @Test
    public void adInitNotifiesEveryWaitingCallerOnceOnTheMainThread() throws Exception {
        setUp(RuntimeEnvironment.getApplication(), "{\"appId\":\"a1\"}");
        calls.clear();
        Entry.adInit(activity, game("1"));
        Entry.adInit(activity, game("2"));
        // Both callers wait in the queue until the posted SDK result runs here, and each is told
        // exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1 ok true", "2 ok true"), calls);
        assertEquals(1, ShadowLog.getLogsForTag("ECAdSdk").size());

        // With init complete, a later caller is answered at once, since nothing idles the looper
        // before the check.
        Entry.adInit(activity, game("3"));
        assertEquals("3 ok true", calls.get(2));
    }

    @Test
    public void adInitFailsBeforeSetupAndRetriesAfterSdkFailure() throws Exception {
        // Before any setup there is no appId, so this caller fails at once and never reaches the
        // SDK.
        Entry.adInit(activity, game("early"));
        // A single space passes Entry's own appId check, so the host hears success; only the stub
        // SDK trims it and fails, and that failure reaches the waiting adInit callers with Entry's
        // prefix.
        setUp(RuntimeEnvironment.getApplication(), "{\"appId\":\" \"}");
        Entry.adInit(activity, game("1"));
        Entry.adInit(activity, game("2"));
        shadowOf(Looper.getMainLooper()).idle();
        // A second setup after the failed SDK init succeeds, and caller 3 then succeeds, so a
        // failure leaves Entry able to start init again.
        setUp(RuntimeEnvironment.getApplication(), "{\"appId\":\"a1\"}");
        Entry.adInit(activity, game("3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("early The appid of 4399 union ad is null...", "host ok",
                "1 4399 union ad init errorMsg: appId is blank", "2 4399 union ad init errorMsg: appId is blank",
                "host ok", "3 ok true"), calls);
    }
}
