package com.calvito.calvito;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start command (README), not a test: runs the app in Robolectric from its launcher against
 * the backend replacement on loopback, follows the screens it opens, and for each screen it
 * reaches writes a PNG to target/start and its visible texts to target/start/screens.txt (and the
 * test output). With -Dstart.user and -Dstart.password it signs in on the login screen and shows
 * the home it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final File OUT = new File("target/start");
    /** How long the app runs on a screen before it is shown (the splash hands over after 5 s). */
    private static final int SHOW_AFTER_STEPS = 8;
    private final StringBuilder texts = new StringBuilder();
    private int shots;

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void start() throws IOException {
        BackendServer backend = TestHost.start();
        OUT.mkdirs();
        print("backend replacement: " + backend.url());

        Intent launcher = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        Activity screen = follow(launcher);

        String user = System.getProperty("start.user", "");
        if (!user.isEmpty() && screen.findViewById(R.id.btnLogin) != null) {
            ((EditText) screen.findViewById(R.id.txtUsername)).setText(user);
            ((EditText) screen.findViewById(R.id.txtPassword)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.btnLogin).performClick();
            print("== typed " + user + " and pressed " + ((TextView) screen.findViewById(R.id.btnLogin)).getText());
            Intent next = waitForNext(screen, false);
            if (next != null) {
                follow(next);
            } else {
                showDialog(screen);
            }
        }
        Files.write(new File(OUT, "screens.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the screen of the intent, lets the app run, shows it, and follows what it opens. */
    private Activity follow(Intent intent) throws IOException {
        Activity screen = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> cls = classOf(intent);
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            screen.onWindowFocusChanged(true);
            intent = waitForNext(screen, true);
        }
        return screen;
    }

    /**
     * Lets time pass (timers, server answers) until the screen starts another screen of the app or
     * settles; shows the screen after SHOW_AFTER_STEPS steps of 250 ms, or when it hands over sooner.
     */
    private Intent waitForNext(Activity screen, boolean show) throws IOException {
        for (int i = 1; i <= 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            sleep();
            Intent next;
            while ((next = TestHost.nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(TestHost.app().getPackageName())) {
                    if (show && i < SHOW_AFTER_STEPS) {
                        show(screen);
                    }
                    return next;
                }
            }
            if (show && i == SHOW_AFTER_STEPS) {
                show(screen);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void show(Activity screen) throws IOException {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));
        File png = new File(OUT, (++shots) + "-" + screen.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print("== screen " + screen.getClass().getName() + " -> " + png.getPath());
        printTexts(decor);
        showDialog(screen);
    }

    private void showDialog(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("== dialog over " + screen.getClass().getSimpleName() + ":");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private void print(String line) {
        System.out.println(line);
        texts.append(line).append('\n');
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                print("  " + (view instanceof EditText ? "[" + shown + "]" : shown.toString()));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
