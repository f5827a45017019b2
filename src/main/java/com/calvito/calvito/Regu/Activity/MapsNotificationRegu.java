/*
 * Puts one marker per group member on the map, at the latitude and longitude stored in Firebase
 * for that member's user id. A member's first readable place adds the marker, and later places
 * move it. The Firebase listeners are attached only once the map is ready, are kept together with
 * their queries, and are removed in onDestroy. A status line counts the members shown against the
 * whole group, and the floating button refits the camera to all markers.
 */
package com.calvito.calvito.Regu.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Regu.ListRegu.ListRegu;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The members of the group last opened in the group screen (AppController.getListRegu) on the
 * map, each at the place the Firebase user table holds for them; markers follow its updates.
 */
public class MapsNotificationRegu extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; showAll checks it before touching the camera.
     */
    private GoogleMap mMap;
    private TextView txtInfo;
    private List<MyGroupMember> members;
    /**
     * Keyed by member id, so repeated updates for one member move a single marker instead of
     * adding more.
     */
    private final Map<Integer, Marker> markers = new HashMap<>();
    /**
     * Maps each listener to the query it was added to, because removal has to go to that same
     * query.
     */
    private final Map<ValueEventListener, Query> listeners = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_notification);
        ListRegu listRegu = AppController.getListRegu();
        if (listRegu.getSuccess() == null) {
            // Opened before the group screen has loaded its group.
            finish();
            return;
        }
        members = listRegu.getSuccess().getMyGroupMembers();

        ((TextView) findViewById(R.id.textView19)).setText(listRegu.getSuccess().getMyGroup().getName());
        txtInfo = findViewById(R.id.txtDistance);
        findViewById(R.id.btnCall).setVisibility(View.GONE);
        findViewById(R.id.btnPenting).setVisibility(View.GONE);
        // Refits the camera to every marker on demand. It does nothing before the map is ready or
        // while no member has a place.
        findViewById(R.id.fab).setOnClickListener(view -> showAll());

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // Shows zero out of the member count until the first places arrive.
        showCount();
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        for (MyGroupMember member : members) {
            // A member with no user has no id to query, so it never gets a marker but still counts
            // in the total.
            if (member.getUser() == null) {
                continue;
            }
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The query may match several user records. Each is drawn for the same member,
                    // so the last one read decides where the marker stands; no match leaves the
                    // member off the map.
                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        showMember(member, child.getValue(UserFirebaseModel.class));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    Timber.e("member place not read: %s", member.getCompleteName());
                }
            };
            // Matches user records whose "id" child equals the member's user id. The listener
            // fires with the current data and again on every change until it is removed.
            Query query = ref.child(AppController.getFirebaseUserTable()).orderByChild("id")
                    .equalTo(member.getUser().getId());
            query.addValueEventListener(listener);
            listeners.put(listener, query);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops updates from reaching the markers of a closed screen. When onCreate
        // finished early, no listener was added and nothing is removed.
        for (Map.Entry<ValueEventListener, Query> entry : listeners.entrySet()) {
            entry.getValue().removeEventListener(entry.getKey());
        }
        listeners.clear();
        super.onDestroy();
    }

    private void showMember(MyGroupMember member, UserFirebaseModel user) {
        LatLng latLng;
        // A missing record, or a place that is not a number, leaves the marker where it was, or
        // leaves the member without one.
        try {
            latLng = new LatLng(Double.parseDouble(user.getLatitude()), Double.parseDouble(user.getLongitude()));
        } catch (Exception e) {
            return;
        }
        Marker marker = markers.get(member.getId());
        // Only a member's first place refits the camera to all markers; later moves keep the
        // user's current view.
        if (marker == null) {
            markers.put(member.getId(), mMap.addMarker(new MarkerOptions().position(latLng).title(member.getCompleteName())));
            showAll();
        } else {
            marker.setPosition(latLng);
        }
        showCount();
    }

    private void showCount() {
        // Compares members with a marker against all members, for example 3 of 5 when two have no
        // readable place.
        txtInfo.setText(markers.size() + " dari " + members.size() + " anggota di peta");
    }

    private void showAll() {
        // LatLngBounds.Builder throws when built with no point, hence the empty check.
        if (mMap == null || markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (Marker marker : markers.values()) {
            bounds.include(marker.getPosition());
        }
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
    }
}
