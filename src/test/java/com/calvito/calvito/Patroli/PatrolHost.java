package com.calvito.calvito.Patroli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Patroli.MyPatrol.MyPatrol;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.Utility.camera.CameraActivity;

import org.robolectric.shadows.ShadowDialog;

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

    /** Takes a picture with the app's camera for one of the form's photo buttons and keeps it. */
    static void photo(Activity form, int button) {
        form.findViewById(button).performClick();
        Intent cameraIntent = TestHost.nextStarted();
        CameraActivity camera = TestHost.launch(CameraActivity.class, cameraIntent);
        camera.findViewById(R.id.fabCapture).performClick();
        TestHost.waitUntil("picture", () -> camera.findViewById(R.id.fabDone).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.fabDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(form).receiveResult(cameraIntent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
