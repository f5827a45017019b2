/*
 * Drives panic signals end to end: ListPanic sends a signal and opens MapsActivity, whose form
 * finishes it, while the group lists and notification maps show it to others. setUp grants fine
 * location and feeds a GPS fix at -6.2, 106.8, the same place the signals are sent from, which is
 * why distances read "0 m". Most tests sign one account in to send, poll the backend through api
 * and myPanics until the signal exists, then sign another account in with signInWithGroup before
 * opening a group list. Screens the app starts are read from TestHost.nextStarted and launched
 * again with that intent to carry on the flow.
 */
package com.calvito.calvito.Panic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.ModelService.Panic.HavePanic.HavePanic;
import com.calvito.calvito.ModelService.Panic.MyGroupPanic.Panic;
import com.calvito.calvito.Panic.Activity.DetailListPanicGroup;
import com.calvito.calvito.Panic.Activity.ListSignalPanicGroup;
import com.calvito.calvito.Panic.Activity.MapsNotificationPanic;
import com.calvito.calvito.Panic.Activity.ListSignalPanicGroupRedesign;
import com.calvito.calvito.Panic.Activity.ListSignalPanicSayaRedesign;
import com.calvito.calvito.Panic.Maps.ListPanic;
import com.calvito.calvito.Panic.Maps.MapsActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.calvito.calvito.R;
import com.calvito.calvito.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;

/** Panic signals: sent from the home, followed on the map and finished; my list and the group's. */
@RunWith(RobolectricTestRunner.class)
public class PanicTest {

    @Before
    public void setUp() {
        TestHost.start();
        // Granted up front so the app can read the location without a permission request.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2);
        here.setLongitude(106.8);
        // The fix is stamped with the current time so it counts as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is enabled before the location is simulated so listeners on GPS receive the
        // fix.
        shadowOf(lm).simulateLocation(here);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private static APIInterfacesRest api() {
        // Builds a client with the current user's token on each call, so it always acts as
        // whichever account signed in last.
        return APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
    }

    private static List<Panic> myPanics() {
        try {
            return api().getMyPanic(10, 1).execute().body().getSuccess().getPanics();
        } catch (IOException e) {
            // Wraps the checked IOException so callers, including the polling lambdas, need not
            // handle it.
            throw new AssertionError(e);
        }
    }

    /** Waits until the app starts the given screen (with the panic id "id" when not 0). */
    private static void waitForStart(Class<?> screen, int id) {
        // Each poll takes the next started intent; an id of 0 accepts any intent for the screen.
        TestHost.waitUntil(screen.getSimpleName(), () -> {
            Intent next = TestHost.nextStarted();
            // The null component check skips intents that name no class.
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())
                    && (id == 0 || next.getIntExtra("id", 0) == id);
        });
    }

    /** Sends a panic of the given ListPanic button and returns its open map. */
    private static MapsActivity sendPanic(int button) {
        ListPanic list = TestHost.launch(ListPanic.class, null);
        // The click sends the signal and starts MapsActivity while ListPanic finishes; both are
        // checked before the map is launched with that same intent.
        list.findViewById(button).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(MapsActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(list.isFinishing());
        return TestHost.launch(MapsActivity.class, open);
    }

    @Test
    public void panicIsSentFromTheHomeFollowedAndFinished() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MainMenu home = TestHost.launch(MainMenu.class, null);
        TextView banner = home.findViewById(R.id.havePanic);
        // With no open signal, the home's panic image opens the list of types.
        home.findViewById(R.id.imageView).performClick();
        waitForStart(ListPanic.class, 0);

        MapsActivity map = sendPanic(R.id.btnKeamanan);
        // The signal is sent asynchronously after the map opens, so the backend is polled until it
        // appears.
        TestHost.waitUntil("signal sent", () -> !myPanics().isEmpty());
        Panic sent = myPanics().get(0);
        assertTrue(sent.getIsActive());
        // The btnKeamanan button sends type code "KEAMANAN".
        assertEquals("KEAMANAN", sent.getType().getCode());
        // The latitude comes back as a string and must match the simulated fix.
        assertEquals(-6.2, Double.parseDouble(sent.getLatitude()), 1e-6);
        TestHost.waitUntil("home banner", () -> banner.getVisibility() == View.VISIBLE);

        // The home's panic button now reopens this signal instead of the list of types.
        home.findViewById(R.id.imageView).performClick();
        // The reopened map must carry the sent signal's id in its "id" extra.
        waitForStart(MapsActivity.class, sent.getId());

        ((EditText) map.findViewById(R.id.txtPerihal)).setText("Pencuri kabur");
        ((EditText) map.findViewById(R.id.txtKeterangan)).setText("Sudah dilaporkan ke polisi");
        // Subject and description are filled, so the submission finishes the signal.
        map.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("finished", map::isFinishing);
        Panic finished = myPanics().get(0);
        assertFalse(finished.getIsActive());
        assertEquals("Pencuri kabur", finished.getReport().getSubject());
        // Once finished, the home's banner is hidden and the backend reports no open signal for
        // this user.
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(api().getHavePanic().execute().body().getSuccess().getDoIHave());
    }

    @Test
    public void secondSignalIsRefusedWhileOneIsOpen() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        sendPanic(R.id.btnMedic);
        TestHost.waitUntil("first sent", () -> !myPanics().isEmpty());
        // The second signal is tried while the first is still open; the map closes with a toast
        // saying the first is not finished ("belum selesai"), and only the MEDIS signal exists.
        MapsActivity second = sendPanic(R.id.btnKebakaran);
        TestHost.waitUntil("refused", second::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("belum selesai"));
        assertEquals(1, myPanics().size());
        assertEquals("MEDIS", myPanics().get(0).getType().getCode());
    }

    @Test
    public void finishNeedsASubject() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        MapsActivity map = sendPanic(R.id.btnMedic);
        TestHost.waitUntil("sent", () -> !myPanics().isEmpty());
        // With the subject empty, the click leaves the map open and the signal still active.
        map.findViewById(R.id.btnKirim).performClick();
        assertFalse(map.isFinishing());
        assertTrue(myPanics().get(0).getIsActive());
    }

    @Test
    public void myListOpensAnOpenSignalOnItsMapAndAFinishedOneOnItsReport() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // finish closes the map without finishing the signal, so it is still open when the list
        // loads.
        sendPanic(R.id.btnKebakaran).finish();
        TestHost.waitUntil("sent", () -> !myPanics().isEmpty());
        int id = myPanics().get(0).getId();

        ListSignalPanicSayaRedesign mine = TestHost.launch(ListSignalPanicSayaRedesign.class, null);
        RecyclerView list = mine.findViewById(R.id.listView);
        TestHost.waitUntil("my signals", () -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        Intent open = TestHost.nextStarted();
        assertEquals(MapsActivity.class.getName(), open.getComponent().getClassName());
        // The row of an open signal opens the map with "tipe" set to "NOT_FINISH" and the signal's
        // id.
        assertEquals("NOT_FINISH", open.getStringExtra("tipe"));
        assertEquals(id, open.getIntExtra("id", 0));

        // The reopened map finishes the signal it was given, without sending another.
        MapsActivity map = TestHost.launch(MapsActivity.class, open);
        ((EditText) map.findViewById(R.id.txtPerihal)).setText("Api padam");
        ((EditText) map.findViewById(R.id.txtKeterangan)).setText("Dipadamkan dengan APAR");
        // img1 starts a picture request; its intent is kept so the result can be delivered against
        // it.
        map.findViewById(R.id.img1).performClick();
        Intent pick = TestHost.nextStarted();
        File photo = new File(TestHost.app().getCacheDir(), "apar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG written to the cache dir stands in as the chosen photo.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick as the activity result, with the photo's file Uri as the data.
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        map.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("finished", map::isFinishing);

        // A fresh list shows the now finished signal, whose row opens its report instead of the
        // map.
        ListSignalPanicSayaRedesign again = TestHost.launch(ListSignalPanicSayaRedesign.class, null);
        RecyclerView list2 = again.findViewById(R.id.listView);
        TestHost.waitUntil("my signals", () -> list2.getAdapter().getItemCount() == 1);
        clickRow(list2, 0);
        Intent detail = TestHost.nextStarted();
        assertEquals(DetailListPanicGroup.class.getName(), detail.getComponent().getClassName());
        DetailListPanicGroup report = TestHost.launch(DetailListPanicGroup.class, detail);
        TextView message = report.findViewById(R.id.txtKeterangan);
        TestHost.waitUntil("report", () -> "Dipadamkan dengan APAR".contentEquals(message.getText()));
        assertEquals("Api padam", ((TextView) report.findViewById(R.id.txtPerihal)).getText().toString());
        // The tapped row leaves its panic in the static ListSignalPanicGroupRedesign.myPanic,
        // which must be this signal.
        assertEquals(id, ListSignalPanicGroupRedesign.myPanic.getId());
        // One page in the pager for the one photo attached.
        assertEquals(1, ((ViewPager) report.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** Signs in as the login screen does, with the Firebase user record that it keeps. */
    private static void signInWithGroup(String email, String password) {
        TestHost.signIn(email, password);
        UserFirebaseModel user = new UserFirebaseModel();
        // The group id comes from the profile's personnel group; the group lists read it from the
        // Firebase record.
        user.setIdGrup(AppController.getUserProfile().getSuccess().getUser().getPersonnel().getGroup().getId());
        AppController.setUserFirebase(user);
    }

    private static void clickRow(RecyclerView list, int position) {
        // Waits for the row's view holder, since rows are bound after the adapter fills.
        TestHost.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // The click goes to lyt_parent inside the row, which holds the row's listener.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_parent).performClick();
    }

    @Test
    public void leaderFollowsAMembersOpenSignalFromTheGroupList() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        sendPanic(R.id.btnKeamanan);
        TestHost.waitUntil("sent", () -> !myPanics().isEmpty());
        int id = myPanics().get(0).getId();

        // The leader signs in with the group record so the group list finds the member's signal.
        signInWithGroup("danru.a@example.com", "rahasia1");
        ListSignalPanicGroupRedesign group = TestHost.launch(ListSignalPanicGroupRedesign.class, null);
        RecyclerView list = group.findViewById(R.id.recyclerView);
        TestHost.waitUntil("group signals", () -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        Intent open = TestHost.nextStarted();
        assertEquals(MapsNotification.class.getName(), open.getComponent().getClassName());
        // The notification map gets the signal's id as "panicid".
        assertEquals(id, open.getIntExtra("panicid", 0));

        MapsNotification map = TestHost.launch(MapsNotification.class, open);
        TextView title = map.findViewById(R.id.textView19);
        // The title shows the type name and the sender's name.
        TestHost.waitUntil("signal on the map", () -> "Keamanan - Andi Wijaya".contentEquals(title.getText()));
        // Sender and viewer share the simulated fix, so the distance is 0 m.
        assertEquals("0 m", ((TextView) map.findViewById(R.id.txtDistance)).getText().toString());
        map.findViewById(R.id.btnPenting).performClick();
        // For a security signal, btnPenting dials 110.
        assertEquals(Uri.parse("tel:110"), TestHost.nextStarted().getData());
        // The sender's number can arrive after the map opens, so the call button is pressed on
        // each poll until a dial intent with that number appears.
        TestHost.waitUntil("sender's number", () -> {
            map.findViewById(R.id.btnCall).performClick();
            Intent dial = TestHost.nextStarted();
            return dial != null && Uri.parse("tel:081200000002").equals(dial.getData());
        });
    }

    @Test
    public void roUserPicksProjectAndGroupToSeeItsSignals() {
        // satpam.b1 sends from the group that the ro user later picks.
        TestHost.signIn("satpam.b1@example.com", "rahasia5");
        sendPanic(R.id.btnMedic);
        TestHost.waitUntil("sent", () -> !myPanics().isEmpty());

        // The ro account is not tied to one group and chooses project and group with spinners.
        signInWithGroup("ro@example.com", "rahasia7");
        ListSignalPanicGroupRedesign group = TestHost.launch(ListSignalPanicGroupRedesign.class, null);
        SearchableSpinner projects = group.findViewById(R.id.spProject);
        SearchableSpinner groups = group.findViewById(R.id.spGroup);
        RecyclerView list = group.findViewById(R.id.recyclerView);
        // The group selected first has no signals, which the screen reports with a toast ending in
        // "belum memiliki riwayat sinyal panik".
        TestHost.waitUntil("the first group's empty list", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("belum memiliki riwayat sinyal panik"));
        assertEquals(2, groups.getAdapter().getCount());
        assertEquals(0, list.getAdapter().getItemCount());
        // Picking the second of the two groups loads its signals.
        groups.setSelection(1);
        // Robolectric's spinner tells the listener of a selection twice, so the list may be filled twice.
        TestHost.waitUntil("Regu B's signals", () -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Every visible row must be the signal of that group's sender.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Eko Prasetyo", ((TextView) list.getChildAt(i).findViewById(R.id.txtPengirim)).getText().toString());
        }
        assertEquals(2, projects.getAdapter().getCount());
    }

    @Test
    public void olderGroupListShowsAMembersSignalAtTheSendersLastPlace() {
        TestHost.signIn("satpam.a2@example.com", "rahasia3");
        sendPanic(R.id.btnKebakaran);
        TestHost.waitUntil("sent", () -> !myPanics().isEmpty());

        signInWithGroup("danru.a@example.com", "rahasia1");
        ListSignalPanicGroup group = TestHost.launch(ListSignalPanicGroup.class, null);
        RecyclerView list = group.findViewById(R.id.listView);
        TestHost.waitUntil("group signals", () -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        Intent open = TestHost.nextStarted();
        assertEquals(MapsNotificationPanic.class.getName(), open.getComponent().getClassName());

        MapsNotificationPanic map = TestHost.launch(MapsNotificationPanic.class, open);
        // The older map shows the type code in capitals.
        assertEquals("KEBAKARAN", ((TextView) map.findViewById(R.id.textView19)).getText().toString());
        TextView distance = map.findViewById(R.id.txtDistance);
        // The distance appears only once the sender's last place has loaded.
        TestHost.waitUntil("sender's place", () -> "0 m".contentEquals(distance.getText()));
        map.findViewById(R.id.btnPenting).performClick();
        // For a fire signal, btnPenting dials 113.
        assertEquals(Uri.parse("tel:113"), TestHost.nextStarted().getData());
    }
    @Test
    public void groupListLoadsTheNextPageAtItsEnd() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        // Each of the 11 signals is finished right after sending, since a second is refused while
        // one is open; 11 is one more than a first page of 10.
        for (int i = 0; i < 11; i++) {
            int id = api().SendPanic("1", "-6.2", "106.8").execute().body().getSuccess().getPanic().getId();
            api().sendFinsihPanic(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("panic_id", String.valueOf(id)).addFormDataPart("subject", "Latihan " + i).build()).execute();
        }

        signInWithGroup("danru.a@example.com", "rahasia1");
        ListSignalPanicGroupRedesign group = TestHost.launch(ListSignalPanicGroupRedesign.class, null);
        RecyclerView list = group.findViewById(R.id.recyclerView);
        // At least 10 rows mean the first page has loaded.
        TestHost.waitUntil("first page", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        // Scrolling to row 9 and 50 pixels further reaches the list's end, which should load the
        // second page with the eleventh signal.
        list.scrollBy(0, 50);
        TestHost.waitUntil("second page", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void roListSurvivesAnEndedSession() throws IOException {
        signInWithGroup("ro@example.com", "rahasia7");
        // Ends the session on the backend before the list opens; the list must then not close
        // itself.
        api().clearFirebaseToken("").execute();
        ListSignalPanicGroup group = TestHost.launch(ListSignalPanicGroup.class, null);
        // Two log lines under the "CreateLaporan" tag are taken as the project answer having
        // arrived.
        TestHost.waitUntil("project answer", () -> ShadowLog.getLogsForTag("CreateLaporan").size() >= 2);
        assertFalse(group.isFinishing());
    }

    @Test
    public void recreatedMapFinishesTheSignalItSent() {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        ListPanic types = TestHost.launch(ListPanic.class, null);
        types.findViewById(R.id.btnMedic).performClick();
        // The controller is kept so the activity can be recreated as on a configuration change.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, TestHost.nextStarted()).setup();
        TestHost.waitUntil("sent", () -> !myPanics().isEmpty());
        // The toast confirms the send before the map is recreated.
        TestHost.waitUntil("shown", () -> "Sinyal panik terkirim".equals(ShadowToast.getTextOfLatestToast()));

        // The new instance must finish the signal sent by the old one: afterwards there is still
        // one signal, and it is inactive.
        MapsActivity map = controller.recreate().get();
        ((EditText) map.findViewById(R.id.txtPerihal)).setText("Pingsan");
        ((EditText) map.findViewById(R.id.txtKeterangan)).setText("Sudah sadar");
        map.findViewById(R.id.btnKirim).performClick();
        TestHost.waitUntil("finished", map::isFinishing);
        assertEquals(1, myPanics().size());
        assertFalse(myPanics().get(0).getIsActive());
    }
}
