// Stand-in for vivo's union SDK, a sign-in service: after initSdk a login gives one local account
// for the application, before it a cancel; exit asks in a two-button dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public class VivoUnionSDK {
    private static Context application;
    private static String openId;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        application = context.getApplicationContext();
        openId = UUID.nameUUIDFromBytes((appId + "@" + application.getPackageName()).getBytes()).toString();
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (application != activity.getApplicationContext()) {
            accountCallback.onVivoAccountLoginCancel();
            return;
        }
        accountCallback.onVivoAccountLogin("vivo player", openId, UUID.randomUUID().toString());
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false)
                .show());
    }
}
