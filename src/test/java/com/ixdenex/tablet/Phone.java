/*
 * Inspects a laid-out view tree the way a phone user sees it, and drives taps on it in Robolectric
 * tests. faults walks every shown view that has an id and runs the same checks that tap runs
 * before it touches anything. Both rely on at for window positions, hit for what lies on top at a
 * point, and screen for the display's bounds. During a walk, views inside scrolling containers
 * skip the off-screen and covered checks, because only tap scrolls them into sight first. tap
 * settles the looper and drawing, scrolls, lays out again, checks, then sends a down and an up
 * event.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.constraint.ConstraintHelper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Looks at a screen as a phone user does (360 by 740 dp): what shows, where, and whether a touch reaches it. */
public final class Phone {
    public static final String QUALIFIERS = "w360dp-h740dp";
    /**
     * Milliseconds the looper idles after a tap: the pressed-state duration plus the tap timeout,
     * so handlers posted with either delay have run before tap returns.
     */
    private static final long TAP = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();

    private Phone() {
    }

    /** The faults of the shown views that have an id: 0 px, off the screen, covered, no word, text in its background's colour. */
    public static List<String> faults(View root) {
        List<String> out = new ArrayList<>();
        // The root is both where the walk starts and the tree in which hit looks for covering
        // views; the screen rectangle is computed once for the whole walk.
        walk(root, root, screen(root), out);
        return out;
    }

    /**
     * Depth-first. A view that is not VISIBLE (gone or invisible) ends the walk for its whole
     * subtree. Only views with an id are judged, and a container only if a direct child is
     * visible, but children are walked either way.
     */
    private static void walk(View root, View view, Rect screen, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && (!(view instanceof ViewGroup) || shows((ViewGroup) view))) {
            String fault = fault(root, view, screen, false);
            if (fault != null) {
                // Each entry reads like "TextView#title: 0 px (0x48)", the view's name and then
                // its first fault.
                out.add(name(view) + ": " + fault);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(root, group.getChildAt(i), screen, out);
            }
        }
    }

    /** Whether the container holds a shown view (an empty one, or one whose views the code hid, takes no room). */
    private static boolean shows(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first fault found, or null, checking size, bounds, cover, colour, picture and
     * word in that order. scrolledTo is true only from tap, after scrolling; then the bounds and
     * cover checks also apply to views in scrolling containers.
     */
    private static String fault(View root, View view, Rect screen, boolean scrolledTo) {
        if (view instanceof ConstraintHelper) {
            return null; // a group of a constraint layout: it only shows or hides others
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px (" + view.getWidth() + "x" + view.getHeight() + ")";
        }
        int[] at = at(view);
        Rect box = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // screen.contains needs the whole box inside the screen, so a view cut off by a single
        // pixel counts as off the screen.
        if ((scrolledTo || !scrolls(view)) && !screen.contains(box)) {
            return "off the screen " + box.toShortString();
        }
        if (scrolledTo || !scrolls(view)) {
            // Only the box's centre is hit-tested: a view covered at its edges passes, one covered
            // at its centre fails.
            View top = hit(root, box.centerX(), box.centerY());
            // A view on top that is an ancestor or descendant is no fault, such as a label inside
            // its own clickable row; a null top means nothing that draws lies there.
            if (top != null && !related(top, view)) {
                return "covered by " + name(top);
            }
        }
        // Clickable empty TextViews without a background skip the colour check; the last check
        // judges them instead.
        if (view instanceof TextView && !(view.isClickable() && ((TextView) view).getText().length() == 0 && view.getBackground() == null)) {
            TextView text = (TextView) view;
            Integer back = background(view);
            // OR-ing 0xFF000000 into both colours drops alpha, so only RGB is compared: a
            // background 0x80FFFFFF and text 0xFFFFFFFF both become 0xFFFFFFFF and match. Fully
            // transparent backgrounds and empty texts are never reported.
            if (back != null && text.getText().length() > 0 && Color.alpha(back) > 0 && (back | 0xFF000000) == (text.getCurrentTextColor() | 0xFF000000)) {
                return "text in its background's colour";
            }
        }
        if (view instanceof ImageView && view.isClickable() && ((ImageView) view).getDrawable() == null && view.getBackground() == null) {
            return "a button without a picture";
        }
        // A hint counts as a word, so an empty field that shows a hint passes.
        if (view.isClickable() && view instanceof TextView && ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() == null && view.getBackground() == null) {
            return "a button without a word";
        }
        return null;
    }

    /** The view's place in its window (as drawn: with its parents' scrolling and its own translation). */
    static int[] at(View view) {
        int[] at = {0, 0};
        // Adds each level's left and top plus its translation, truncated to int. It subtracts the
        // scroll of every ancestor but not the view's own, since a view's scroll moves its
        // content. Example: left 10 and translation 4, in a parent at left 20 scrolled by 5, gives
        // 29.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            at[0] += v.getLeft() + (int) v.getTranslationX() - (v == view ? 0 : v.getScrollX());
            at[1] += v.getTop() + (int) v.getTranslationY() - (v == view ? 0 : v.getScrollY());
        }
        return at;
    }

    /** Whether the view lies in a scrolling container (reached by scrolling). */
    static boolean scrolls(View view) {
        // Any ancestor of these kinds counts, however deep; the loop stops at the first parent
        // that is not a View.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof NestedScrollView || p instanceof AbsListView
                    || p instanceof RecyclerView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    private static boolean related(View a, View b) {
        return within(a, b) || within(b, a);
    }

    /** Whether the view is the other one or lies inside it. */
    private static boolean within(View view, View other) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == other) {
                return true;
            }
        }
        return false;
    }

    /** The top-most shown view at that point of the window that draws something (a background, text, picture) or takes touches. */
    static View hit(View view, int x, int y) {
        // Invisible, gone and fully transparent views take no part, and neither does anything
        // inside them.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return null;
        }
        int[] at = at(view);
        // Right and bottom edges are exclusive: a 100 px wide view at x 0 holds x 0 to 99.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw over earlier ones;
            // a hit in a child wins before the container itself is considered.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A container that draws nothing and takes no touch lets the point through, so the caller
        // goes on to a sibling beneath or the parent.
        boolean draws = view.getBackground() != null || view.isClickable() || view instanceof TextView || view instanceof ImageView;
        return draws ? view : null;
    }

    private static Integer background(View view) {
        // Looks for the nearest background, starting at the view itself. A plain colour gives that
        // colour, any other drawable gives null because its colour is unknown, and no background
        // anywhere gives null.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            if (d instanceof ColorDrawable) {
                return ((ColorDrawable) d).getColor();
            }
            if (d != null) {
                return null;
            }
        }
        return null;
    }

    static String name(View view) {
        // The id's resource entry name; a view without an id is named by its class alone.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id);
    }

    /** Prints each shown view's class, id, text, place and size. */
    public static void dump(View view, String indent) {
        // Skips hidden subtrees as faults does, so the printout matches what is judged; each level
        // indents two more spaces.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = at(view);
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        System.out.println(indent + name(view) + text + " @" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** A finger's tap on the centre of the view with this id: fails when the view is 0 px, off the screen or under another. */
    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        View root = screen.getWindow().getDecorView();
        tap(root, view);
    }

    /** A finger's tap on the centre of the view in this window, once scrolled into sight. */
    public static void tap(View root, View view) {
        // Runs pending work first, so layout and any scroll in progress are final before the view
        // is located.
        settle(root);
        // immediate is true, so a scrolling parent jumps rather than animating and the new
        // position holds at once.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Measures and lays out the root again at its current size, so the positions that at and
        // hit read reflect the tree after scrolling.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        // With scrolledTo true, the view must now be on the screen and uncovered even inside a
        // scrolling container; otherwise the assertion fails with the view's name and fault.
        String fault = fault(root, view, screen(root), true);
        assertTrue(name(view) + ": " + fault, fault == null);
        int[] at = at(view);
        // The centre of the box: a 100 by 48 view at 20,300 is touched at 70,324.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Dispatching from the root sends the touch down the normal path, so a view lying on top
        // would take it first.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper(TAP, TimeUnit.MILLISECONDS); // a list hands on the tap once its pressed state has shown
    }

    /** Lets a second pass and the window draw, as a user sees it before touching: scrolling that is under way ends. */
    private static void settle(View root) {
        // One second of looper time runs posted and delayed work, such as a second layout pass or
        // a fling.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Bitmap.createBitmap rejects a zero width or height, hence the one-pixel floor for a root
        // not yet laid out.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    /** The phone's screen, in window coordinates. */
    private static Rect screen(View root) {
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        // Starts at 0,0, which takes the window to fill the display from its top-left corner.
        return new Rect(0, 0, display.widthPixels, display.heightPixels);
    }
}
