package com.zenbevio.androidplugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * Keeps one reward video loaded and reloads it after close or failure. isReady gates showing.
 */
public class ADRewardVideoManager {
    private String TAG = "reward_ads";
    private UnifiedVivoRewardVideoAd _rewardVideo = null;
    private static Activity _activity;
    private boolean isReady = false;
    private boolean isRewarded = false;

    public void setActivity(Activity activity){
        _activity = activity;
    }

    public void loadRewardVideo() {
        AdParams adParams = new AdParams.Builder(ADS_KEYS.reward_key).build();

        // Each load replaces the previous ad object with a fresh one.
        _rewardVideo = new UnifiedVivoRewardVideoAd(_activity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "onRewardedVideoAdLoaded");
                // Unity is told RewardSuccess as soon as the ad loads; this signals availability,
                // not a reward.
                isReady = true;
                onRewardVideoSuccess();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onRewardedVideoAdFailed :" + vivoAdError.getCode()+ "--" + vivoAdError.getMsg());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries 8 seconds later on the UI thread.
                        loadRewardVideo();
                    }
                }, 8000);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onRewardedVideoAdClosed");
                // Readiness is cleared before notifying Unity and reloading.
                isReady = false;
                // RewardFinish only after onRewardVerify; a video closed before that sends RewardClose.
                if (isRewarded) {
                    onRewardVideoCloseComplete();
                } else {
                    onRewardVideoClose();
                }
                isRewarded = false;
                loadRewardVideo();
            }

            @Override
            public void onRewardVerify() {
                isRewarded = true;
            }
        });
        _rewardVideo.loadAd();
    }

    /**
     * A call before the ad is loaded is silently dropped.
     */
    public void showRewardVideo(){
        if (isReady) {
            Log.i(TAG, "isAdReady = true");
            _rewardVideo.showAd(_activity);
        }
    }

    public void onRewardVideoClose(){
        Log.i("Ads_rewardvideo", "Admob RewardedVideo RewardClose");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardClose", "");
        isReady = false;
    }
    public void onRewardVideoCloseComplete(){
        Log.i("Ads_rewardvideo", "Admob RewardedVideo RewardFinish");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardFinish", "");
        isReady = false;
    }
    public void onRewardVideoSuccess(){
        Log.i("Ads_rewardvideo", "Admob RewardedVideo Success");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardSuccess", "");
    }
    /**
     * Repeats the RewardSuccess signal only if an ad is currently loaded.
     */
    public void RewardVideoReady(){
        if (isReady) {
            Log.i("Ads_rewardvideo", "Admob RewardedVideo Success");
            UnityPlayer.UnitySendMessage("MyADManager", "RewardSuccess", "");
        }
    }
}
