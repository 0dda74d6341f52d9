// Stand-in for the 4399 ad SDK (an ad service, not rebuilt): init answers later on the main looper,
// as the SDK does after its round trip; it fails when appId is blank, else succeeds.
package com.mob4399.adunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    public static void init(Context context, final String appId, boolean debug, final OnAuInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId.trim())) {
                    listener.onFailed("appId is blank");
                } else {
                    listener.onSucceed();
                }
            }
        });
    }
}
