package com.calvito.calvito.Patroli;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.LocalDB.CalvitoDatabase;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import okhttp3.MultipartBody;

/** What the patrol tests share: the host, a screen's fragment and rows, the API and the device database. */
final class PatrolHost {

    private PatrolHost() {
    }

    static void start() {
        TestHost.start();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        TestHost.waitUntil(cls.getSimpleName(), () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(cls::isInstance));
        return cls.cast(a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get());
    }

    /** Waits for a list's row and taps it. */
    static void tapRow(RecyclerView list, int position) {
        // Rows are laid out on the next frames, so the clock moves on while waiting.
        TestHost.waitUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getLayoutManager().findViewByPosition(position) != null;
        });
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.lyt_parent).performClick();
    }

    static APIInterfacesRest api() {
        return APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
    }

    /** The signed-in personnel's zone of that name, as the server lists it now. */
    static MyPatrol myZone(String name) throws IOException {
        for (MyPatrol p : api().getMyPatrol().execute().body().getSuccess().getMyPatrol()) {
            if (p.getZone().getName().equals(name)) {
                return p;
            }
        }
        throw new AssertionError("no zone " + name);
    }

    /** The signed-in personnel checks a zone through the server, as CreatePatroli sends it. */
    static void check(String qrCode, String subject, int dutyId) throws IOException {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("zone_qr_code", qrCode)
                .addFormDataPart("subject", subject)
                .addFormDataPart("message", "Diperiksa")
                .addFormDataPart("duty_id[]", String.valueOf(dutyId))
                .build();
        if (!api().createPatroliQR(body).execute().isSuccessful()) {
            throw new AssertionError("check of " + qrCode + " refused");
        }
    }

    /** A read of the app's database, off the main thread as Room requires. */
    static <T> T db(Function<CalvitoDatabase, T> query) {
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

    /** The device's network comes and goes, as the system tells the apps listening for it. */
    static void network(boolean up) {
        ConnectivityManager cm = TestHost.app().getSystemService(ConnectivityManager.class);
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
