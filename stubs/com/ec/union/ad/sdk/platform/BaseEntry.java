// Stand-in for the host ad SDK's base class of a platform (the host that loads this plug-in is not here).
package com.ec.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

public abstract class BaseEntry {
    protected String sdkNm;
    protected String sdkVer;
    protected String[] sdkPermission;
    protected Context mContext;
    protected JSONObject mInitParams;
    protected InitListener mInitListener;

    public void init(Context context, JSONObject initParams, InitListener initListener) {
        mContext = context;
        mInitParams = initParams;
        mInitListener = initListener;
    }

    public String getSdkNm() {
        return sdkNm;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public String[] getSdkPermission() {
        return sdkPermission;
    }

    public abstract void onApplicationCreate();

    public abstract void onApplicationConfigurationChanged(Context applicationContext, Configuration newConfig);

    public abstract void onApplicationTerminate(Context applicationContext);

    public abstract void onApplicationLowMemory(Context applicationContext);

    public abstract void onActivityCreate(Activity mainAt);

    public abstract void onDestroy(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode,
                                                    String[] permissions, int[] grantResults);
}
