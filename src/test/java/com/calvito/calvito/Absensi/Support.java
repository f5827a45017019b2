package com.calvito.calvito.Absensi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.AttendenceModel;
import com.calvito.calvito.TestHost;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

/** What the attendance tests share: a signed-in start, the device's position, server look-ups. */
final class Support {

    private Support() {
    }

    /** Signs in and keeps the group as the login screen does. */
    static void signIn(String email, String password) {
        TestHost.signIn(email, password);
        AppController.setListRegu(call(api().getMyListRegu()));
    }

    static APIInterfacesRest api() {
        return APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
    }

    static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device is at the given place, with location on and permitted. */
    static void at(double latitude, double longitude) {
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
    }

    /** This month's attendance of the signed-in user, as the server keeps it. */
    static AttendenceModel myMonth() {
        return call(api().getAttendence(new SimpleDateFormat("yyyy-MM").format(new Date())));
    }

    /** The text of a view of the latest dialog, or null while none shows it. */
    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the screen has laid the list's rows out, so that they are clicked where a user sees them. */
    static RecyclerView laidOut(RecyclerView list) {
        TestHost.waitUntil("the rows laid out", () -> !list.isLayoutRequested()
                && (list.getAdapter().getItemCount() == 0 || list.getChildCount() > 0));
        return list;
    }

    /** Taps a view as a user can: only one that shows with a size. */
    static void tap(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not reachable: " + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
    }
}
