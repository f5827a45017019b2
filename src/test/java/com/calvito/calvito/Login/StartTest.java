package com.calvito.calvito.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calvito.calvito.Login.Activity.LoginActivity;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.TestHost;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start from the launcher: the splash screen opens the login or, signed in, the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private Intent afterSplash() {
        // The window gets the focus as on a device, which starts the splash's timers.
        TestHost.launch(SplashScreen.class, null).onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return TestHost.nextStarted();
    }

    @Test
    public void loggedOutStartOpensLogin() {
        // The Application started whole: Firebase runs on the placeholder project's resources.
        assertEquals("calvito-placeholder", FirebaseApp.getInstance().getOptions().getProjectId());
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void signedInStartOpensHome() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        assertEquals(MainMenu.class.getName(), afterSplash().getComponent().getClassName());
    }
}
