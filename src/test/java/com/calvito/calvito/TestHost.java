package com.calvito.calvito;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The host's part for the tests, as a device and a server would do it: a fresh backend replacement
 * on loopback that the app's "url_api" and "url_update" settings point at, the androidx.startup
 * initializers that a device runs before the app (the process lifecycle), sign-in,
 * bounded waits that run the main looper, the app's database and the device's network.
 */
public final class TestHost {
    private static final long WAIT_MS = 15000;
    private static BackendServer backend;
    /** The app's server setting while the device has no network, when it points nowhere. */
    private static String serverWhileDown;

    private TestHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a freshly seeded backend and the libraries' providers; the app talks to that backend. */
    public static BackendServer start() {
        try {
            stop();
            backend = BackendServer.start(0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        AppUtil.setSetting(app(), "url_api", backend.url());
        AppUtil.setSetting(app(), "url_update", backend.url());
        serverWhileDown = null;
        // The app runs in its own main process, as on a device; WorkManager runs work only there.
        app().getApplicationInfo().processName = app().getPackageName();
        clearStatic(AppInitializer.class, "sInstance");
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(FirebaseDatabase.class, "instance");
        clearStatic(Picasso.class, "singleton");
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return backend;
    }

    /**
     * A new process starts without the last test's startup initializers and WorkManager (bound to
     * that test's application), and with an empty in-process Firebase database, which stands for a
     * server.
     */
    private static void clearStatic(Class<?> cls, String field) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void stop() {
        if (backend != null) {
            backend.stop();
            backend = null;
            awaitCalls();
        }
    }

    /**
     * Waits (bounded) until the app's calls still on their way have ended, so that their callbacks
     * are posted to this test's main looper (which is cleared after it), not to the next test's.
     */
    public static void awaitCalls() {
        try {
            Field f = APIClient.class.getDeclaredField("BASE_CLIENT");
            f.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) f.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the backend and keeps the profile as the login screen does. */
    public static UserModel signIn(String email, String password) {
        try {
            UserModel user = APIClient.getClient().create(APIInterfacesRest.class)
                    .getLogin(email, password, "test-device").execute().body();
            assertNotNull("no answer to sign-in", user);
            AppController.setUserProfile(user);
            AppUtil.setSetting(app(), "isLogin", "1");
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The same account signs in on another device and signs the others out from there, which ends this session. */
    public static void signOutElsewhere(String email, String password, int userId) {
        try {
            String other = APIClient.getClient().create(APIInterfacesRest.class)
                    .getLogin(email, password, "other-device").execute().body().getSuccess().getToken();
            APIClient.getClientWithApi(other).create(APIInterfacesRest.class).forceLogout(userId, "kick").execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, failing after WAIT_MS. The looper's clock
     * moves on with the time waited, as a device's does, so frames and delayed messages run too.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes an activity as the system does for the given intent. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        Intent i = intent == null ? new Intent(app(), cls) : intent.setClass(app(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, i).setup();
        return controller.get();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** A read or write of the app's database, off the main thread as Room requires. */
    public static <T> T db(Function<CalvitoDatabase, T> query) {
        FutureTask<T> task = new FutureTask<>(() -> {
            CalvitoDatabase db = AppController.getAppDataBase();
            try {
                return query.apply(db);
            } finally {
                db.close();
            }
        });
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The device's network comes and goes, as the system tells the apps listening for it; without it
     * the server can't be reached (the backend on loopback would be, so the app's setting points at
     * a closed port until the network is back).
     */
    public static void network(boolean up) {
        if (!up && serverWhileDown == null) {
            serverWhileDown = AppUtil.getSetting(app(), "url_api", null);
            AppUtil.setSetting(app(), "url_api", "http://127.0.0.1:9/");
        } else if (up && serverWhileDown != null) {
            AppUtil.setSetting(app(), "url_api", serverWhileDown);
            serverWhileDown = null;
        }
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(cm);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (up) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadow.setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            if (up) {
                callback.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
            } else {
                callback.onLost(cm.getActiveNetwork());
            }
        }
    }
}
