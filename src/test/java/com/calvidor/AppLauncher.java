/*
 * Test helpers that start whichever activity the app's launch intent names, with Robolectric's
 * full setup, and turn a started activity's view tree into text. describe walks the decor view
 * depth first, so the lines come in layout order and a test can check the screen with contains.
 */
package com.calvidor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

/**
 * Starts the app as the launcher does: the MAIN/LAUNCHER activity that the manifest names.
 */
public class AppLauncher {

    @SuppressWarnings("unchecked")
    public static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and
        // then getComponent throws NullPointerException.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Each visible view with an id, as "id: text" lines. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // A hidden or gone view stops the walk for its whole subtree, since its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x7f000000, the range Android gives an app's own resources, are printed,
        // so framework container ids are left out.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            out.append(view.getResources().getResourceEntryName(view.getId()));
            // Other views print just their name, so a line with no colon is a visible view without
            // text.
            if (view instanceof TextView) {
                out.append(": ").append(((TextView) view).getText());
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
