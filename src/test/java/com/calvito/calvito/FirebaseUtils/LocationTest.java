/*
 * Checks, under Robolectric, how location fixes and geofence broadcasts reach the app. Each test
 * starts the test host and signs in one user in setUp. tearDown drops this instance's event-bus
 * subscription, if it has one, before stopping the host. The first test drives a
 * LocationUpdatesService with fixes simulated on the shadowed LocationManager. The second sends
 * broadcasts to GeofenceBroadcastReceiver and collects the GeoEvent objects it posts through
 * onGeoEvent.
 */
package com.calvito.calvito.FirebaseUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.TestHost;
import com.calvito.calvito.Utility.GeofenceUtil.GeoEvent;
import com.calvito.calvito.Utility.GeofenceUtil.GeofenceBroadcastReceiver;
import com.calvito.calvito.Utility.MockDetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Following the location: the last fix kept, a mocked fix closing the home, geofence transitions. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * JUnit makes a fresh instance for each test, so this list starts empty every time and holds
     * only what that test's broadcasts posted.
     */
    private final List<GeoEvent> geoEvents = new ArrayList<>();

    @Before
    public void setUp() {
        TestHost.start();
        TestHost.signIn("danru.a@example.com", "rahasia1");
    }

    @After
    public void tearDown() {
        // In this class only the geofence test registers, so the check avoids unregistering an
        // instance that never subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        TestHost.stop();
    }

    @Subscribe
    public void onGeoEvent(GeoEvent event) {
        geoEvents.add(event);
    }

    /**
     * Builds a GPS fix stamped with the current wall-clock time and uptime. The mocked argument
     * sets the fix's mock-provider flag, which is the only difference between a real and a mocked
     * fix here.
     */
    private Location fix(double lat, double lng, boolean mocked) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        l.setMock(mocked);
        return l;
    }

    @Test
    public void mockedLocationReplacesTheHomeWithTheWarning() {
        // Permission and the GPS provider are put in place before the service asks for updates, so
        // its request finds both already set.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = TestHost.app().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainMenu home = TestHost.launch(MainMenu.class, null);
        // Drains every intent the home started while launching, so later nextStarted calls see
        // only what the fixes cause.
        while (TestHost.nextStarted() != null) {
            // what the home opened on its own start
        }
        LocationUpdatesService service = Robolectric.setupService(LocationUpdatesService.class);
        service.requestLocationUpdates();

        // A real fix is stored as the last latitude, read back as the string "-6.2", and opens no
        // screen.
        shadowOf(lm).simulateLocation(fix(-6.2, 106.8, false));
        // idle runs the queued main-looper callbacks that hand the simulated fix to the service's
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-6.2", AppController.getLastLocationLat());
        assertEquals(null, TestHost.nextStarted());

        // The next fix, after the service's update interval, comes from a mock provider.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        shadowOf(lm).simulateLocation(fix(-6.3, 106.9, true));
        shadowOf(Looper.getMainLooper()).idle();
        // The mocked fix starts the warning screen and finishes the home. The warning intent is
        // then launched to check that the screen opens from it.
        Intent warning = TestHost.nextStarted();
        assertEquals(MockDetectedActivity.class.getName(), warning.getComponent().getClassName());
        assertTrue(home.isFinishing());
        TestHost.launch(MockDetectedActivity.class, warning);
    }

    @Test
    public void geofenceTransitionIsPostedToTheAttendanceScreens() {
        // Registering here lets onGeoEvent receive what the receiver posts.
        EventBus.getDefault().register(this);
        // Location services send the watched geofence's transition to the app's pending intent.
        Intent transition = new Intent(TestHost.app(), GeofenceBroadcastReceiver.class);
        // The first broadcast carries an exit transition in the extra that GeofencingEvent reads.
        // The second is the same intent with no extra at all.
        TestHost.app().sendBroadcast(new Intent(transition).putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_EXIT));
        TestHost.app().sendBroadcast(transition);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event is expected: the broadcast with a transition posts one, and the one
        // without posts none.
        assertEquals(1, geoEvents.size());
        assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, geoEvents.get(0).getTransition());
    }
}
