/*
 * Shows map popups over the given activity. Each public method builds a title-less, undimmed
 * Dialog around a MapView, draws markers, ripples or circles once the map is ready, and shows the
 * dialog. A dialog passes no lifecycle events to its views, so every method calls onCreate and
 * onResume on the MapView right after inflating the layout. It then relies on releaseOnDismiss to
 * pause and destroy the map when the dialog closes. Drawing happens later, in getMapAsync
 * callbacks, so anything started there, such as a ripple animation or a live database listener, is
 * handed to releaseOnDismiss too.
 */
package com.calvito.calvito.Utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.arsy.maps_library.MapRipple;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Stateless apart from the activity, so one instance can open any number of dialogs, one per call.
 */
public class MapDialog {
    /**
     * Used as the dialog context, the MapRipple context and the source of string resources, so the
     * activity must still be alive when a method is called.
     */
    private Activity activity;

    public MapDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Animates 1000 m ripples around latLng and puts a marker titled VenueName on current. The
     * camera frames both points.
     */
    public void showMapDialogPatroli(LatLng latLng, LatLng current, String VenueName) {
        final Dialog dialog = new Dialog(activity);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        builder.include(current);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.map_dialog);

        final MapView mMapView = dialog.findViewById(R.id.map);
        MapsInitializer.initialize(activity);

        // The dialog's own saved-state bundle is passed as the map's saved state. onResume must
        // follow, or the map stays blank, because nothing else will resume it.
        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        // Registered before the map is ready, so the MapView is still paused and destroyed if the
        // dialog closes before getMapAsync calls back.
        releaseOnDismiss(dialog, mMapView, () -> { });

        // Logs the ripple centre at error level as a trace only. Nothing reads these lines.
        Timber.e("%s", latLng.latitude);
        Timber.e("%s", latLng.longitude);

        // The callback runs once the map is ready, after dialog.show() at the end of this method,
        // so everything that touches the map lives inside it.
        mMapView.getMapAsync(map -> {
            // The ripples are centred on latLng, not on the marker position current.
            MapRipple mapRipple = new MapRipple(map, latLng, activity);
            mapRipple.withNumberOfRipples(3);
            mapRipple.withFillColor(0x55FC0349);
            mapRipple.withStrokeColor(0x55FC0349);
            mapRipple.withStrokewidth(10);      // 10dp
            mapRipple.withDistance(1000);      // 1000 metres radius
            mapRipple.withRippleDuration(8000);    // 8000ms
            mapRipple.withTransparency(0.5f);      // circle fill transparency
            mapRipple.startRippleMapAnimation();
            // Replaces the no-op release registered above, so the animation is stopped before the
            // MapView is paused and destroyed.
            releaseOnDismiss(dialog, mMapView, mapRipple::stopRippleMapAnimation);

            // This instant move runs before the bounds animation starts, so the camera starts
            // centred on current at zoom 16 and then frames both points.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));
            // The padding of 100 pixels keeps both points clear of the map edges.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            map.getUiSettings().setZoomControlsEnabled(true);
            // The marker goes on current, so the ripple centre itself carries no marker.
            map.addMarker(new MarkerOptions()
                    .position(current)
                    .title(VenueName));
        });

        // The close button only dismisses the dialog. The dismiss listener then does the cleanup.
        Button btTutup = dialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Same as the three-argument form, but the ripple distance comes from radius in metres and the
     * camera has no initial jump. The bounds animation therefore starts from the map's default
     * camera.
     */
    public void showMapDialogPatroli(LatLng latLng, LatLng current, String VenueName, final int radius) {
        final Dialog dialog = new Dialog(activity);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        builder.include(current);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.map_dialog);

        final MapView mMapView = dialog.findViewById(R.id.map);
        MapsInitializer.initialize(activity);

        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        releaseOnDismiss(dialog, mMapView, () -> { });

        Timber.e("%s", latLng.latitude);
        Timber.e("%s", latLng.longitude);

        mMapView.getMapAsync(map -> {
            MapRipple mapRipple = new MapRipple(map, latLng, activity);
            mapRipple.withNumberOfRipples(3);
            mapRipple.withFillColor(0x55FC0349);
            mapRipple.withStrokeColor(0x55FC0349);
            mapRipple.withStrokewidth(10);      // 10dp
            mapRipple.withDistance(radius);      // radius in metres
            mapRipple.withRippleDuration(8000);    // 8000ms
            mapRipple.withTransparency(0.5f);      // circle fill transparency
            mapRipple.startRippleMapAnimation();
            releaseOnDismiss(dialog, mMapView, mapRipple::stopRippleMapAnimation);

            // With no moveCamera before it, the camera animates straight to the box holding latLng
            // and current.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            map.getUiSettings().setZoomControlsEnabled(true);
            map.addMarker(new MarkerOptions()
                    .position(current)
                    .title(VenueName));
        });

        Button btTutup = dialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Shows one marker at latLng at street zoom 16, with no animation and nothing extra to stop on
     * dismiss.
     */
    public void showMapDialog(final LatLng latLng, String VenueName) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.map_dialog);

        final MapView mMapView = dialog.findViewById(R.id.map);
        MapsInitializer.initialize(activity);

        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        releaseOnDismiss(dialog, mMapView, () -> { });

        mMapView.getMapAsync(map -> {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            map.getUiSettings().setZoomControlsEnabled(true);
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(VenueName));
        });

        Button btTutup = dialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Marks latLng like showMapDialog, then adds a yellow-filled, red-stroked 1000 m ripple
     * centred on the same point.
     */
    public void showMapDialogPanic(final LatLng latLng, String typeName) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.map_dialog);

        final MapView mMapView = dialog.findViewById(R.id.map);
        MapsInitializer.initialize(activity);

        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        releaseOnDismiss(dialog, mMapView, () -> { });

        mMapView.getMapAsync(map -> {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            map.getUiSettings().setZoomControlsEnabled(true);
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(typeName));

            // The ripple is added after the marker and camera move, so the marker shows even
            // before the animation draws.
            MapRipple mapRipple = new MapRipple(map, latLng, activity);
            mapRipple.withNumberOfRipples(3);
            mapRipple.withFillColor(0xFFFFFF00);
            mapRipple.withStrokeColor(0xFFFF0000);
            mapRipple.withStrokewidth(10);      // 10dp
            mapRipple.withDistance(1000);      // 1000 metres radius
            mapRipple.withRippleDuration(8000);    // 8000ms
            mapRipple.withTransparency(0.5f);      // circle fill transparency
            mapRipple.startRippleMapAnimation();
            // Swaps the no-op release for one that stops the ripple first.
            releaseOnDismiss(dialog, mMapView, mapRipple::stopRippleMapAnimation);
        });

        Button btTutup = dialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Shows the live position of the user record whose "id" child equals id, moving the marker
     * each time the database row changes.
     */
    public void showMapFromFirebase(int id) {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.map_dialog);

        final MapView mMapView = dialog.findViewById(R.id.map);
        MapsInitializer.initialize(activity);

        mMapView.onCreate(dialog.onSaveInstanceState());
        // No release is registered here yet. The cleanup is registered once the query listener
        // exists, so it can remove that listener.
        mMapView.onResume();

        Button btTutup = dialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> dialog.dismiss());

        DatabaseReference mDatabase = FirebaseDatabase.getInstance().getReference();
        Query query = mDatabase.child(AppController.getFirebaseUserTable()).orderByChild("id").equalTo(id);
        // addValueEventListener returns the same listener it registers. That lets the dismiss
        // handler below detach it, and onDataChange runs again on every change until then.
        final ValueEventListener valueEventListener = query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                List<UserFirebaseModel> list = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    UserFirebaseModel user = ds.getValue(UserFirebaseModel.class);
                    list.add(user);
                }

                // Only the first matching record is used. With no match, or a null status, the map
                // is left as it was.
                if (list.size() > 0) {
                    if (list.get(0).getStatus() != null) {
                        mMapView.getMapAsync(map -> {
                            // Latitude and longitude are stored as strings. Double.parseDouble
                            // throws on a null or non-numeric value, and the callback does not
                            // catch it.
                            LatLng current = new LatLng(Double.parseDouble(list.get(0).getLatitude()), Double.parseDouble(list.get(0).getLongitude()));
                            // Clearing first means each update leaves exactly one marker rather
                            // than a trail of old positions.
                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 16));
                            map.getUiSettings().setZoomControlsEnabled(true);
                            map.addMarker(new MarkerOptions()
                                    .position(current)
                                    .title(activity.getResources().getString(R.string.lokasiAnda)));
                        });
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Detaches the database listener on dismiss, so later updates no longer reach a destroyed
        // map.
        releaseOnDismiss(dialog, mMapView, () -> query.removeEventListener(valueEventListener));

        dialog.show();
    }

    /**
     * Draws a grey circle of radius metres around latLng, frames latLng and current, and turns on
     * the device location dot when a location permission is granted.
     */
    @SuppressLint("MissingPermission")
    public void showMapDialogAbsensi(final LatLng latLng, LatLng current, final int radius, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // A failure to include latLng is only logged. The bounds then rest on current alone.
        try {
            builder.include(latLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.include(current);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // This layout differs from map_dialog but keeps the map and btTutup ids used below.
        dialog.setContentView(R.layout.map_dialog_absensi);

        final MapView mMapView = dialog.findViewById(R.id.map);
        MapsInitializer.initialize(activity);

        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        releaseOnDismiss(dialog, mMapView, () -> { });

        // The circle is drawn inside its own try, so a bad centre or radius does not stop the
        // camera and location setup that follow.
        mMapView.getMapAsync(map -> {
            try {
                map.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(radius) // In meters
                        .strokeWidth(0)
                        .fillColor(0x55A9A9A9));
            } catch (Exception e) {
                e.printStackTrace();
            }

            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
            map.getUiSettings().setZoomControlsEnabled(true);

            try {
                // Either fine or coarse permission is enough for the blue location dot. With
                // neither, it stays off and no exception is raised.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                }
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
            }


        });

        Button btTutup = dialog.findViewById(R.id.btTutup);
        // The close button runs the caller's listener instead of dismissing, so whether the dialog
        // closes depends on that listener. Any dismissal still triggers the MapView release.
        btTutup.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Draws an orange circle of radius metres around latLng, then uses the device's current
     * location to show or hide the text view.
     */
    public void showMapDialogAbsensi(final LatLng latLng, final int radius) {
        final Dialog dialog = new Dialog(activity);

        // Only latLng is included, so the bounds are a single point and the camera centres on it.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        try {
            builder.include(latLng);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = Objects.requireNonNull(dialog.getWindow());
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setContentView(R.layout.map_dialog_absensi);

        final MapView mMapView = dialog.findViewById(R.id.map);
        // The view with id text acts as an out-of-range notice. It is shown or hidden from inside
        // the map callback.
        @SuppressLint("WrongViewCast") final TextView text = dialog.findViewById(R.id.text);
        MapsInitializer.initialize(activity);

        mMapView.onCreate(dialog.onSaveInstanceState());
        mMapView.onResume();
        releaseOnDismiss(dialog, mMapView, () -> { });

        mMapView.getMapAsync(map -> {
            try {
                map.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(radius) // In meters
                        .strokeWidth(0)
                        .fillColor(0x55FFA500));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Built from the application context, so the tracker does not hold on to the
                // activity.
                GPSTracker gpsTracker = new GPSTracker(activity.getApplicationContext());

                if (gpsTracker.canGetLocation) {
                    // The distance returned by withinRadius is compared against radius in the same
                    // units as the circle, metres.
                    double distance = AppController.withinRadius(gpsTracker.getLocation());
                    Timber.e("distance = %s , radius %s", distance, (double) radius);
                    // The notice shows only when the device is outside the circle. For example,
                    // with radius 100 a distance of 150 shows it and a distance of 80 hides it; a
                    // distance of exactly 100 counts as inside.
                    if (distance > radius) {
                        text.setVisibility(View.VISIBLE);
                        Timber.e("true radius");
                    } else {
                        Timber.e("false radius");
                        text.setVisibility(View.GONE);
                    }
                } else {
                    // When no location is available, the text is replaced with a GPS prompt and
                    // its visibility is left as the layout set it.
                    text.setText(activity.getResources().getString(R.string.check_your_gps));
                }
            } catch (Exception e) {
                Timber.e("catch gps tracker %s", e.getLocalizedMessage());
            }

            // The padding here is 90 pixels instead of 100.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 90));
            map.getUiSettings().setZoomControlsEnabled(true);

            try {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                }
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
            }


        });

        Button btTutup = dialog.findViewById(R.id.btTutup);
        btTutup.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * A MapView in a Dialog gets no lifecycle calls of its own, so it is paused and destroyed by hand
     * when the dialog closes, after what else the dialog runs on the map is stopped.
     */
    private static void releaseOnDismiss(Dialog dialog, MapView mapView, Runnable alsoStop) {
        // A Dialog keeps a single dismiss listener, so each call replaces the previous one. That
        // is why a caller can first register a no-op and later register a real stop action.
        dialog.setOnDismissListener(d -> {
            // The extra work runs first, while the map and its overlays are still alive.
            alsoStop.run();
            mapView.onPause();
            mapView.onDestroy();
        });
    }
}
