// Stand-in for vivo's ad SDK: a banner is a blue placeholder, and a tap on it is the ad's close.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.PlaceholderView;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(activity, () -> {
            if (listener == null) {
                return;
            }
            PlaceholderView view = new PlaceholderView(activity, "Banner ad", Color.rgb(30, 80, 200));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClose();
                }
            });
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }

    public void destroy() {
        listener = null;
    }
}
