package com.zenbevio.androidplugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrevel.MyHouseVillaDesign.vivo.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** ADManager's calls as the game's script MyADManager makes them, on the game's own activity. */
@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {
    private Activity activity;

    @Before
    public void start() {
        // A new process: nothing is left from another test's UMengStart or initLogin.
        ADManager._banner = null;
        ADManager._interstitial = null;
        ADManager._rewardvideo = null;
        ADManager.__applist = null;
        ADManager._vivoLogin = null;
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Every test starts with the game's activity set up and handed to ADManager, as
        // MyADManager does at start.
        new ADManager().setActivity(activity);
    }

    /** What Unity has received, as "method(arg)". */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Strips the game object, so "MyADManager.GetPara(x)" reads "GetPara(x)"; messages to
            // other objects keep their prefix.
            messages.add(item.msg.replace("MyADManager.", ""));
        }
        return messages;
    }

    private String nextStartedUri() {
        // Each call takes one started intent off the queue; null means nothing was started since
        // the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private static void idle() {
        // Runs what is queued on the main looper, such as a dialog's dismiss after a button click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheUnityPlayerAndGetParaSendsThePackage() {
        // Child 0 is always the Unity player; ads added later sit at index 1 and up.
        assertTrue(content().getChildAt(0) instanceof UnityPlayer && content().getChildAt(0).hasFocus());
        ADManager.GetPara();
        assertEquals(List.of("SetPara(com.elrevel.MyHouseVillaDesign.vivo)"), unity());
    }

    @Test
    public void onAppOpensTheMarketPageOfAnIdOrTheGivenUriAndNothingForAnEmptyId() {
        ADManager.onApp("com.example.game");
        assertEquals("android.intent.action.VIEW market://details?id=com.example.game", nextStartedUri());
        ADManager.onDownApp("market://details?id=com.example.other");
        assertEquals("android.intent.action.VIEW market://details?id=com.example.other", nextStartedUri());
        // An empty id starts nothing, so the next started intent is null.
        ADManager.onApp("");
        assertNull(nextStartedUri());
    }

    @Test
    public void showExitNoClosesTheDialog() {
        ADManager.ShowExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit this game?", shadowOf(dialog).getMessage());
        // Yes calls System.exit(0), which would end the test run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // No only closes the dialog; the game keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showCommonAndRateUsOpenTheAppsOwnStorePage() {
        String storePage = "android.intent.action.VIEW market://details?id=com.elrevel.MyHouseVillaDesign.vivo";
        ADManager.ShowCommon();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(storePage, nextStartedUri());
        ADManager.RateUs();
        assertEquals(storePage, nextStartedUri());
    }

    @Test
    public void showAuthorityRequestsOnlyThePermissionsNotYetGranted() {
        // READ_PHONE_STATE is granted beforehand, so only the other two permissions are asked for.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ADManager.showAuthority();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
    }

    @Test
    @Config(qualifiers = "land")
    public void umengStartLoadsTheBannerAtTheComputedSizeAndShowBannerHideBannerAndItsCloseWork() {
        // UMengStart loads the banner and the reward video and sends the app list. Only the game
        // itself is installed, so the list holds just its package.
        ADManager.UMengStart();
        // 470x320 in landscape: 470 / 2.5 = 188 wide, 188 / 6.4 = 29 high.
        assertEquals(List.of("getBannerHeight(29)", "RewardSuccess()",
                "SetAppList(com.elrevel.MyHouseVillaDesign.vivo)"), unity());
        // Child 1 is the banner. It is added GONE, so it takes no space until ShowBanner.
        View banner = content().getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(188, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(View.GONE, banner.getVisibility());
        ADManager.ShowBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ADManager.HideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        // IsBannerReady answers with a ShowBanner message, the fourth one (index 3).
        ADManager.IsBannerReady();
        assertEquals("ShowBanner()", unity().get(3));

        // The stub treats a tap as the ad's close: the old view is removed and a new banner is
        // loaded at the same height.
        banner.performClick();
        assertEquals(List.of("CloseBanner()", "getBannerHeight(29)"), unity().subList(4, 6));
        View reloaded = content().getChildAt(1);
        assertTrue(reloaded != banner && banner.getParent() == null);
        // A reloaded banner starts hidden and waits for the next ShowBanner.
        assertEquals(View.GONE, reloaded.getVisibility());
    }

    @Test
    public void interstitialShowsCentredOnceAndItsCloseRemovesItAndLoadsTheNext() {
        ADManager.UMengStart();
        ADManager.ShowInterstitialJuHe();
        ADManager.showChartBoostInterstitial();
        // Two show calls under different names add only one interstitial: the three children are
        // the player, the banner and that ad.
        assertEquals(3, content().getChildCount());
        View ad = content().getChildAt(2);
        assertTrue(ad instanceof VivoNativeExpressView);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);

        // A tap is the stub's close. The view is removed and the next ad is loaded, and a later
        // show adds it.
        ad.performClick();
        assertNull(ad.getParent());
        ADManager.ShowAdmobInterstitial();
        assertTrue(content().getChildAt(2) instanceof VivoNativeExpressView);
        assertTrue(content().getChildAt(2) != ad);
    }

    @Test
    public void rewardVideoPlaysOnlyOnceLoadedFinishesOnlyWhenRewardedAndReloadsAfterItsClose() throws Exception {
        // Before UMengStart nothing is loaded, so neither call sends Unity anything.
        ADManager.ShowRewardVideo();
        ADManager.IsRewardVideoReady();
        assertTrue(unity().isEmpty());

        ADManager.UMengStart();
        ADManager.IsRewardVideoReady();
        ADManager.ShowRewardVideo();
        // Index 3 on follows UMengStart's three messages. The ready query sends RewardSuccess, the
        // rewarded play sends RewardFinish with no RewardClose, and the reload sends
        // RewardSuccess.
        assertEquals(List.of("RewardSuccess()", "RewardFinish()", "RewardSuccess()"), unity().subList(3, 6));

        // The player closes the next video before its end: the ad SDK reports no onRewardVerify.
        Field ad = ADRewardVideoManager.class.getDeclaredField("_rewardVideo");
        Field listener = UnifiedVivoRewardVideoAd.class.getDeclaredField("listener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        // Reaches into ADRewardVideoManager's private ad and the stub's listener to fire a close
        // without a reward.
        UnifiedVivoRewardVideoAdListener sdk = (UnifiedVivoRewardVideoAdListener) listener.get(ad.get(ADManager._rewardvideo));
        sdk.onAdShow();
        sdk.onAdClose();
        // An unrewarded close sends RewardClose, and the reload then reports RewardSuccess.
        assertEquals(List.of("RewardClose()", "RewardSuccess()"), unity().subList(6, 8));
    }

    @Test
    public void splashShowsItsAdAndFinishesOnATapOrWithoutTheAdSdk() {
        ADManager.showOpen();
        Intent beforeInit = shadowOf(activity).getNextStartedActivity();
        // Before UMengStart the splash's load fails, so the splash finishes during its own
        // creation.
        assertTrue(Robolectric.buildActivity(ADSplashActivity.class, beforeInit).setup().get().isFinishing());

        ADManager.UMengStart();
        ADManager.showOpen();
        Activity splash = Robolectric.buildActivity(ADSplashActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The path is content, then the splash's FrameLayout, then the ad view.
        View ad = ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertFalse(splash.isFinishing());
        // A tap skips the ad, which finishes the splash; the stub's five-second timer would also
        // finish it.
        ad.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadsBeforeTheAdSdkIsInitialisedFailAndAreRetriedOnTheUiThreadEightSecondsLater() {
        ADBannerManager banner = new ADBannerManager();
        banner.setActivity(activity);
        banner.initBanner();
        ADInterstialManager interstitial = new ADInterstialManager();
        interstitial.setActivity(activity);
        interstitial.initInterstial();
        ADRewardVideoManager reward = new ADRewardVideoManager();
        reward.setActivity(activity);
        reward.loadRewardVideo();
        // The failed loads add nothing, so the player is still the only child.
        assertEquals(1, content().getChildCount());

        ADInitManager init = new ADInitManager();
        init.setActivity(activity);
        init.initSDK();
        // Advancing the main looper eight seconds runs the retries that the failures scheduled;
        // the SDK is now initialised, so they succeed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(List.of("getBannerHeight(50)", "RewardSuccess()"), unity());
        interstitial.showInterstial();
        // The retried interstitial joins the player and the banner, giving three children.
        assertEquals(3, content().getChildCount());
    }

    @Test
    public void getAppListSendsTheInstalledPackagesOnlyAfterUMengStart() {
        for (String name : new String[] {"com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        ADManager.GetAppList();
        // Before UMengStart, GetAppList sends nothing.
        assertTrue(unity().isEmpty());
        ADManager.UMengStart();
        ADManager.GetAppList();
        // Takes the last message's argument and splits it on commas. The install order is not
        // fixed, so only membership is checked.
        List<String> names = List.of(unity().get(unity().size() - 1).replaceAll("SetAppList\\((.*)\\)", "$1").split(","));
        assertEquals(3, names.size());
        assertTrue(names.containsAll(List.of("com.elrevel.MyHouseVillaDesign.vivo", "com.example.one", "com.example.two")));
    }

    @Test
    public void loginSendsTheOpenIdAgainOnOnVivoLoginAndTheExitDialogFinishesOnlyOnConfirm() throws Exception {
        ADManager.initLogin();
        // initLogin alone sends exactly one LoginSuccess with a non-empty open id.
        assertEquals(1, unity().size());
        assertTrue(unity().get(0).matches("LoginSuccess\\(.+\\)"));
        ADManager.onVivoLogin();
        // onVivoLogin answers on a timer, so the wait must outlast it; the same open id comes back
        // a second time.
        Thread.sleep(600);
        assertEquals(List.of(unity().get(0), unity().get(0)), unity());

        ADManager.onVivoExitDialog();
        // Idling before reading the dialog lets any posted show run.
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // No (negative) leaves the game running; Yes (positive) finishes the activity.
        assertFalse(activity.isFinishing());
        ADManager.onVivoExitDialog();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
