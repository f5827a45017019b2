/*
 * Exercises the group screens as a leader, a member and an RO user against the test backend and a
 * Firebase database. A group screen lists status sections such as Belum Hadir and Mangkir, each of
 * which expands to its members when tapped. Some tests first change backend state through the REST
 * API with the signed-in user's token (marking a member absent, sending GPS points) and then sign
 * in as another user and launch the screen that should show the change. A member's row opens a
 * dialog of action buttons that start a call, the profile screen or the track map; the map test
 * also writes member positions into the Firebase user table and watches the count update.
 */
package com.calvito.calvito.Regu;

import static com.calvito.calvito.Instruksi.InstructionJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.Activity.MapsHistoryTrackingRegu;
import com.calvito.calvito.Regu.Activity.MapsNotificationRegu;
import com.calvito.calvito.Regu.Activity.MyReguMapsActivity;
import com.calvito.calvito.Menu.Activity.ProfileESmart;
import com.calvito.calvito.Regu.Activity.ReguMapsActivity;
import com.calvito.calvito.TestHost;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

/** The group: its members by attendance status and on the map, a member's actions, profile and track. */
@RunWith(RobolectricTestRunner.class)
public class ReguTest {

    /**
     * Kept from start so that the track test can point the url_route setting at this backend's
     * URL.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    /** The group screen with its status sections loaded and laid out. */
    private static RecyclerView groupList(ReguMapsActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list is ready when its adapter has items and the first row is bound, so the row at
        // position 0 can be read or tapped.
        TestHost.waitUntil("status sections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** Where another member's app has put its user in the Firebase user table, as its login does. */
    private static void memberAt(DatabaseReference users, int userId, String latitude, String longitude) {
        // The record mirrors the one a member's app writes: an id, a position as latitude and
        // longitude strings, and the status "online".
        UserFirebaseModel user = new UserFirebaseModel();
        user.setId(userId);
        user.setLatitude(latitude);
        user.setLongitude(longitude);
        user.setStatus("online");
        // Each user is stored under its id as the child key, so writing the same id again replaces
        // that member's record.
        users.child(String.valueOf(userId)).setValue(user);
    }

    @Test
    public void leaderSeesTheGroupByStatusAndOnTheMap() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        ReguMapsActivity screen = TestHost.launch(ReguMapsActivity.class, null);
        RecyclerView list = groupList(screen);
        assertEquals("Regu A", ((TextView) screen.findViewById(R.id.txtGroup)).getText().toString());
        // Before anyone attends, the only section is Belum Hadir, holding all five members of the
        // leader's group.
        assertEquals("Belum Hadir : 5 orang",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus)).getText().toString());

        DatabaseReference users = FirebaseDatabase.getInstance().getReference().child(AppController.getFirebaseUserTable());
        // The user table is emptied first, so the map count starts only from members written by
        // this test.
        users.setValue(null);
        memberAt(users, 102, "-6.2001", "106.8001");
        // The maps button starts MapsNotificationRegu; the test launches the intent that was
        // started.
        screen.findViewById(R.id.btnMaps).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(MapsNotificationRegu.class.getName(), open.getComponent().getClassName());
        MapsNotificationRegu map = TestHost.launch(MapsNotificationRegu.class, open);
        TextView shown = map.findViewById(R.id.txtDistance);
        // The map text counts members found in the Firebase table against the group's five
        // members: one written so far, so "1 dari 5".
        TestHost.waitUntil("one member on the map", () -> "1 dari 5 anggota di peta".contentEquals(shown.getText()));
        memberAt(users, 103, "-6.2005", "106.8005");
        // A member written while the screen is open raises the count to two without a relaunch.
        TestHost.waitUntil("a second member", () -> "2 dari 5 anggota di peta".contentEquals(shown.getText()));
        assertEquals("Regu A", ((TextView) map.findViewById(R.id.textView19)).getText().toString());
    }

    @Test
    public void aMemberMarkedAbsentIsListedOnlyUnderMangkir() throws IOException {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        // The client carries the leader's token from the signed-in profile, so the API calls act
        // as the leader.
        APIInterfacesRest leader = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        for (MyGroupMember member : leader.getMyListRegu().execute().body().getSuccess().getMyGroupMembers()) {
            if (member.getCompleteName().equals("Dewi Lestari")) {
                // Only Dewi Lestari is marked absent, for today's date in yyyy-MM-dd form, with an
                // empty third argument.
                leader.createMangkir(member.getId(), new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "").execute();
            }
        }
        MyReguMapsActivity screen = TestHost.launch(MyReguMapsActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Mangkir, then Belum Hadir with the other four of the group's five.
        TestHost.waitUntil("two sections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && list.findViewHolderForAdapterPosition(1) != null);
        // Tapping the Belum Hadir section at position 1 expands it into its four members.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Two sections plus the four expanded members make six rows; Dewi Lestari is not among
        // them, so she is listed only under Mangkir.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void roUserPicksAGroupAndOpensTheirOwn() {
        TestHost.signIn("ro@example.com", "rahasia7");
        ReguMapsActivity screen = TestHost.launch(ReguMapsActivity.class, null);
        SearchableSpinner groups = screen.findViewById(R.id.spGroup);
        // The RO user's first project offers two groups, so the spinner holds two entries.
        TestHost.waitUntil("groups of the first project", () -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
        groups.setSelection(1);
        // Picking the second entry reloads the kept group list in AppController until the group
        // with id 2 is the current one.
        TestHost.waitUntil("Regu B", () -> AppController.getListRegu().getSuccess() != null
                && AppController.getListRegu().getSuccess().getMyGroup().getId() == 2);
        RecyclerView list = groupList(screen);
        // This group's Belum Hadir section holds two members, unlike Regu A's five.
        assertEquals("Belum Hadir : 2 orang",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus)).getText().toString());

        // The my_group menu item starts MyReguMapsActivity, which shows the RO user's own group,
        // Regu A, not the one picked.
        shadowOf(screen).clickMenuItem(R.id.my_group);
        Intent mine = TestHost.nextStarted();
        assertEquals(MyReguMapsActivity.class.getName(), mine.getComponent().getClassName());
        MyReguMapsActivity own = TestHost.launch(MyReguMapsActivity.class, mine);
        TextView group = own.findViewById(R.id.txtGroup);
        TestHost.waitUntil("own group", () -> "Regu A".contentEquals(group.getText()));
    }

    @Test
    public void leaderActsOnAMemberAndReadsTheirTrack() throws IOException {
        TestHost.signIn("satpam.a1@example.com", "rahasia2");
        APIInterfacesRest member = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        // Two places sent by the member's GPS job.
        member.sendGpsTracking(-6.2000, 106.8000, null, 1, null, null, 2, null, null, 1, null, "online", null, 1, null, "1.0", 0, "15").execute();
        member.sendGpsTracking(-6.2010, 106.8020, null, 1, null, null, 2, null, null, 1, null, "online", null, 1, null, "1.0", 0, "15").execute();

        TestHost.signIn("danru.a@example.com", "rahasia1");
        ReguMapsActivity screen = TestHost.launch(ReguMapsActivity.class, null);
        RecyclerView list = groupList(screen);
        // Tapping the first section expands it: one section row plus five members makes six rows.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.waitUntil("members", () -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(2) != null);
        // The row is a MaterialRippleLayout, which hands its click listener to its content.
        ((ViewGroup) row(list, "Andi Wijaya")).getChildAt(0).performClick();
        RecyclerView buttons = null;
        // Of the dialogs shown, the last one still showing with the action grid gives the buttons.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.gridView1) != null) {
                buttons = shown.findViewById(R.id.gridView1);
            }
        }
        // An effectively final copy is needed for the lambda below, since buttons is assigned in
        // the loop.
        RecyclerView grid = buttons;
        // The grid fills its buttons after the dialog opens, so the wait holds until at least one
        // child is laid out.
        TestHost.waitUntil("the member's actions", () -> grid.getChildCount() > 0);

        action(buttons, "call").performClick();
        // The call action starts a dial intent whose tel: Uri carries the member's phone number.
        assertEquals(Uri.parse("tel:081200000002"), TestHost.nextStarted().getData());
        action(buttons, "see_profile").performClick();
        Intent profile = TestHost.nextStarted();
        assertEquals(ProfileESmart.class.getName(), profile.getComponent().getClassName());
        ProfileESmart shownProfile = TestHost.launch(ProfileESmart.class, profile);
        assertEquals("Andi Wijaya", ((TextView) shownProfile.findViewById(R.id.txtName)).getText().toString());
        assertEquals("081200000002", ((TextView) shownProfile.findViewById(R.id.txtNoHp)).getText().toString());
        // The next pay rise field is filled later than the name and phone number, so it is waited
        // for instead of read at once.
        TestHost.waitUntil("next payrise", () -> ((TextView) shownProfile.findViewById(R.id.nextPayRise)).getText().length() > 0);

        action(buttons, "tracking").performClick();
        Intent track = TestHost.nextStarted();
        assertEquals(MapsHistoryTrackingRegu.class.getName(), track.getComponent().getClassName());
        // Route requests of the track screen are pointed at the test backend before the screen is
        // launched.
        AppUtil.setSetting(TestHost.app(), "url_route", backend.url());
        MapsHistoryTrackingRegu history = TestHost.launch(MapsHistoryTrackingRegu.class, track);
        // A one-element array lets the map callback hand the map out of its lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) history.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestHost.waitUntil("map", () -> map[0] != null);
        history.findViewById(R.id.btnSubmit).performClick();
        // The camera ends at the midpoint of the two sent points: latitude (-6.2000 + -6.2010) / 2
        // = -6.2005 and longitude (106.8000 + 106.8020) / 2 = 106.8010.
        TestHost.waitUntil("track in view", () -> Math.abs(map[0].getCameraPosition().target.latitude + 6.2005) < 1e-6);
        assertEquals(106.8010, map[0].getCameraPosition().target.longitude, 1e-6);
    }

    /** The action button with the given title (a string resource name). */
    private static View action(RecyclerView buttons, String title) {
        // The title is a string resource name, resolved to its text in the app's package, which is
        // what the buttons show.
        String text = TestHost.app().getString(TestHost.app().getResources().getIdentifier(title, "string", TestHost.app().getPackageName()));
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View row = buttons.getChildAt(i);
            // Only laid-out children are searched, so a button scrolled out of the grid is not
            // found.
            if (text.contentEquals(((TextView) row.findViewById(R.id.txt_button_action_regu)).getText())) {
                // The click listener sits on the row's parent view, not on its label, so that view
                // is returned.
                return row.findViewById(R.id.parent);
            }
        }
        // A missing action fails the test with its resource name.
        throw new AssertionError("no action " + title);
    }

    @Test
    public void trackOfAQuietSpanSaysThereIsNone() {
        TestHost.signIn("danru.a@example.com", "rahasia1");
        ReguMapsActivity screen = TestHost.launch(ReguMapsActivity.class, null);
        groupList(screen);
        // The screen gets the second member of the kept group list in the "data" extra, the same
        // extra a member row's tracking action would carry.
        Intent track = new Intent().putExtra("data", AppController.getListRegu().getSuccess().getMyGroupMembers().get(1));
        MapsHistoryTrackingRegu history = TestHost.launch(MapsHistoryTrackingRegu.class, track);
        // Submit is tapped again on each poll until a toast appears, so a tap made before the map
        // is ready does not stall the test.
        TestHost.waitUntil("map", () -> {
            history.findViewById(R.id.btnSubmit).performClick();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        // No points were sent for this member, so the screen says there is no tracking data
        // instead of moving the map.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tidak ada data tracking"));
    }
}
