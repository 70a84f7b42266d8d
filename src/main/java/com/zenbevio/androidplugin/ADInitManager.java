package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.kwad.sdk.core.imageloader.core.ImageLoader;
import com.kwad.sdk.core.imageloader.core.ImageLoaderConfiguration;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Sets up the image loader and the vivo ad SDK. setActivity must run before initSDK.
 */
public class ADInitManager {
    private static Activity _activity;

    public void setActivity(Activity activity){
        _activity = activity;
        // 创建ImageLoader配置参数。
        ImageLoaderConfiguration imageLoaderConfiguration =
                ImageLoaderConfiguration.createDefault(_activity);
        //初始化ImageLoader实例。
        ImageLoader.getInstance().init(imageLoaderConfiguration);
    }

    public void initSDK(){
        // The SDK is given the Application context, not the Activity. The outcome is only logged,
        // and the ad managers begin loading without waiting for it.
        VivoAdManager.getInstance().init(_activity.getApplication(), ADS_KEYS.MediaID, new VInitCallback() {
            @Override
            public void suceess() {
                //init sdk success
                Log.i("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                //init sdk failed
                Log.i("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
    }
}
