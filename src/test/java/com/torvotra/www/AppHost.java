package com.torvotra.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

/**
 * The host, not a test: Robolectric creates MainApplication and launches the manifest's launcher
 * activity, then lines from standard input drive it (see README). It starts activities the app asks
 * for, delivers results and keys, and prints the screen; it adds no behaviour of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi", application = MainApplication.class)
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Toast printedToast;
    private String appliedLocales = "";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A TV is driven by keys, so its windows are not in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] cmd = line.trim().split(" ", 2);
            switch (cmd[0]) {
                case "up": key(KeyEvent.KEYCODE_DPAD_UP); break;
                case "down": key(KeyEvent.KEYCODE_DPAD_DOWN); break;
                case "left": key(KeyEvent.KEYCODE_DPAD_LEFT); break;
                case "right": key(KeyEvent.KEYCODE_DPAD_RIGHT); break;
                case "ok": key(KeyEvent.KEYCODE_DPAD_CENTER); break;
                case "back": key(KeyEvent.KEYCODE_BACK); break;
                case "menu": key(KeyEvent.KEYCODE_MENU); break;
                case "type": type(cmd.length > 1 ? cmd[1] : ""); break;
                case "wait": waitSeconds(Double.parseDouble(cmd[1])); break;
                case "shot": shot(cmd[1]); break;
                case "": break;
                default: System.out.println("? " + line);
            }
            settle();
        }
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // CLEAR_TOP finishes what stands above a running one of the class; a single-top one on top
        // takes the intent as a new intent.
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (clearTop && stack.stream().anyMatch(c -> c.get().getClass() == cls && !c.get().isFinishing())) {
            while (stack.peek().get().getClass() != cls || stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
            }
            stack.peek().resume();
        }
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                        intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if (singleTop && !stack.isEmpty() && stack.peek().get().getClass() == cls) {
            stack.peek().newIntent(intent);
            return;
        }
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Runs what is due on the main looper, then does what the Android host does with started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) next = shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(
                        RuntimeEnvironment.getApplication().getPackageName())) {
                    launch(next);
                } else {
                    System.out.println("started: " + next);
                }
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Activity child = done.get();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    shadowOf(stack.peek().get()).receiveResult(child.getIntent(),
                            shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                    stack.peek().resume();
                }
                continue;
            }
            LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
            if (!locales.toLanguageTags().equals(appliedLocales)) {
                relaunchIn(locales);
                continue;
            }
            break;
        }
        print();
    }

    /**
     * What the system does when the app's languages change (LocaleManager on API 33 and up): the
     * new locale goes into the configuration and the app's activities are relaunched.
     */
    private void relaunchIn(LocaleListCompat locales) {
        appliedLocales = locales.toLanguageTags();
        Locale locale = locales.isEmpty() ? Locale.US : locales.get(0);
        RuntimeEnvironment.setQualifiers("+" + locale.getLanguage()
                + (locale.getCountry().isEmpty() ? "" : "-r" + locale.getCountry()));
        for (ActivityController<? extends Activity> controller : stack) {
            // A finished activity under the top one (the splash) is gone on a device.
            if (!controller.get().isFinishing()) {
                Resources resources = controller.get().getResources();
                resources.updateConfiguration(RuntimeEnvironment.getApplication().getResources().getConfiguration(),
                        resources.getDisplayMetrics());
                controller.recreate();
            }
        }
    }

    /** The top activity's shown window of the highest type (a dialog over its activity), the newest on a tie. */
    private View topWindow() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        View top = null;
        int topType = -1;
        String activity = stack.isEmpty() ? "" : "/" + stack.peek().get().getClass().getName() + "/";
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (!name.contains(activity)) continue;
            if (root == null || !root.isShown()) continue;
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            if (type >= topType) {
                top = root;
                topType = type;
            }
        }
        return top;
    }

    private void key(int code) {
        View root = topWindow();
        if (root == null) return;
        View focused = root.findFocus();
        if (code == KeyEvent.KEYCODE_DPAD_CENTER && focused instanceof EditText) {
            // The on-screen keyboard's action key (Done unless the field names another).
            int action = ((EditText) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((EditText) focused).onEditorAction(action == 0 ? EditorInfo.IME_ACTION_DONE : action);
            return;
        }
        boolean handled = root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        if (!handled && focused != null) {
            // What the view root does with an arrow key that no view took: it moves the focus.
            int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                    : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                    : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                    : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
            View next = direction == 0 ? null : focused.focusSearch(direction);
            if (next != null) next.requestFocus(direction);
        }
    }

    private void type(String text) {
        View root = topWindow();
        View focused = root == null ? null : root.findFocus();
        if (focused instanceof EditText) ((EditText) focused).getText().append(text);
    }

    private void waitSeconds(double seconds) throws InterruptedException {
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void shot(String file) throws Exception {
        View root = topWindow();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void print() {
        View root = topWindow();
        System.out.println("activity: " + (stack.isEmpty() ? "none" : stack.peek().get().getClass().getSimpleName()));
        View focused = root == null ? null : root.findFocus();
        System.out.println("focused: " + describe(focused));
        StringBuilder texts = new StringBuilder();
        if (root != null) collectTexts(root, texts);
        System.out.println("texts: " + texts);
        // The system draws a toast over the screen; here it is printed once.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != printedToast) {
            printedToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.flush();
    }

    private static String describe(View view) {
        if (view == null) return "none";
        String id = "";
        try {
            id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id, or with a generated one
        }
        return view.getClass().getSimpleName() + id;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
