package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Logs in through vivo's union SDK and tells Unity the open id; VivoUnionSDK.initSdk must run
 * first.
 */
public class ViVoLoginManager {
    private static Activity _activity;

    public void setActivity(Activity activity){
        _activity = activity;
        // One callback is registered on each setActivity, and every later login reports through
        // it, including repeated onVivoLogin calls.
        VivoUnionSDK.registerAccountCallback(_activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                Log.i("vivo_login", "login: " + name);
                // Only the open id goes to Unity; the name is only logged and the auth token is
                // dropped.
                UnityPlayer.UnitySendMessage("MyADManager", "LoginSuccess", openId);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                // The game may call onVivoLogin again.
                Log.i("vivo_login", "login cancel");
                UnityPlayer.UnitySendMessage("MyADManager", "LoginCancel", "");
            }
        });
    }

    public void onVivoLogin(){
        // Needs setActivity first, both for _activity and for the callback that reports the
        // result.
        VivoUnionSDK.login(_activity);
    }

    public void onBackPressed(){
        VivoUnionSDK.exit(_activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Only a confirm finishes the game's activity; cancel leaves the game running.
                _activity.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }
}
