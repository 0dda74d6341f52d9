/*
 * Connects the 4399 union ad SDK to the host's BaseEntry lifecycle. onActivityCreate checks the
 * init parameters supplied by the host and confirms that the SDK main class can be loaded. It then
 * stores appId, gameKey and the debug flag in static fields and reports the outcome to
 * mInitListener. adInit later calls AdUnionSDK.init with those stored values, so onActivityCreate
 * must run first. The two Config flags gate repeated adInit calls: a finished init answers success
 * at once, and callers that arrive while init is running are queued and then notified on the main
 * thread when the SDK callback fires.
 */
package com.ec.union.m4399ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.BaseEntry;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.listener.OnAuInitListener;

import java.util.ArrayList;

public class Entry extends BaseEntry {
    /**
     * 广告初始化回调接口<br/>
     */
    public interface SisanjiujiuunionIAdInitListener{
        /**
         * 广告初始化成功回调<br/>
         */
        void onSuccess();

        /**
         * 广告初始化失败回调<br/>
         * @param msg   失败信息<br/>
         */
        void onFail(String msg);
    }

    /**
     * Static, so every Entry instance shares these values and the static adInit can read what
     * onActivityCreate stored.
     */
    private static String appId         = null;
    private static String gameKey       = null;
    private static boolean isDebug      = false;
    private static boolean isGameInited = false;

    /**
     * Callers that arrive while init is in flight; they are notified and cleared on the main
     * thread after success or failure.
     */
    private static ArrayList<SisanjiujiuunionIAdInitListener> initListeners = new ArrayList<>();

    /**
     * Fills the BaseEntry identity fields from Config so the host can see which platform this
     * adapter is.
     */
    public Entry() {
        sdkNm = Config.PLATFORM_NAME;
        sdkVer = Config.PLATFORM_VER;
        sdkPermission = Config.PLATFORM_PERMISSION;
    }


    /**
     * The application-level hooks do no work in this adapter.
     */
    @Override
    public void onApplicationCreate() {

    }

    @Override
    public void onApplicationConfigurationChanged(Context applicationContext, Configuration newConfig) {

    }

    @Override
    public void onApplicationTerminate(Context applicationContext) {

    }

    @Override
    public void onApplicationLowMemory(Context applicationContext) {

    }

    /**
     * 联运广告平台初始化方法<br/>
     */
    public static void adInit(Context cxt, final SisanjiujiuunionIAdInitListener listener){
        // appId is only assigned in onActivityCreate, so adInit without one reports failure.
        if(TextUtils.isEmpty(appId)){
            if(listener != null) listener.onFail("The appid of 4399 union ad is null...");
            return;
        }

        if(Config.AD_IS_INIT_COMPLETE){
            if(listener != null) listener.onSuccess();
            return;
        }

        // For example, caller A starts init and caller B arrives before the callback; B is queued
        // here, and on success A is notified first and then B. A null listener is not queued.
        if(Config.AD_IS_INITING){
            if(listener != null) initListeners.add(listener);
            return;
        }

        // The flag is set before the SDK call, so any adInit that arrives before the callback is
        // queued rather than starting a second init.
        Config.AD_IS_INITING = true;


        AdUnionSDK.init(cxt, appId, isDebug, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                // The flags change before the post, so a call arriving before the runnable runs
                // takes the completed path and is not added to a list that is about to be cleared.
                Config.AD_IS_INITING = false;
                Config.AD_IS_INIT_COMPLETE = true;
                Ut.logI("4399 union ad init succeed");

                // Posting to the main looper means listeners run on the UI thread, whatever thread
                // the SDK calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null) listener.onSuccess();

                        if(initListeners.size() > 0){
                            for(SisanjiujiuunionIAdInitListener pending : initListeners){
                                pending.onSuccess();
                            }

                            initListeners.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailed(String errorMsg) {
                final String errMsg = "4399 union ad init errorMsg: " + errorMsg;

                Ut.logE(errMsg);
                // Only the in-flight flag is reset and AD_IS_INIT_COMPLETE stays false, so the
                // next adInit call tries the SDK init again.
                Config.AD_IS_INITING = false;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(listener != null) listener.onFail(errMsg);

                        for(SisanjiujiuunionIAdInitListener pending : initListeners){
                            pending.onFail(errMsg);
                        }
                        initListeners.clear();
                    }
                });
            }
        });
    }



    @Override
    public void onActivityCreate(Activity mainAt) {
        // mInitParams, mInitListener and mContext come from BaseEntry. Error code 111 covers
        // missing parameters or appId, and 112 covers a missing SDK class.
        if (mInitParams == null) {
            if (mInitListener != null)
                mInitListener.onFail(new ECAdError(111, Config.AD_PARAM_EMPTY));
            return;
        }

        // 检查是否有jar主类存在
        if (Ut.getCls(mContext.getClassLoader(), Config.CLS_NM) == null) {
            if (mInitListener != null)
                mInitListener.onFail(
                        new ECAdError(112, Config.AD_MAIN_CLS_NOT_EXIST));
            return;
        }

        // 取得平台自己的初始化参数
        appId = mInitParams.optString(Config.APP_ID);
        // An empty appId stops setup here and stays stored, so a later adInit also fails on its
        // own appId check.
        if(TextUtils.isEmpty(appId)){
            if (mInitListener != null)
                mInitListener.onFail(new ECAdError(111, Config.AD_EMPTY_APPID));
            return;
        }

        gameKey = mInitParams.optString(Config.GAME_KEY);
        // isDebug falls back to false when the key is absent.
        isDebug = mInitParams.optBoolean(Config.IS_DEBUG,false);

        // 回调初始化结果
        if (mInitListener != null)
            mInitListener.onSuccess();
    }

    /**
     * The activity lifecycle callbacks below do no per-activity work.
     */
    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {

    }
}
