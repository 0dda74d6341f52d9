/*
 * Constants and two static flags for the 4399 ad adapter. They supply the name, version and
 * permissions that Entry's constructor reports, the SDK class name that is probed before setup,
 * the error texts, the keys looked up in the init parameters, and the init-state flags that
 * Entry.adInit reads and writes.
 */
package com.ec.union.m4399ad;

/**
 * 4399联运平台广告的配置类<br/>
 */
public class Config {

    public final static String PLATFORM_NAME        = "m4399ad";
    public final static String PLATFORM_VER         = "1.4.1";

    public final static String[] PLATFORM_PERMISSION = new String[]{"android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE"};



    public static final String CLS_NM = "com.mob4399.adunion.AdUnionSDK";

    public static final String AD_PARAM_EMPTY = "初始化参数为空...";
    public static final String AD_MAIN_CLS_NOT_EXIST = "找不到jar主类...";
    public static final String AD_EMPTY_APPID = "appId为空...";


    /**
     * Entry.onActivityCreate reads APP_ID, GAME_KEY and IS_DEBUG from the host's init parameters.
     */
    public static final String APP_ID                      = "appId";
    public static final String GAME_KEY                    = "gameKey";
    public static final String IS_DEBUG                    = "isDebug";
    public final static String WIDTH_SIZE_PERCENT          = "widthSizePercent";
    public final static String Y_OFFSET_PERCENT            = "YOffsetPercent";
    public final static String ASPECT_RATIO                = "aspectRatio";


    //初始化标志
    public static boolean AD_IS_INIT_COMPLETE                 = false;
    /**
     * AD_IS_INITING is set just before AdUnionSDK.init is called and cleared in either of its
     * callbacks.
     */
    public static boolean AD_IS_INITING                       = false;

}
