package com.zenbevio.androidplugin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows the splash ad over its own screen and finishes once the ad is skipped, times out or fails.
 */
public class ADSplashActivity extends Activity {
    private String TAG = "splash_ads";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        setRequestedOrientation(ADS_KEYS.isHorizontal ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AdParams adParams = new AdParams.Builder(ADS_KEYS.splash_key).build();
        new UnifiedVivoSplashAd(this, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                Log.i(TAG, "onAdReady");
                // The ad's view is the container's only child; the activity stays open until the
                // ad is skipped, times out or fails.
                container.addView(view);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed : " + vivoAdError.getCode() + "msg = " + vivoAdError.getMsg());
                // A failed load, including one made before the ad SDK is initialised, closes the
                // splash at once rather than leaving an empty screen.
                finish();
            }

            @Override
            public void onAdSkip() {
                Log.i(TAG, "onAdSkip");
                // A skip and a timeout both end the splash; the ad never hands control back any
                // other way.
                finish();
            }

            @Override
            public void onAdTimeOver() {
                Log.i(TAG, "onAdTimeOver");
                finish();
            }
        }, adParams).loadAd();
    }
}
