package com.zenbevio.androidplugin;

/**
 * Ids used by the ad, login and analytics setup; they must be replaced with real values before
 * use.
 */
public class ADS_KEYS {
    public static final String appid = "YOUR_VIVO_APP_ID";
    public static final boolean isAdAdded = true;//是否收录到广告联盟

    /**
     * Passed to VivoAdManager.init.
     */
    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";//mediaid

    public static final boolean isHorizontal = true;//是否横屏
    public static final String splash_key = "YOUR_SPLASH_POSITION_ID";//开屏
    public static final String banner_key = "YOUR_BANNER_POSITION_ID";//banner
     public static final String interstial_key = "YOUR_INTERSTITIAL_POSITION_ID";//插屏
    public static final String reward_key = "YOUR_REWARD_POSITION_ID";//激励广告
    public static final String UMeng_app_key = "YOUR_UMENG_APP_KEY";//友盟统计
}
