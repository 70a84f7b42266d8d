package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts UMeng analytics for the vivo channel. setActivity must run before umeng_init.
 */
public class AnalyticsUMENGManager {
    private static Activity _activity;

    public void setActivity(Activity activity){
        _activity = activity;
    }

    public void umeng_init(){
        Log.i("Ads_ad", "umeng_init");
        // preInit runs before init, and both take the same app key and the channel "vivo".
        UMConfigure.preInit(_activity, ADS_KEYS.UMeng_app_key, "vivo");
        // The last argument, the push secret, is empty.
        UMConfigure.init(_activity, ADS_KEYS.UMeng_app_key, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
