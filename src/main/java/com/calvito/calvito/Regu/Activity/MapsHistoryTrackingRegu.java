/*
 * Lets the user pick a start and an end date and time, then fetches that group member's tracked
 * places in the span from the app's API and draws them once the map is ready. Two or more places
 * go to the routing server as [longitude, latitude] pairs. Its GeoJSON answer is parsed back into
 * map points and drawn as a line. When the request or the parsing fails, the raw points are joined
 * instead. Submitting before onMapReady has set the map does nothing, and every API answer clears
 * the map before anything else.
 */
package com.calvito.calvito.Regu.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Regu.ListRegu.MyGroupMember;
import com.calvito.calvito.ModelService.Report.TeamResponse.DTO;
import com.calvito.calvito.R;
import com.calvito.calvito.Regu.ModelDummy.ModelOpenRoutesRequest;
import com.calvito.calvito.Regu.ModelResponse.ResponseTrackingPersonnel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * A group member's ("data") tracked places between two moments, drawn on the map as the walking
 * route through them. The route comes from the routing server (setting "url_route"); without it
 * the places are joined by straight lines.
 */
public class MapsHistoryTrackingRegu extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Passed to AppUtil.getSetting as the fallback base URL for the "url_route" setting.
     */
    private static final String ROUTE_URL = "https://api.openrouteservice.org/";

    /**
     * Unparcelled from the "data" extra. Its id selects the tracking, and its complete name is the
     * toolbar title.
     */
    private MyGroupMember member;
    /**
     * Null until onMapReady runs, and loadTracking returns early while it is unset, so the
     * tracking API is not called before there is a map to draw on.
     */
    private GoogleMap mMap;
    /**
     * The date fields hold "yyyy-MM-dd" text and the time fields hold "HH:mm"; loadTracking joins
     * them as they are into the request range.
     */
    private EditText txtDateStart, txtTimeStart, txtDateEnd, txtTimeEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_tracking);
        // Gives the extras bundle the app's class loader so it can find MyGroupMember's class when
        // unparcelling it.
        getIntent().setExtrasClassLoader(MyGroupMember.class.getClassLoader());
        member = getIntent().getParcelableExtra("data");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(member.getCompleteName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtDateStart = findViewById(R.id.txtDateStart);
        txtTimeStart = findViewById(R.id.txtTimeStart);
        txtDateEnd = findViewById(R.id.txtDateEnd);
        txtTimeEnd = findViewById(R.id.txtTimeEnd);
        // Today from midnight until now, unless the user picks another span.
        Date now = new Date();
        // The default text uses the same formats the pickers write, so loadTracking sees one shape
        // however a field was filled.
        txtDateStart.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        txtTimeStart.setText("00:00");
        txtDateEnd.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
        txtTimeEnd.setText(new SimpleDateFormat("HH:mm", Locale.US).format(now));
        // Each listener captures its own field, so one picker method serves both date fields and
        // one serves both time fields.
        for (EditText date : new EditText[]{txtDateStart, txtDateEnd}) {
            date.setOnClickListener(view -> pickDate(date));
        }
        for (EditText time : new EditText[]{txtTimeStart, txtTimeEnd}) {
            time.setOnClickListener(view -> pickTime(time));
        }
        findViewById(R.id.btnSubmit).setOnClickListener(view -> loadTracking());

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
    }

    /**
     * Opens at today's date, not at the field's current text. DatePickerDialog counts months from
     * zero, so March arrives as 2 and is passed on as 3.
     */
    private void pickDate(EditText target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) ->
                target.setText(year + "-" + AppUtil.addZeroToMonth(month + 1) + "-" + AppUtil.addZeroToMonth(day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A 24-hour picker that opens at the current time and writes the hour, a colon and the minute
     * into the field.
     */
    private void pickTime(EditText target) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(this, (view, hour, minute) ->
                target.setText(AppUtil.addZeroToMonth(hour) + ":" + AppUtil.addZeroToMonth(minute)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    private void loadTracking() {
        if (mMap == null) {
            return;
        }
        // The start gets ":00" seconds and the end gets ":59", so the whole end minute is
        // included: "00:00" to "14:30" asks for 00:00:00 through 14:30:59.
        String from = txtDateStart.getText() + " " + txtTimeStart.getText() + ":00";
        String to = txtDateEnd.getText() + " " + txtTimeEnd.getText() + ":59";
        // Builds a new client for each request, authorised with the token of the profile held in
        // AppController.
        APIInterfacesRest apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);
        apiInterface.getPersonnelTracking(member.getId(), from, to).enqueue(new Callback<DTO<ResponseTrackingPersonnel>>() {
            @Override
            public void onResponse(Call<DTO<ResponseTrackingPersonnel>> call, Response<DTO<ResponseTrackingPersonnel>> response) {
                // The map is cleared before the checks, so a failed answer leaves an empty map
                // rather than the previous track.
                mMap.clear();
                // A missing body and a status code other than 200 inside the body are both treated
                // as failure.
                if (response.body() == null || response.body().getStatusCode() != 200) {
                    Toast.makeText(MapsHistoryTrackingRegu.this, "Gagal memuat tracking", Toast.LENGTH_LONG).show();
                    return;
                }
                List<LatLng> points = new ArrayList<>();
                for (ResponseTrackingPersonnel.Tracking tracking : response.body().getSuccess().getTrackings()) {
                    // A place whose latitude or longitude is missing or not a number is logged and
                    // skipped, and the other places are still drawn.
                    try {
                        points.add(new LatLng(Double.parseDouble(tracking.getLatitude()), Double.parseDouble(tracking.getLongitude())));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                // When the span has no readable place, nothing is drawn; this also keeps drawTrack
                // from indexing an empty list.
                if (points.isEmpty()) {
                    Toast.makeText(MapsHistoryTrackingRegu.this, "Tidak ada data tracking pada waktu tersebut", Toast.LENGTH_LONG).show();
                    return;
                }
                drawTrack(points);
            }

            @Override
            public void onFailure(Call<DTO<ResponseTrackingPersonnel>> call, Throwable t) {
                // Unlike onResponse, a failed call does not clear the map, so the previous drawing
                // stays.
                Toast.makeText(MapsHistoryTrackingRegu.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Marks the first and last place, fits the camera to all of them and asks for the route.
     */
    private void drawTrack(List<LatLng> points) {
        // The camera is fitted to the tracked places before the route is requested, and it is not
        // moved again when the route arrives.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        // With a single place, both markers sit on the same spot.
        mMap.addMarker(new MarkerOptions().position(points.get(0)).title("Mulai"));
        mMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("Akhir"));
        // The 50 px padding keeps the outermost markers off the map's edges.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
        // A single place has nothing to join, so there is no line and no route request.
        if (points.size() < 2) {
            return;
        }
        List<List<Double>> coordinates = new ArrayList<>();
        for (LatLng point : points) {
            // The routing body wants longitude first, the reverse of LatLng: (-6.2, 106.8) is sent
            // as [106.8, -6.2].
            coordinates.add(Arrays.asList(point.longitude, point.latitude));
        }
        routeApi().getDrawRoutes(new ModelOpenRoutesRequest(coordinates)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is parsed only on an HTTP success. An error status, or an answer that
                // parseRoute cannot read, falls back to straight lines through the tracked points.
                List<LatLng> route = response.isSuccessful() ? parseRoute(response.body()) : null;
                drawLine(route == null || route.isEmpty() ? points : route);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also falls back to the tracked points, so a track of two or
                // more places still gets a line.
                Timber.e(t);
                drawLine(points);
            }
        });
    }

    private void drawLine(List<LatLng> points) {
        mMap.addPolyline(new PolylineOptions().addAll(points).color(Color.BLUE).width(8));
    }

    /**
     * The points of the first feature's line in a GeoJSON answer; null when it holds none.
     */
    private List<LatLng> parseRoute(String geoJson) {
        try {
            JsonObject root = JsonParser.parseString(geoJson).getAsJsonObject();
            // Follows features[0].geometry.coordinates. A missing key, an empty feature list or
            // malformed JSON throws a RuntimeException, which ends in null.
            JsonArray line = root.getAsJsonArray("features").get(0).getAsJsonObject()
                    .getAsJsonObject("geometry").getAsJsonArray("coordinates");
            List<LatLng> route = new ArrayList<>();
            for (JsonElement point : line) {
                // GeoJSON pairs are [longitude, latitude], so index 1 becomes the latitude:
                // [106.8, -6.2] gives LatLng(-6.2, 106.8).
                route.add(new LatLng(point.getAsJsonArray().get(1).getAsDouble(), point.getAsJsonArray().get(0).getAsDouble()));
            }
            return route;
        } catch (RuntimeException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * The routing server's client: the request as JSON, the GeoJSON answer as text.
     */
    private APIInterfacesRest routeApi() {
        // Built anew on each call, with the base URL read from the "url_route" setting every time.
        return new Retrofit.Builder()
                .baseUrl(AppUtil.getSetting(this, "url_route", ROUTE_URL))
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type, java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
                        // Answers only for String, handing the raw body text to parseRoute; for
                        // any other type it returns null and Retrofit moves on to Gson. It must be
                        // added before Gson, because Retrofit asks factories in order and Gson
                        // would otherwise take String too. The request body still goes through
                        // Gson, since this factory supplies no request converter.
                        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIInterfacesRest.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the call still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
