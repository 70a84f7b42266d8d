// Stand-in for vivo's ad SDK: a native express ad, whose tap is the ad's close.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().load(activity, () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.setOnClickListener(v -> listener.onAdClose(view));
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }
}
