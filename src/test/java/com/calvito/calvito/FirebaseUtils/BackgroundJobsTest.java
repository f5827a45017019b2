/*
 * Tests the receivers and the JobScheduler services that keep a signed-in user's presence and
 * position current. setUp signs in the danru.a account and puts a UserFirebaseModel marked
 * "offline" into AppController, the record that the presence job later updates. broadcast delivers
 * an action to the app's own receivers and idles the main looper so that they finish before the
 * assertions; at gives the GPS provider a last known location. Results are read back from pending
 * jobs (id 1 for MyService, id 2 for MyGPSService), from WorkManager's SendPatroliWorker entries,
 * and from the tracked position in the API and in the Firebase tables.
 */
package com.calvito.calvito.FirebaseUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkQuery;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.LoginService.UserModel;
import com.calvito.calvito.Patroli.Worker.SendPatroliWorker;
import com.calvito.calvito.TestHost;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Boot and start receivers, and the jobs they schedule: presence (job 1) and GPS tracking (job 2). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private JobScheduler jobs;
    /**
     * The signed-in profile is kept so that tests can turn GPS tracking off on it and store it
     * again through AppController.setUserProfile.
     */
    private UserModel user;

    @Before
    public void setUp() {
        TestHost.start();
        jobs = TestHost.app().getSystemService(JobScheduler.class);
        user = TestHost.signIn("danru.a@example.com", "rahasia1");
        // The record the login keeps for the user in the Firebase user table.
        UserFirebaseModel record = new UserFirebaseModel();
        record.setId(user.getSuccess().getUser().getId());
        record.setPersonnel_id(user.getSuccess().getUser().getPersonnel().getId());
        record.setName(user.getSuccess().getUser().getPersonnel().getCompleteName());
        record.setStatus("offline");
        AppController.setUserFirebase(record);
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    private void broadcast(String action) {
        // setPackage limits the broadcast to this app's receivers.
        TestHost.app().sendBroadcast(new Intent(action).setPackage(TestHost.app().getPackageName()));
        // Idling runs onReceive on the main looper before the caller makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only fine location is granted, and the position is set as the last known one rather than
     * delivered as a live update.
     */
    private void at(double lat, double lng) {
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = TestHost.app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Reads the position the server keeps for this personnel id; a null success is read in these
     * tests as nothing having been sent.
     */
    private UserFirebaseModel tracked() throws Exception {
        return APIClient.getClientWithApi(user.getSuccess().getToken()).create(APIInterfacesRest.class)
                .getPersonnelTracking(String.valueOf(user.getSuccess().getUser().getPersonnel().getId())).execute().body().getSuccess();
    }

    /**
     * Reads the user's node, keyed by user id, once from the given table; if the data callback has
     * not run by the time the main looper is idle, the result is null.
     */
    private UserFirebaseModel firebaseRecord(String table) {
        AtomicReference<UserFirebaseModel> found = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference().child(table).child(String.valueOf(user.getSuccess().getUser().getId()))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        found.set(snapshot.getValue(UserFirebaseModel.class));
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return found.get();
    }

    @Test
    public void bootSchedulesPresenceAndGpsJobsAndThePatrolUpload() throws Exception {
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        // A signed-in boot schedules both jobs, each under its fixed id.
        assertEquals(MyService.class.getName(), jobs.getPendingJob(1).getService().getClassName());
        assertEquals(MyGPSService.class.getName(), jobs.getPendingJob(2).getService().getClassName());
        List<WorkInfo> work = AppController.getWorkManager()
                .getWorkInfos(WorkQuery.Builder.fromTags(List.of(SendPatroliWorker.class.getName())).build()).get();
        // Boot enqueues exactly one patrol upload tagged with the worker's class name.
        assertEquals(1, work.size());
    }

    @Test
    public void receiversScheduleOnlyWhatSignInAndTrackingAllow() {
        // StartReceiver answers its own action only.
        broadcast("SomethingElse");
        assertFalse(scheduled(MyService.class));
        // With tracking status 0, the start action schedules presence but no GPS job.
        user.getSuccess().setStatusGPSTrackking(0);
        AppController.setUserProfile(user);
        broadcast(StartReceiver.name);
        assertTrue(scheduled(MyService.class));
        assertFalse(scheduled(MyGPSService.class));
        // Signed out, a boot restores nothing; the jobs of the last start are cleared only by a
        // signed-in boot.
        jobs.cancelAll();
        // "0" in isLogin is the signed-out setting that the boot receiver checks.
        AppUtil.setSetting(TestHost.app(), "isLogin", "0");
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertFalse(scheduled(MyService.class));
        assertFalse(scheduled(MyGPSService.class));
    }

    /** Each patrol upload takes a JobScheduler id of WorkManager's, which must not be the app's 1 or 2. */
    @Test
    public void workManagersJobsLeaveThePresenceJobInPlace() {
        // The network is on, so the patrol workers can run to completion.
        TestHost.network(true);
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        broadcast(StartReceiver.name);
        // Boot and start each enqueue one upload, so the wait expects two, both finished, before
        // the presence job is checked.
        TestHost.waitUntil("both patrol uploads run", () -> patrolUploads().size() == 2
                && patrolUploads().stream().allMatch(work -> work.getState().isFinished()));
        assertTrue(scheduled(MyService.class));
    }

    private List<WorkInfo> patrolUploads() {
        try {
            return AppController.getWorkManager().getWorkInfosByTag(SendPatroliWorker.class.getName()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** WorkManager keeps its own jobs in the same scheduler: look for the app's services only. */
    private boolean scheduled(Class<?> service) {
        // Jobs are matched by service class name and not by id, because WorkManager's jobs sit in
        // the same scheduler with their own ids.
        return jobs.getAllPendingJobs().stream()
                .anyMatch(job -> job.getService().getClassName().equals(service.getName()));
    }

    @Test
    public void presenceJobMarksTheUserOnlineWithThePositionAndComesBack() {
        at(-6.2, 106.8);
        MyService service = Robolectric.setupService(MyService.class);
        // False from onStartJob means the presence work finished inside the call and left no job
        // running.
        assertFalse(service.onStartJob(null));
        UserFirebaseModel online = firebaseRecord(AppController.getFirebaseUserTable());
        assertEquals("online", online.getStatus());
        // The latitude is stored as the string "-6.2", not as a number.
        assertEquals("-6.2", online.getLatitude());
        assertNotNull(online.getLastSeen());
        // The in-memory record in AppController is updated as well, not only the Firebase node.
        assertEquals("online", AppController.getUserFirebase().getStatus());
        // Job 1 is pending again after the run, so the job schedules its own next run.
        assertNotNull(jobs.getPendingJob(1));
    }

    @Test
    public void gpsJobSendsThePositionToTheServerAndTheGpsTable() throws Exception {
        at(-6.91, 107.61);
        MyGPSService service = Robolectric.setupService(MyGPSService.class);
        // True means the job keeps working after it returns; the test then waits for jobFinished.
        assertTrue(service.onStartJob(null));
        TestHost.waitUntil("the position sent", () -> shadowOf(service).getIsJobFinished());
        // The server's latitude is parsed and compared within 1e-9, so a formatting difference
        // does not fail the check.
        assertEquals(-6.91, Double.parseDouble(tracked().getLatitude()), 1e-9);
        assertEquals("107.61", firebaseRecord(AppController.getFirebaseGpsTable()).getLongitude());
        // As with presence, job 2 is scheduled again after a run.
        assertNotNull(jobs.getPendingJob(2));
    }

    @Test
    public void gpsJobStopsWhenTrackingIsOffOrThereIsNoPosition() throws Exception {
        MyGPSService service = Robolectric.setupService(MyGPSService.class);
        // No position yet: nothing is sent, the job still comes back.
        assertFalse(service.onStartJob(null));
        // With no position, the server holds no tracking record for this user.
        assertNull(tracked());
        assertNotNull(jobs.getPendingJob(2));
        // Clearing the jobs means the next check sees only what the second run schedules.
        jobs.cancelAll();
        at(-6.91, 107.61);
        user.getSuccess().setStatusGPSTrackking(0);
        AppController.setUserProfile(user);
        // With tracking off, the job returns false, schedules no next run and sends nothing, even
        // though a position is now available.
        assertFalse(service.onStartJob(null));
        assertNull(jobs.getPendingJob(2));
        assertNull(tracked());
    }
}
