package com.zenbevio.androidplugin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Static entry points called from Unity. Each one hops onto the UI thread before touching views or
 * SDK objects. setActivity must be called first.
 */
public class ADManager {
    private static Activity _activity;
    public static ADInitManager _adInit;
    public static AnalyticsUMENGManager _analyticsUMENG;
    public static ADBannerManager _banner;
    public static ADInterstialManager _interstitial;
    public static ADRewardVideoManager _rewardvideo;
    public static APPListManager __applist;
    public static ViVoLoginManager _vivoLogin;

    public void setActivity(Activity activity){
        Log.i("Ads_ad", "ADManager setActivity");
        _activity = activity;
    }

    public static void initLogin(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads_ad", "initLogin");
                // The union SDK must be initialised before the login manager is created.
                VivoUnionSDK.initSdk(_activity,ADS_KEYS.appid, false);
                _vivoLogin =new ViVoLoginManager();
                _vivoLogin.setActivity(_activity);
                _vivoLogin.onVivoLogin();
            }
        });
    }

    /**
     * Creates every manager in order. The ad SDK is initialised first, then banner, interstitial,
     * reward and app list loading are all started together.
     */
    public static void UMengStart(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads_ad", "openness_config_tag 初始化开始");

                Log.i("Ads_ad", "ADManager loadAD");
                _adInit = new ADInitManager();
                _adInit.setActivity(_activity);
                _adInit.initSDK();

                //友盟数据统计
                _analyticsUMENG = new AnalyticsUMENGManager();
                _analyticsUMENG.setActivity(_activity);
                _analyticsUMENG.umeng_init();

                _banner = new ADBannerManager();
                _banner.setActivity(_activity);
                _banner.initBanner();

                _interstitial = new ADInterstialManager();
                _interstitial.setActivity(_activity);
                _interstitial.initInterstial();

                _rewardvideo = new ADRewardVideoManager();
                _rewardvideo.setActivity(_activity);
                _rewardvideo.loadRewardVideo();

                __applist = new APPListManager();
                __applist.setActivity(_activity);
                __applist.getAppList();
            }
        });
    }

    public static void IsRewardVideoReady(){
        Log.i("Ads_ad", "show IsRewardVideoReady");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The manager is null until UMengStart has run.
                if(_rewardvideo != null){
                    _rewardvideo.RewardVideoReady();
                }
            }
        });
    }
    public static void IsInterViewReady(){
        Log.i("Ads_ad", "show IsInterViewReady");
    }
    public static void InterReload(){
        Log.i("Ads_ad", "InterReload");
    }
    public static void RewardReload(){
    }

    public static void GetAppList(){
        Log.i("Ads_ad", "GetAppList");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(__applist != null){
                    __applist.getAppList();
                }
            }
        });
    }
    public static void GetPara(){
        Log.i("ADS", "GetPara:"+_activity.getPackageName());
        // Sends the package name to Unity's MyADManager.SetPara.
        UnityPlayer.UnitySendMessage("MyADManager", "SetPara", _activity.getPackageName());
    }
    public static void onApp(String cmd){
        Log.i("ADS", "onApp:"+cmd);
        if(cmd.isEmpty()){
            return;
        }
        if(!cmd.startsWith("market")){
            cmd = "market://details?id="+cmd;
        }
        Uri uri = Uri.parse(cmd);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // Throws if no app handles market URIs.
        _activity.startActivity(it);
    }
    public static void onDownApp(String cmd){
        Log.i("ADS", "onDownApp:"+cmd);
        onApp(cmd);
    }

    public static void ShowRewardVideo(){
        Log.i("Ads_ad", "show rewardvideo");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_rewardvideo != null) {
                    _rewardvideo.showRewardVideo();
                }
            }
        });
    }
    public static void showOpen(){
        Log.i("Ads_ad", "showOpen ShowOpenAD unity调用android");
        // Launches a separate splash activity rather than drawing over the Unity view.
        _activity.startActivity(new Intent(_activity, ADSplashActivity.class));
    }
    public static void showOpenBack(){
        Log.i("Ads_ad", "showOpenBack unity调用android");
    }
    public static void ShowInterstitialJuHe(){
        Log.i("Ads_ad", "show interstialJuHe");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_interstitial != null) {
                    _interstitial.showInterstial();
                }
            }
        });
    }
    /**
     * Despite the name, this shows the same vivo interstitial as the other show methods.
     */
    public static void showChartBoostInterstitial(){
        Log.i("Ads_ad", "show interstialJuHe");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_interstitial != null) {
                    _interstitial.showInterstial();
                }
            }
        });
    }
    public static void HideBanner(){
        Log.i("Ads_ad", "hide banner");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_banner != null) {
                    _banner.setVisible(false);
                }
            }
        });
    }
    public static void ShowBanner(){
        Log.i("Ads_ad", "show banner from unity");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_banner != null) {
                    _banner.setVisible(true);
                }
            }
        });
    }
    public static void IsBannerReady(){
        Log.i("Ads_ad", "show banner from unity");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_banner != null) {
                    _banner.IsBannerReady();
                }
            }
        });
    }
    public static void ShowAdmobInterstitial(){
        Log.i("Ads_ad", "show admob intersitial");
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(_interstitial != null) {
                    _interstitial.showInterstial();
                }
            }
        });
    }
    public static void ShowExit(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // System.exit ends the whole process immediately, without the normal activity
                // finish.
                new AlertDialog.Builder(_activity)
                        .setTitle("")
                        .setMessage("Are you sure to exit this game?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {//确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//响应事件
                                    System.exit(0);//关闭程序
                            }
                        })
                        .setNegativeButton("No",null)
                        //对话框显示
                        .show();
            }
        });
    }
    public static void ShowCommon(){
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(_activity)
                        .setTitle("评价")
                        .setMessage("如果您喜欢，请评价我们的应用程序!")
                        .setPositiveButton("去评价", new DialogInterface.OnClickListener() {//确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//响应事件
                                onCommon();
                            }
                        })
                        .setNegativeButton("取消",null)
                        //对话框显示
                        .show();
            }
        });
    }
    /**
     * Opens this app's own store page; the log text is printed every time.
     */
    public static void onCommon(){
        String marketUri = "market://details?id="+_activity.getPackageName();
        Log.i("common", "store no found!");
        Uri uri = Uri.parse(marketUri);
        // 跳转到应用下载页面
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        _activity.startActivity(it);
    }
    public static void RateUs(){
        String marketUri = "market://details?id="+_activity.getPackageName();
        Uri uri = Uri.parse(marketUri);
        // 跳转到应用下载页面
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        _activity.startActivity(it);
    }
    public static void showAuthority(){
        Log.i("ADS","showAuthority");
        List<String> permissions = new ArrayList<>();
        // Runtime checks only apply from API 23 onward. Below that nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先校验需要的权限是否已经授权
            // 如果READ_PHONE_STATE权限没有被授权，就添加到数组里面
            if (_activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // 如果WRITE_EXTERNAL_STORAGE权限没有被授权，就添加到数组里面
            if (_activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (_activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // The array may be empty when everything is already granted, and it is still passed to
            // requestPermissions.
            String[] requestPermissions = new String[permissions.size()];
            permissions.toArray(requestPermissions);
            // The request code is 1024; the result arrives in the activity's
            // onRequestPermissionsResult.
            _activity.requestPermissions(requestPermissions, 1024);
        }
    }
    public static void onVivoExitDialog(){
        // Throws if initLogin has not created _vivoLogin.
        _vivoLogin.onBackPressed();
    }
    public static void onVivoLogin(){
        Log.i("ads", "onVivoLogin");
        // Runs 350 ms later on a Timer thread, not the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ends the timer's thread once its one task has run.
                timer.cancel();
                _vivoLogin.onVivoLogin();
            }
        }, 350);
    }
}
