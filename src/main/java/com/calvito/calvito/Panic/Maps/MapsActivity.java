/*
 * Shows the user's own panic signal on a map and closes it with a report. Once the map is ready,
 * onMapReady either reads an existing signal back by idPanic or sends a new one from the GPS
 * position. Both answers set emergencyNumber and place a marker through showPanic, which stores
 * panicLatLng so the floating button can recenter on it. idPanic is the state shared by the send,
 * load and finish steps: sendPanic fills it, onSaveInstanceState keeps it across recreation, and
 * finishPanic does nothing while it is still 0. Photos picked into the three attachment slots go
 * out with the finish form as multipart parts.
 */
package com.calvito.calvito.Panic.Maps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.Panic.FinishPanic.FinishPanic;
import com.calvito.calvito.ModelService.Panic.GetPanicById.GetPanicById;
import com.calvito.calvito.ModelService.Panic.SendPanic.SendPanic;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.GPSTracker;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.Utility.Parser;
import com.calvito.calvito.Utility.Tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The user's own panic signal on the map. A new one ("tipe" a panic type, "id_tipe" its id) is sent
 * with the current location; an unfinished one ("tipe" NOT_FINISH, "id" its id) is read back. The
 * bottom sheet finishes it with a subject, a message and up to three photos. The home follows the
 * SendPanic and FinishPanic events posted here.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Length limit for the message field, handed to Tools.textCount together with the counter
     * label.
     */
    private static final int MAX_CHAR = 500;

    /**
     * Null until onMapReady runs; showPanicPlace checks it because the floating button can be
     * tapped before the map exists.
     */
    private GoogleMap mMap;
    /**
     * Set only by showPanic, and only after both coordinates parse; while it is null the camera
     * button does nothing.
     */
    private LatLng panicLatLng;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private EditText txtPerihal, txtKeterangan;
    private ImageButton[] imageButtons;
    /**
     * Slot i belongs to imageButtons[i] and to picker request code i; a null slot means no photo
     * and is skipped when the form is built.
     */
    private final File[] attachments = new File[3];
    private LottieAlertDialog progressDialog;
    private APIInterfacesRest apiInterface;

    /**
     * Besides choosing send or load, this value is the title of the marker.
     */
    private String tipe;
    private String idTipe;
    /**
     * 0 means no signal is known yet, which makes finishPanic return without sending.
     */
    private int idPanic;
    /**
     * Null until a send or load answer arrives; the emergency button does nothing while it is null
     * or empty.
     */
    private String emergencyNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_panic);
        // Every call made from this screen carries the token of the stored user profile.
        apiInterface = APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken()).create(APIInterfacesRest.class);

        tipe = getIntent().getStringExtra("tipe");
        // ListPanic and the home send the type id as text, the group list as a number.
        idTipe = String.valueOf(getIntent().getExtras().get("id_tipe"));
        // Defaults to 0 when the extra is absent, which leads onMapReady to send a new signal.
        idPanic = getIntent().getIntExtra("id", 0);
        // After recreation the saved id wins. For example, if a signal was sent with id 57 and the
        // screen is then rotated, idPanic is 57 again, and onMapReady reads that signal back
        // instead of sending a second one.
        if (savedInstanceState != null) {
            idPanic = savedInstanceState.getInt("id", idPanic);
        }

        initBottomSheet();
        Button btnPenting = findViewById(R.id.btnPenting);
        btnPenting.setOnClickListener(view -> {
            if (emergencyNumber != null && !emergencyNumber.isEmpty()) {
                AppUtil.phoneCall(this, emergencyNumber);
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> showPanicPlace());

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // A known id or the NOT_FINISH type reads the signal back. Only a fresh start with id 0
        // and another type sends a new one.
        if ("NOT_FINISH".equals(tipe) || idPanic != 0) {
            loadPanic();
        } else {
            sendPanic();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so an id learned from the send answer survives
        // recreation.
        outState.putInt("id", idPanic);
    }

    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        findViewById(R.id.tap_action_layout).setOnClickListener(view -> toggleBottomSheet());
        findViewById(R.id.btnLaporanPanic).setOnClickListener(view -> toggleBottomSheet());
        txtPerihal = findViewById(R.id.txtPerihal);
        txtKeterangan = findViewById(R.id.txtKeterangan);
        // The counter label follows the message length up to MAX_CHAR.
        Tools.textCount(txtKeterangan, (TextView) findViewById(R.id.tvCountChar), MAX_CHAR);
        imageButtons = new ImageButton[]{findViewById(R.id.img1), findViewById(R.id.img2), findViewById(R.id.img3)};
        for (int i = 0; i < imageButtons.length; i++) {
            // The button index becomes the picker request code, and onActivityResult uses that
            // code to choose the slot. For example, the third button starts the picker with code 2
            // and fills attachments[2].
            final int requestCode = i;
            imageButtons[i].setOnClickListener(view -> ImagePicker.Companion.with(this).galleryOnly().start(requestCode));
        }
        findViewById(R.id.btnKirim).setOnClickListener(view -> finishPanic());
    }

    private void toggleBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Sends the signal from where the device is now; the answer holds the id that finishes it.
     */
    private void sendPanic() {
        // With no location reading the screen closes at once, so it is never left open without a
        // signal.
        GPSTracker gps = new GPSTracker(this);
        if (!gps.canGetLocation()) {
            Toast.makeText(this, "Lokasi anda belum tersedia, aktifkan GPS", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Every branch of the callback below hides this dialog again.
        showLoading();
        apiInterface.SendPanic(idTipe, String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()))
                .enqueue(new Callback<SendPanic>() {
                    @Override
                    public void onResponse(Call<SendPanic> call, Response<SendPanic> response) {
                        hideLoading();
                        SendPanic sendPanic = response.body();
                        // Success is judged by the status code inside the body, not by the HTTP
                        // status. Anything else shows the error and closes the screen, because no
                        // signal exists to finish.
                        if (sendPanic != null && sendPanic.getStatusCode() == 200) {
                            // This id is what finishPanic later sends as panic_id and what
                            // onSaveInstanceState keeps.
                            idPanic = sendPanic.getSuccess().getPanic().getId();
                            emergencyNumber = sendPanic.getSuccess().getPanic().getEmergencyContactPhoneNumber();
                            // The marker goes to the coordinates the server returned, not to the
                            // GPS reading that was sent.
                            showPanic(sendPanic.getSuccess().getPanic().getLatitude(), sendPanic.getSuccess().getPanic().getLongitude());
                            EventBus.getDefault().post(sendPanic);
                            Toast.makeText(MapsActivity.this, "Sinyal panik terkirim", Toast.LENGTH_LONG).show();
                        } else {
                            showError(response);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<SendPanic> call, Throwable t) {
                        hideLoading();
                        Toast.makeText(MapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    /**
     * An unfinished signal is shown where it was sent from.
     */
    private void loadPanic() {
        showLoading();
        apiInterface.getPanicById(idPanic).enqueue(new Callback<GetPanicById>() {
            @Override
            public void onResponse(Call<GetPanicById> call, Response<GetPanicById> response) {
                hideLoading();
                // Unlike sendPanic, an error here leaves the screen open, with no marker and no
                // emergency number.
                if (response.body() != null && response.body().getStatusCode() == 200) {
                    emergencyNumber = response.body().getSuccess().getEmergencyContactPhoneNumber();
                    showPanic(response.body().getSuccess().getLatitude(), response.body().getSuccess().getLongitude());
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<GetPanicById> call, Throwable t) {
                hideLoading();
                Toast.makeText(MapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showPanic(String latitude, String longitude) {
        try {
            // The coordinates arrive as text. A null or unparsable value is logged and leaves no
            // marker, and panicLatLng keeps its earlier value.
            panicLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            Timber.e(e);
            return;
        }
        mMap.addMarker(new MarkerOptions().position(panicLatLng).title(tipe));
        showPanicPlace();
    }

    private void showPanicPlace() {
        if (mMap != null && panicLatLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(panicLatLng, 16));
        }
    }

    /**
     * Closes the signal with its report; the subject is required.
     */
    private void finishPanic() {
        // A tap on the send button before the send or load answer has set the id does nothing.
        if (idPanic == 0) {
            return;
        }
        // A subject made only of spaces counts as empty and marks the field with an error; the
        // message may be empty. The text itself is sent untrimmed.
        if (txtPerihal.getText().toString().trim().isEmpty()) {
            txtPerihal.setError("Perihal harus diisi");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("panic_id", String.valueOf(idPanic))
                .addFormDataPart("subject", txtPerihal.getText().toString())
                .addFormDataPart("message", txtKeterangan.getText().toString());
        // Each filled slot becomes one attachments[] part, so the form carries zero to three
        // files. For example, photos in slots 0 and 2 give two parts.
        for (File file : attachments) {
            if (file != null) {
                builder.addFormDataPart("attachments[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        showLoading();
        // Here success is judged by the HTTP status and a non-null body, not by the body's status
        // code as in the send and load steps.
        apiInterface.sendFinsihPanic(builder.build()).enqueue(new Callback<FinishPanic>() {
            @Override
            public void onResponse(Call<FinishPanic> call, Response<FinishPanic> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    EventBus.getDefault().post(response.body());
                    Toast.makeText(MapsActivity.this, "Sinyal panik selesai", Toast.LENGTH_LONG).show();
                    // The screen closes only after the FinishPanic event has been posted.
                    finish();
                } else {
                    showError(response);
                }
            }

            @Override
            public void onFailure(Call<FinishPanic> call, Throwable t) {
                hideLoading();
                Toast.makeText(MapsActivity.this, "Maaf koneksi bermasalah", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A picked photo is copied to this app's files; the request code is its slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and request codes outside 0 to 2 are ignored, so no other
        // result can index past the three slots.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode >= attachments.length) {
            return;
        }
        Uri uri = data.getData();
        // Try-with-resources closes the stream even when decoding or saving fails.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A later pick for the same slot replaces both the stored file and the button image.
            attachments[requestCode] = ImageUtil.bitmapToFile(this, bitmap);
            imageButtons[requestCode].setImageBitmap(bitmap);
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            Toast.makeText(this, "Foto tidak dapat dibaca", Toast.LENGTH_LONG).show();
        }
    }

    private void showError(Response<?> response) {
        // The parsed error body is used when there is one, otherwise a generic text. For example,
        // an HTTP 200 answer whose body status code is not 200 has no error body and shows the
        // generic text.
        Toast.makeText(this, response.errorBody() != null ? Parser.apiErrorParser(response.errorBody()) : "Gagal", Toast.LENGTH_LONG).show();
    }

    private void showLoading() {
        // Each call builds a new dialog and overwrites the field, so hideLoading dismisses only
        // the dialog shown last.
        progressDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // The user cannot close it by hand; only hideLoading closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void hideLoading() {
        // The guard lets this run even when no dialog has been shown or the dialog is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
