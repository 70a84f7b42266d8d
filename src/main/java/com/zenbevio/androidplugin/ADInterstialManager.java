package com.zenbevio.androidplugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Loads one native express ad at a time, and shows it centred on demand.
 */
public class ADInterstialManager {
    private static Activity _activity;
    private String TAG = "inter_ads";
    private FrameLayout.LayoutParams __layoutParams;

    public void setActivity(Activity activity){
        _activity = activity;
        // The ad view sizes itself, centred over the content.
        __layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        __layoutParams.gravity = Gravity.CENTER;
    }
    private AdParams adParams = null;
    private UnifiedVivoNativeExpressAd nativeExpressAd = null;
    private UnifiedVivoNativeExpressAdListener expressAdListener = null;
    private VivoNativeExpressView adView = null;
    public void initInterstial(){
        Log.i(TAG, "initInterstial");
        AdParams.Builder builder = new AdParams.Builder(ADS_KEYS.interstial_key);
        // Video policy 0 is passed as given to the SDK.
        builder.setVideoPolicy(0);
        adParams = builder.build();
        expressAdListener = new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView view) {
                Log.i(TAG, "onAdReady");
                adView = view;
                onInterstitialSuccess();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // Retries loading 8 seconds later on the UI thread.
                Log.i(TAG, "onAdFailed : " + vivoAdError.getCode() + "msg = " + vivoAdError.getMsg());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAd();
                    }
                }, 8000);
            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {
                Log.i(TAG, "onAdShow");
            }

            @Override
            public void onAdClose(VivoNativeExpressView view) {
                Log.i(TAG, "onAdClose");
                // Unity is notified before the view is removed and a replacement is loaded.
                onInterstitialCloseComplete();
                removeInterstial();
                // Works only because removeInterstial has cleared adView; otherwise initAd returns
                // early.
                initAd();
            }
        };
        initAd();
    }
    /**
     * Does nothing while an ad view is held, whether shown or not yet shown.
     */
    public void initAd(){
        if(null != adView){
            return;
        }
        Log.i(TAG, "initAd");
        nativeExpressAd = new UnifiedVivoNativeExpressAd(_activity, adParams, expressAdListener);
        nativeExpressAd.loadAd();
    }

    /**
     * Depends on setActivity having set the static _activity.
     */
    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, _activity.getResources().getDisplayMetrics());
    }

    //显示插页
    public void showInterstial(){
        // If no ad has loaded, or it is already shown, the call is silently ignored.
        if(adView == null || adView.getParent() != null) {
            return;
        }
        _activity.addContentView(adView,__layoutParams);
    }
    public void removeInterstial(){
        if(null != adView) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
        }

    }
    public static void  onInterstitialSuccess(){
    }
    public static void onInterstitialCloseComplete(){
    }
}
