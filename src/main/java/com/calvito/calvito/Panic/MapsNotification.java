/*
 * Shows another personnel's panic signal on the map and lets the user call the sender or the
 * panic's emergency number. When the map is ready and a panicId was given, the signal is read by
 * that id; the answer sets idPersonel and emergency, and the sender's tracking record is then
 * fetched only for the phone number. Without a panicId, the tracking record gives both the phone
 * number and the place. Either path ends in showPanic, which places the marker, moves the camera
 * and shows the distance from the device's GPS reading.
 */
package com.calvito.calvito.Panic;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.FirebaseUtils.UserFirebaseModel;
import com.calvito.calvito.ModelService.Panic.GetPanicById.GetPanicById;
import com.calvito.calvito.ModelService.Panic.GetPanicById.Panic;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.GPSTracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Another personnel's panic signal on the map, opened from its notification or from the group's
 * list. With "panicid" the signal is read by id; without it, the sender ("idpersonel") is shown at
 * the last place the server has, under the type "tipepanic". It tells how far away the signal is,
 * calls the sender and calls the emergency number of the panic type ("emergency", "0" for none).
 */
public class MapsNotification extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    private LatLng panicLatLng;
    private TextView txtTitle, txtDistance;
    private APIInterfacesRest apiInterface;

    /**
     * 0 means no id was passed, which sends onMapReady down the sender-only path.
     */
    private int panicId;
    /**
     * Taken from the extra first and replaced by loadPanic with the signal's personnel; loadSender
     * sends it as text.
     */
    private int idPersonel;
    /**
     * Null until the tracking answer arrives; the call button does nothing until then.
     */
    private String senderHp;
    /**
     * Starts from the extra and is replaced by loadPanic's answer; null or "0" leaves the
     * emergency button inert.
     */
    private String emergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_notification);
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        panicId = getIntent().getIntExtra("panicid", 0);
        idPersonel = getIntent().getIntExtra("idpersonel", 0);
        emergency = getIntent().getStringExtra("emergency");

        txtTitle = findViewById(R.id.textView19);
        txtDistance = findViewById(R.id.txtDistance);
        // A first title from the extra; loadPanic replaces it with the type name and the sender's
        // name.
        txtTitle.setText(getIntent().getStringExtra("tipepanic"));

        Button btnCall = findViewById(R.id.btnCall);
        btnCall.setOnClickListener(view -> {
            if (senderHp != null) {
                AppUtil.phoneCall(this, senderHp);
            }
        });
        Button btnPenting = findViewById(R.id.btnPenting);
        btnPenting.setOnClickListener(view -> {
            if (emergency != null && !emergency.equals("0")) {
                AppUtil.phoneCall(this, emergency);
            }
        });
        findViewById(R.id.fab).setOnClickListener(view -> showPanicPlace());

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        if (panicId != 0) {
            loadPanic();
        } else {
            loadSender(true);
        }
    }

    private void loadPanic() {
        apiInterface.getPanicById(panicId).enqueue(new Callback<GetPanicById>() {
            @Override
            public void onResponse(Call<GetPanicById> call, Response<GetPanicById> response) {
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    Panic panic = response.body().getSuccess();
                    // This must be set before loadSender(false) below, because that call looks the
                    // sender up by this id.
                    idPersonel = panic.getPersonnel().getId();
                    emergency = panic.getEmergencyContactPhoneNumber();
                    txtTitle.setText(panic.getType().getName() + " - " + panic.getPersonnel().getCompleteName());
                    showPanic(panic.getLatitude(), panic.getLongitude(), panic.getType().getName());
                    // A finished signal is still drawn on the map; the toast only tells the user
                    // it is over.
                    if (!panic.getActive()) {
                        Toast.makeText(MapsNotification.this, "Sinyal panik sudah selesai", Toast.LENGTH_LONG).show();
                    }
                    // The place is already shown from the signal, so only the sender's phone
                    // number is wanted here.
                    loadSender(false);
                } else {
                    Toast.makeText(MapsNotification.this, "Sinyal panik tidak ditemukan", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GetPanicById> call, Throwable t) {
                Toast.makeText(MapsNotification.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The sender's phone number, and when the signal itself is not known, the sender's last place.
     */
    private void loadSender(boolean showPlace) {
        apiInterface.getPersonnelTracking(String.valueOf(idPersonel)).enqueue(new Callback<DTO<UserFirebaseModel>>() {
            @Override
            public void onResponse(Call<DTO<UserFirebaseModel>> call, Response<DTO<UserFirebaseModel>> response) {
                // With no body or no success object nothing changes and the call button stays
                // inert; a failed call is only logged.
                if (response.body() == null || response.body().getSuccess() == null) {
                    return;
                }
                UserFirebaseModel sender = response.body().getSuccess();
                senderHp = sender.getHp();
                if (showPlace) {
                    // The marker shows the sender's last tracked position, titled with the
                    // sender's name.
                    showPanic(sender.getLatitude(), sender.getLongitude(), sender.getName());
                }
            }

            @Override
            public void onFailure(Call<DTO<UserFirebaseModel>> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    private void showPanic(String latitude, String longitude, String title) {
        try {
            // A null or unparsable coordinate is logged and leaves no marker and no distance.
            panicLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            Timber.e(e);
            return;
        }
        mMap.addMarker(new MarkerOptions().position(panicLatLng).title(title));
        showPanicPlace();
        // The distance appears only when GPS gives a reading; otherwise the distance view keeps
        // its visibility from the layout.
        GPSTracker gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            float[] meters = new float[1];
            Location.distanceBetween(gps.getLatitude(), gps.getLongitude(), panicLatLng.latitude, panicLatLng.longitude, meters);
            // Distances under 1000 m show as whole metres, larger ones as kilometres with one
            // decimal. For example, 850.4 gives "850 m" and 2345 gives "2.3 km". The default
            // locale chooses the decimal separator.
            txtDistance.setText(meters[0] < 1000 ? String.format("%.0f m", meters[0]) : String.format("%.1f km", meters[0] / 1000));
            txtDistance.setVisibility(View.VISIBLE);
        }
    }

    private void showPanicPlace() {
        // The floating button can reach this before a place is known, and then it does nothing.
        if (mMap != null && panicLatLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(panicLatLng, 16));
        }
    }
}
