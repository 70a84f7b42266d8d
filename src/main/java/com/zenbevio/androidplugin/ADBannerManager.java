package com.zenbevio.androidplugin;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Shows a bottom-centred banner over the Unity view and reloads it after failure or close. Call
 * setActivity before initBanner.
 */
public class ADBannerManager {
    private String TAG = "banner_ads";
    private boolean isVisible = false;

    private int __width;
    private int __height;
    private static Activity _activity;
    private FrameLayout.LayoutParams __layoutParams;

    public void setActivity(Activity activity){
        _activity = activity;
        Point point = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Landscape takes 1/2.5 of the screen width, portrait the full width. For example,
        // 2400x1080 gives 960 wide.
        __width = Math.round(point.x / (point.x > point.y ? 2.5f : 1));
        // Fixed 6.4:1 aspect ratio, so a 960 px width gives a height of 150.
        __height = Math.round(__width / 6.4f);
        __layoutParams = new FrameLayout.LayoutParams(__width,
                __height);
        __layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
    }

    private UnifiedVivoBannerAd bannerAd = null;
    private UnifiedVivoBannerAdListener bannerADListener = null;
    private AdParams adParams;
    private View banner = null;

    public void initBanner(){
        Log.i(TAG, "initBanner");
        // The refresh interval of 30 seconds is handed to the ad SDK, which rotates the banner
        // content itself.
        AdParams.Builder builder = new AdParams.Builder(ADS_KEYS.banner_key);
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        bannerADListener = new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed : " + vivoAdError.getCode() + "msg = " + vivoAdError.getMsg());
                // Retries 8 seconds later on the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAd();
                    }
                }, 8000);
            }

            @Override
            public void onAdReady(View view) {
                Log.i(TAG, "onAdReady");
                //添加广告
                banner = view;
                // The view is attached first and hidden afterwards, so a hide request that arrives
                // before the ad loads still takes effect.
                _activity.addContentView(banner,__layoutParams);
                onBannerSuccess();
                // Applies the most recent visibility Unity asked for, which may be false.
                setVisible(isVisible);
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.i(TAG, "onAdClose");
                // Clears the requested visibility, so a reloaded banner starts hidden until Unity
                // calls setVisible(true).
                isVisible = false;
                onBannerClose();
                removeBanner();
            }
        };
        initAd();
    }
    /**
     * Destroys any previous ad object first. It does not load a new one while a banner view is
     * still attached.
     */
    public void initAd(){
        Log.i(TAG, "initAd");
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if(null != banner){
            return;
        }
        bannerAd = new UnifiedVivoBannerAd(_activity, adParams, bannerADListener);
        bannerAd.loadAd();
    }
    /**
     * Detaches and destroys the banner, then starts loading a fresh one.
     */
    public void removeBanner(){
        if (null != banner) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
        }
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
        initAd();
    }
    /**
     * The flag is stored even when no banner exists yet, so onAdReady can apply it later.
     */
    public void setVisible(boolean v){
        isVisible = v;

        if(banner == null){
            return;
        }
        banner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public int getBannerHeight(){
        return __height;
    }
    public int getBannerWidth(){
        return __width;
    }
    /**
     * Reports the pixel height to the Unity object MyADManager, which can use it to lay out the
     * screen.
     */
    public void onBannerSuccess(){
        isReady = true;
        UnityPlayer.UnitySendMessage("MyADManager", "getBannerHeight", String.valueOf(__height));
    }
    public void onBannerClose(){
        UnityPlayer.UnitySendMessage("MyADManager", "CloseBanner", "");
    }
    boolean isReady = false;
    /**
     * Always sends ShowBanner to Unity, whatever isReady holds.
     */
    public void IsBannerReady(){
        UnityPlayer.UnitySendMessage("MyADManager", "ShowBanner", "");
    }
}
