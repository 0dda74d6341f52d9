/*
 * Runs Entry end to end for manual trial and prints results instead of asserting them. It prints
 * the platform name, version and permissions, then initialises with JSON read from the params
 * system property and attaches an activity. After that it makes three adInit calls, idling the
 * main looper so the stub SDK's answers are delivered.
 */
package com.ec.union.m4399ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.InitListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Plays the host SDK's part and then the game's: run with -Dtest=HostExample -Dparams='{...}'. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Entry entry = new Entry();
        System.out.println("platform " + entry.getSdkNm() + " " + entry.getSdkVer() + " "
                + Arrays.toString(entry.getSdkPermission()));
        // Without -Dparams this is null, and init reports the empty-params failure through onFail.
        String params = System.getProperty("params");
        entry.init(RuntimeEnvironment.getApplication(), params == null ? null : new JSONObject(params),
                new InitListener() {
                    @Override
                    public void onSuccess() {
                        System.out.println("platform init success");
                    }

                    @Override
                    public void onFail(ECAdError error) {
                        System.out.println("platform init failed " + error.code + " " + error.msg);
                    }
                });
        entry.onActivityCreate(activity);

        // These two calls are made before the looper runs, so both wait for the same SDK answer
        // delivered by the idle below.
        Entry.adInit(activity, game(1));
        Entry.adInit(activity, game(2));
        shadowOf(Looper.getMainLooper()).idle();
        // This call comes after that answer has been delivered, and the second idle lets any
        // answer it posts arrive.
        Entry.adInit(activity, game(3));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each printed line carries n so the output shows which call got which answer.
     */
    private static Entry.SisanjiujiuunionIAdInitListener game(final int n) {
        return new Entry.SisanjiujiuunionIAdInitListener() {
            @Override
            public void onSuccess() {
                System.out.println("adInit " + n + " success");
            }

            @Override
            public void onFail(String msg) {
                System.out.println("adInit " + n + " failed: " + msg);
            }
        };
    }
}
