/*
 * Tests selfie attendance. Each test opens the selfie tab of the attendance menu, takes a picture
 * in the camera screen, optionally choosing check-in or check-out there, and opens the picture
 * screen with it. Pressing OK opens a confirmation alert, and confirming sends the selfie. The
 * tests set the position through Support.at and cover the geofence check, refused and forced
 * check-ins, and a location switched on late. They also cover the alarm that the check-in
 * schedules and the check-out cancels. Results are checked in the success dialog and in the
 * member's stored day.
 */
package com.calvito.calvito.Absensi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Absensi.Camera.CameraAttendanceActivity;
import com.calvito.calvito.Absensi.Camera.PictureActivity;
import com.calvito.calvito.Absensi.Fragment.FragmentAbsenFoto;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Details;
import com.calvito.calvito.ModelService.Attendence.AttendenceService.Success;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Selfie attendance: the camera, the location and radius check, the upload and the out alarm. */
@RunWith(RobolectricTestRunner.class)
public class SelfieAttendanceTest {
    /**
     * Set by each call to takeSelfie to the selfie tab of the menu it opened, so it holds the
     * latest menu's tab and is meaningful only after that call.
     */
    private View selfieTab;

    @Before
    public void setUp() {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** Takes a selfie of the given type (0: none chosen) from the attendance menu and opens the picture screen with it. */
    private PictureActivity takeSelfie(int typeButton) {
        MenuAbsensi menu = TestHost.launch(MenuAbsensi.class, null);
        Support.fragment(menu, FragmentAbsenFoto.class).getView().findViewById(R.id.btnSelfie).performClick();
        CameraAttendanceActivity camera = TestHost.launch(CameraAttendanceActivity.class, shadowOf(menu).getNextStartedActivityForResult().intent);
        // 0 means no type button is pressed, so the picture is taken with no check-in or check-out
        // chosen.
        if (typeButton != 0) {
            camera.findViewById(typeButton).performClick();
        }
        camera.findViewById(R.id.btnCam).performClick();
        // The camera starts the picture screen for a result once the shot is taken, so the test
        // waits for that request.
        TestHost.waitUntil("the picture", () -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        Intent picture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The tab is kept in a field because this method returns the picture screen, not the menu.
        selfieTab = Support.fragment(menu, FragmentAbsenFoto.class).getView();
        return TestHost.launch(PictureActivity.class, picture);
    }

    private void sendAndConfirm(PictureActivity picture) {
        picture.findViewById(R.id.btnOk).performClick();
        // OK only opens a confirmation alert; its positive button is what actually sends the
        // selfie.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private List<Success> myDays() {
        return Support.myMonth().getSuccess();
    }

    @Test
    public void selfieInThenOutIsRecordedAndTheOutAlarmIsSetThenCancelled() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        // The member's group has no geofence, so this position is accepted; its latitude is what
        // the stored day must show later.
        Support.at(-6.2088, 106.8456);
        sendAndConfirm(takeSelfie(R.id.btnDatang));
        TestHost.waitUntil("the success dialog", () -> "FOTO APEL PAGI BERHASIL".equals(Support.dialogText(R.id.txtKeterangan)));
        assertEquals("Absen masuk berhasil.", Support.dialogText(R.id.txtPilihAbsen));
        Details day = new Gson().fromJson(myDays().get(0).getDetails(), Details.class);
        assertEquals("photo", day.getPresentBy());
        // Closing the success dialog before checking the tab's check-in time.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        TextView checkedIn = selfieTab.findViewById(R.id.tvJamMasukfoto);
        // The tab's text must be a suffix of the stored check-in time; for example, a stored date
        // and time ending in the displayed time passes.
        TestHost.waitUntil("the selfie tab's check-in time", () -> checkedIn.length() > 0 && day.getPresentAt().endsWith(checkedIn.getText().toString()));
        assertEquals("-6.2088", day.getPresentLatitude());

        AlarmManager alarms = (AlarmManager) TestHost.app().getSystemService(Context.ALARM_SERVICE);
        // The check-in schedules an alarm for checking out, so the test waits until it is
        // scheduled.
        TestHost.waitUntil("the out alarm", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's saved intent is delivered straight to the receiver instead of waiting for
        // the alarm to fire, and exactly one notification must appear.
        new AttendanceOutAlarm().onReceive(TestHost.app(), fired);
        NotificationManager nm = (NotificationManager) TestHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        sendAndConfirm(takeSelfie(R.id.btnPulang));
        TestHost.waitUntil("the out dialog", () -> "FOTO APEL MALAM BERHASIL".equals(Support.dialogText(R.id.txtKeterangan)));
        assertNotNull(new Gson().fromJson(myDays().get(0).getDetails(), Details.class).getLeavingAt());
        // After the check-out, no alarm is scheduled any more.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    /** The start command's graphics mode: Compressor decodes the picture with the native BitmapFactory. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSelfieIsSentUnderNativeGraphics() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        Support.at(-6.2088, 106.8456);
        sendAndConfirm(takeSelfie(R.id.btnDatang));
        TestHost.waitUntil("the success dialog", () -> "FOTO APEL PAGI BERHASIL".equals(Support.dialogText(R.id.txtKeterangan)));
        // The stored day holds one photo, so the picture was compressed and uploaded under native
        // graphics.
        assertEquals(1, new Gson().fromJson(myDays().get(0).getDetails(), Details.class).getPhotoAttendanceList().size());
    }

    @Test
    public void secondCheckInIsRefusedThenForced() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        Support.at(-6.2088, 106.8456);
        sendAndConfirm(takeSelfie(R.id.btnDatang));
        TestHost.waitUntil("the first check-in", () -> Support.dialogText(R.id.txtKeterangan) != null);
        // The first dialog is dismissed so that the next dialog text read belongs to the second
        // attempt.
        ShadowDialog.getLatestDialog().dismiss();

        sendAndConfirm(takeSelfie(R.id.btnDatang));
        TestHost.waitUntil("the forced check-in offer", () -> Support.dialogText(R.id.tvMessage) != null);
        // A second check-in while the member is still checked in shows a message offering to force
        // it.
        assertTrue(Support.dialogText(R.id.tvMessage).startsWith("Anda masih tercatat hadir"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btForceAttendanceIn).performClick();
        TestHost.waitUntil("the forced check-in", () -> "FOTO APEL PAGI BERHASIL".equals(Support.dialogText(R.id.txtKeterangan)));
        // Forcing it adds a new day record, so the month holds two.
        assertEquals(2, myDays().size());
    }

    @Test
    public void outsideTheGroupsRadiusNothingCanBeSent() {
        // Regu Gudang has geofencing on: 200 m around its post.
        Support.signIn("satpam.c1@example.com", "rahasia11");
        // At this position, which is outside the group's radius, OK is hidden and the geofence
        // notice is shown instead.
        Support.at(-6.2088, 106.8456);
        PictureActivity picture = takeSelfie(R.id.btnDatang);
        assertEquals(View.GONE, picture.findViewById(R.id.btnOk).getVisibility());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.txtInfoGeofence).getVisibility());

        // At this second position the OK button is visible again, so it lies inside the radius.
        Support.at(-6.3002, 107.1503);
        picture = takeSelfie(R.id.btnDatang);
        assertEquals(View.VISIBLE, picture.findViewById(R.id.btnOk).getVisibility());
    }

    @Test
    public void okInAGeofencedGroupBeforeTheFirstFixAsksToConfirm() {
        Support.signIn("satpam.c1@example.com", "rahasia11");
        // Location is allowed and GPS is on, but no position is ever set, so the geofenced group
        // has no fix when OK is pressed.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PictureActivity picture = takeSelfie(R.id.btnDatang);
        picture.findViewById(R.id.btnOk).performClick();
        // Without a fix the screen shows an alert to confirm, rather than sending the selfie or
        // hiding OK.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aSelfieWithNoTypeChosenIsRefused() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        Support.at(-6.2088, 106.8456);
        // With no type chosen the selfie is refused with a toast after confirming, and nothing is
        // stored.
        sendAndConfirm(takeSelfie(0));
        TestHost.waitUntil("the refusal", () -> "Pilih jenis absen.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(myDays().isEmpty());
    }

    @Test
    public void locationSwitchedOnAfterOpeningIsSentWithTheSelfie() {
        Support.signIn("satpam.a1@example.com", "rahasia2");
        Support.at(-6.2088, 106.8456);
        LocationManager lm = (LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, opening the picture screen raises an alert asking for location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        PictureActivity picture = takeSelfie(R.id.btnDatang);
        // the alert asking for location is closed, then location is switched on
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The position is given only after the picture screen has opened, and the stored latitude
        // below shows it was still sent with the selfie.
        Support.at(-6.2088, 106.8456);
        sendAndConfirm(picture);
        TestHost.waitUntil("the success dialog", () -> "FOTO APEL PAGI BERHASIL".equals(Support.dialogText(R.id.txtKeterangan)));
        assertEquals("-6.2088", new Gson().fromJson(myDays().get(0).getDetails(), Details.class).getPresentLatitude());
    }
}
