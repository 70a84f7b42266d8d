// Stand-in for vivo's ad SDK: a splash is a purple placeholder shown for five seconds; a tap on it
// skips it.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderView;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(activity, () -> {
            PlaceholderView view = new PlaceholderView(activity, "Splash ad", Color.rgb(110, 40, 160));
            view.setOnClickListener(v -> listener.onAdSkip());
            view.postDelayed(listener::onAdTimeOver, 5000);
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }
}
