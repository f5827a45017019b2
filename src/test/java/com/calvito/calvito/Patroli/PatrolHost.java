package com.calvito.calvito.Patroli;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import java.io.IOException;
import java.time.Duration;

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
}
