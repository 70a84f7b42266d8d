// Stand-in for vivo's ad SDK: init succeeds for a non-empty media id, and ads load only for the
// application it was initialised with.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.function.Consumer;

public class VivoAdManager {
    private static final VivoAdError NOT_INITED = new VivoAdError(40218, "ad SDK not initialised");
    private static final VivoAdManager instance = new VivoAdManager();
    private Application application;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        if (mediaId == null || mediaId.isEmpty()) {
            callback.failed(new VivoAdError(402, "media id is empty"));
            return;
        }
        this.application = application;
        callback.suceess();
    }

    /** Runs an ad's load on the UI thread: ready once the SDK is initialised, else failed. */
    public void load(Activity activity, Runnable ready, Consumer<VivoAdError> failed) {
        activity.runOnUiThread(() -> {
            if (application != null && application == activity.getApplicationContext()) {
                ready.run();
            } else {
                failed.accept(NOT_INITED);
            }
        });
    }
}
