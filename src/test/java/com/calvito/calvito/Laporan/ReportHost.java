package com.calvito.calvito.Laporan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.Utility.camera.CameraActivity;
import com.calvito.calvito.cleaningservice.ememo.historyememo.MenuEmemo;
import com.google.android.material.tabs.TabLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** What the report, letter and memo tests do as the user, the device and the network do it. */
public final class ReportHost {
    private ReportHost() {
    }

    /** TestHost.start(), on a device that knows where it is. */
    public static void start() {
        TestHost.start();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2088);
        here.setLongitude(106.8456);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** The app's API as the signed-in user calls it. */
    public static APIInterfacesRest api() {
        return APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
    }

    /** A report sent by the signed-in user as the report form sends it, with one photo file. */
    public static void report(int category, String subject, String danruOnly) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category_id", String.valueOf(category))
                .addFormDataPart("subject", subject)
                .addFormDataPart("message", subject + " di lantai 2")
                .addFormDataPart("latitude", "-6.2088")
                .addFormDataPart("longitude", "106.8456")
                .addFormDataPart("danru_only", danruOnly)
                .addFormDataPart("attachments[]", "foto.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        assertEquals(200, (int) api().sendReport(body.build()).execute().body().getStatusCode());
    }

    /**
     * Taps the image button, picks the camera where the form asks for camera or gallery, takes a
     * photo with the app's camera screen and keeps it.
     */
    public static void takePhoto(Activity form, View imageButton) {
        // screens asked for earlier have been followed by the test already
        while (shadowOf(form).getNextStartedActivityForResult() != null || TestHost.nextStarted() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        imageButton.performClick();
        if (shadowOf(form).peekNextStartedActivityForResult() == null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnCamera).performClick();
        }
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        TestHost.nextStarted();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        camera.findViewById(R.id.fabCapture).performClick();
        TestHost.waitUntil("the picture", () -> camera.findViewById(R.id.fabDone).isShown());
        camera.findViewById(R.id.fabDone).performClick();
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        TestHost.waitUntil("the preview", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the image button, chooses the file picker in the form's dialog and picks a new document of that name. */
    public static void pickDocument(Activity form, View imageButton, String name) throws IOException {
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        imageButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnFolder).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        File document = new File(TestHost.app().getFilesDir(), name);
        Files.write(document.toPath(), "%PDF-1.4".getBytes());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("filePaths", new ArrayList<>(Collections.singletonList(document.getPath()))));
    }

    /** Presses a form's send button without a network and takes the form's offer to keep it on the device. */
    public static void sendAndKeep(Activity form, int sendButton) {
        TestHost.network(false);
        form.findViewById(sendButton).performClick();
        TestHost.waitUntil("the offer to keep it", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Button keep = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Simpan ke dalam offline mode", keep.getText().toString());
        // the forms pass over a tap within 3 s of the last one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        keep.performClick();
    }

    /** Selects a tab of the report menu and gives the list it shows. */
    public static RecyclerView tab(MenuEmemo menu, int position) {
        ((TabLayout) menu.findViewById(R.id.result_tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return menu.findViewById(R.id.recyclerView);
    }

    /** Searches the menu's shown list for a word, as the keyboard's search key does, and waits for that many rows. */
    public static void search(MenuEmemo menu, RecyclerView list, String word, int rows) {
        EditText search = menu.findViewById(R.id.etSearch);
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.waitUntil(rows + " rows for " + word, () -> list.getAdapter().getItemCount() == rows);
    }

    /** A row of a list as it is shown, or null when the list has no such row. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text a row of a list shows in one of its views. */
    public static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list: its lyt_parent, where the lists listen, or else the row itself. */
    public static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        View target = row.findViewById(R.id.lyt_parent);
        (target != null ? target : row).performClick();
    }
}
