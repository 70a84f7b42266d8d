package com.zenbevio.androidplugin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the names of the installed packages to Unity, which opens or downloads apps with onApp.
 */
public class APPListManager {
    private static Activity _activity;

    public void setActivity(Activity activity){
        _activity = activity;
    }

    public void getAppList(){
        List<String> names = new ArrayList<>();
        // Flag 0 asks for no optional fields, only the package names. setActivity must have run
        // first, or _activity is null.
        for (PackageInfo info : _activity.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        Log.i("Ads_ad", "getAppList: " + names.size());
        // Package names hold no commas, so Unity can split "a.b,c.d" back into two names.
        UnityPlayer.UnitySendMessage("MyADManager", "SetAppList", String.join(",", names));
    }
}
