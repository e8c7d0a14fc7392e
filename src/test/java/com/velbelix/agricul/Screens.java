package com.velbelix.agricul;

import static com.velbelix.agricul.ShopTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's view of the screens: the next screen the app opens (once its answer has come), the
 * texts a screen shows, the view that shows a text, the toasts it showed.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Waits for the next screen the app starts (after a reply from a server, say) and shows it as
     * Android would, the screens started before it dropped; it must be of the given class.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Intent next = nextScreen();
        forgetStarted();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Waits for the next screen the app starts (Android's permission requests aside): what it was started with. */
    public static Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = {null};
        waitFor(() -> {
            for (Intent i; next[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                next[0] = i.getComponent() != null ? i : null;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** A frame passes: views are laid out as they were asked to be (after a scroll, say). */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Forgets the screens started so far (and Android's permission requests). */
    public static void forgetStarted() {
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The texts the view and its children show, in layout order. */
    public static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** The texts of the screen's own views (its title bar and content). */
    public static List<String> texts(Activity screen) {
        return texts(screen.findViewById(android.R.id.content));
    }

    /** The first shown view under v whose text is the given one. */
    public static TextView withText(View v, String text) {
        TextView found = find(v, TextView.class, text);
        assertTrue("no view shows " + text + " in " + texts(v), found != null);
        return found;
    }

    public static TextView withText(Activity screen, String text) {
        return withText(screen.findViewById(android.R.id.content), text);
    }

    /** The first shown view of the type under v (with the text, when one is given). */
    public static <T extends View> T find(View v, Class<T> type, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(v) && (text == null || v instanceof TextView && text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger pulls the list (or scroll view) from its top down, or from its end up (scrolled to
     * its end first), far enough to let go; when the list was not yet at its end, the first drag
     * takes it there and a second one pulls.
     */
    public static void pull(PullToRefreshBase<?> view, boolean fromEnd) {
        View inner = view.getRefreshableView();
        if (inner instanceof AdapterView) {
            ((AdapterView<?>) inner).setSelection(fromEnd ? ((AdapterView<?>) inner).getCount() - 1 : 0);
        } else if (inner instanceof ScrollView) {
            inner.scrollTo(0, fromEnd ? ((ScrollView) inner).getChildAt(0).getHeight() : 0);
        }
        drag(view, fromEnd);
        if (!view.canRefresh()) {
            drag(view, fromEnd);
        }
    }

    private static void drag(PullToRefreshBase<?> view, boolean fromEnd) {
        // the list is laid out where it was scrolled to
        frame();
        float y = view.getHeight() / 2f;
        float[] ys = {y, y + (fromEnd ? -30 : 30), y + (fromEnd ? -400 : 400), y + (fromEnd ? -400 : 400)};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), actions[i], 10, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Waits for a window (a screen, dialog or popup) that shows the text; returns the newest. */
    public static View window(String text) {
        View[] found = {null};
        waitFor(() -> (found[0] = newestWindow(text)) != null);
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static View newestWindow(String text) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(global));
            for (int i = roots.size() - 1; i >= 0; i--) {
                if (texts(roots.get(i)).contains(text)) {
                    return roots.get(i);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** The text of the page a link serves (a shared link's, say). */
    public static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Whether the app has shown a toast with this text (whichever came after it). */
    public static boolean toasted(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && texts(toast.getView()).contains(text)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }
}
