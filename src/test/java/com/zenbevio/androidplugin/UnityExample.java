package com.zenbevio.androidplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrevel.MyHouseVillaDesign.vivo.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * Does the Unity script MyADManager's part: hands the game's activity to ADManager, then calls
 * ADManager's static methods named in the system property "calls" ("name" or "name:arg") and prints
 * what each call leads to. Run: mvn -q test -Dtest=UnityExample -Dcalls="GetPara ShowExit"
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        // Log lines, the stub's Unity messages among them, go to stdout next to the printouts.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        String screen = describe(activity);
        System.out.println("started " + screen);
        new ADManager().setActivity(activity);
        AlertDialog lastDialog = null;
        PermissionsRequest lastRequest = null;
        // An unset or blank property splits into one empty entry, which is skipped below; entries
        // are separated by any whitespace.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            System.out.println("> " + call);
            String[] parts = call.split(":", 2);
            if (parts.length == 1) {
                // The methods are static, so the target is null. A wrong name or argument count
                // throws NoSuchMethodException and ends the run.
                ADManager.class.getMethod(parts[0]).invoke(null);
            } else {
                ADManager.class.getMethod(parts[0], String.class).invoke(null, parts[1]);
            }
            // Calls that answer later, such as the 350 ms login timer, run meanwhile.
            Thread.sleep(400);
            // Then runs whatever the call posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // Takes every started intent. Explicit ones are built and started in turn; implicit
            // ones, such as market links, are only printed.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                System.out.println("activity started: " + intent.getAction() + " " + intent.getDataString()
                        + " " + intent.getComponent());
                if (intent.getComponent() != null) {
                    // The named class must be an Activity on the test classpath, or forName or
                    // asSubclass throws.
                    Class<? extends Activity> type =
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity started = Robolectric.buildActivity(type, intent).setup().get();
                    System.out.println("started " + describe(started));
                }
            }
            // The game's screen is printed only when it changed, for example when a banner is
            // added or shown.
            if (!describe(activity).equals(screen)) {
                screen = describe(activity);
                System.out.println("game screen: " + screen);
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // getLatestAlertDialog keeps returning the last dialog, so only a new one is printed;
            // requests below are handled the same way.
            if (dialog != null && dialog != lastDialog) {
                lastDialog = dialog;
                System.out.println("dialog: title \"" + shadowOf(dialog).getTitle()
                        + "\", message \"" + shadowOf(dialog).getMessage() + "\"");
            }
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != lastRequest) {
                lastRequest = request;
                System.out.println("permissions requested (code " + request.requestCode + "): "
                        + String.join(", ", request.requestedPermissions));
            }
        }
    }

    /** The activity and what its content shows: views by class, with their text. */
    private static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + " showing " + describe(activity.findViewById(android.R.id.content));
    }

    private static String describe(View view) {
        // GONE and INVISIBLE both print as hidden.
        String text = view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
        if (view instanceof TextView) {
            text += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            StringBuilder children = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first: each child is followed by its own bracketed children.
                children.append(i == 0 ? "" : ", ").append(describe(((ViewGroup) view).getChildAt(i)));
            }
            text += " [" + children + "]";
        }
        return text;
    }
}
