/*
 * Starts and follows activities under Robolectric the way the app's own navigation does. launch
 * resolves the manifest's launcher activity and opens it through open, which builds it, sets it up
 * and idles the looper. follow then opens each intent the current screen started, stepping past
 * screens that finish themselves. texts and savePng read what a screen shows, as strings in tree
 * order or as a picture.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: starts the launcher, follows the screens it opens, reads what they show. */
public final class Screens {
    private Screens() {
    }

    /** Starts the launcher activity that the manifest names and follows the screens it opens. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the intent to this package keeps resolveActivity from matching another app's
        // launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // setClassName gives the intent an explicit component, which open needs in order to load
        // the class.
        main.setClassName(app, launcher.activityInfo.name);
        return follow(open(main));
    }

    /** Starts the given screen. */
    public static Activity open(Intent intent) throws Exception {
        // The intent must name a component; its class is loaded by name and must be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume until it is visible; idling
        // then runs the work it posted.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Follows the screens that the given one opens, as long as it closes itself after opening them. */
    public static Activity follow(Activity screen) throws Exception {
        Intent next;
        // getNextStartedActivity consumes the intent, so each one is opened once. An intent
        // without a component stops following, and the screen that sent it is returned.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() != null) {
            Activity opened = open(next);
            // A screen that stays open ends the chain with the screen it opened; one that finished
            // is replaced by that screen, and the loop goes on.
            if (!screen.isFinishing()) {
                return opened;
            }
            screen = opened;
        }
        return screen;
    }

    /** The texts that the screen shows, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, as a user sees a hint in an empty field; views
            // showing neither are skipped.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void savePng(Activity screen, File file) throws Exception {
        savePng(screen.getWindow().getDecorView(), file);
    }

    /** Draws the window that this view is the root of into a PNG file. */
    public static void savePng(View root, File file) throws Exception {
        // A root that has not been laid out has zero size, which createBitmap rejects, so 1280 by
        // 800 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1280;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
