/*
 * Captures an attendance selfie with a CameraView preview and hands it to PictureActivity together
 * with the attendance kind picked on screen. Four chevron buttons and a shift-swap dialog each set
 * TIPEABSEN, highlighting the chosen button in red and resetting the others. The capture button
 * then calls takePicture. The picture arrives asynchronously in onPictureTaken, and process
 * decodes it into the static MainMenu.selfieBitmap before starting PictureActivity for a result,
 * with the kind and the rotation as extras.
 */
package com.calvito.calvito.Absensi.Camera;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class CameraAttendanceActivity extends AppCompatActivity {
    private CameraView cameraKitView;
    /**
     * Holds the attendance kind sent to PictureActivity: in, out, update_out, tj_in or tj_out. It
     * stays empty until a button or dialog choice sets it, so a capture made before any choice
     * sends the empty value.
     */
    private String TIPEABSEN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_attendance_rev);

        cameraKitView = findViewById(R.id.cPreview);
        // Binding to the activity lifecycle lets CameraView open and close the camera as the
        // activity resumes and pauses, so no manual start or stop calls are made here.
        cameraKitView.setLifecycleOwner(this);
        cameraKitView.addCameraListener(new CameraListener()
        {
            @Override
            public void onCameraOpened(CameraOptions options) {
                super.onCameraOpened(options);
                Timber.e("camera opened");

            }

            @Override
            public void onPictureShutter() {
                super.onPictureShutter();
                Timber.e("camera shuttered");
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                Timber.e("camera onPictureTaken");
                // The shutter result carries the encoded picture bytes and the rotation the
                // library reports; both go straight to process.
                process(result.getData(),result.getRotation());
            }
        });

        initAttendanceButton();
    }



    /**
     * These buttons are assigned one by one in initAttendanceButton. The click lambdas can refer
     * to buttons found later in that method because they only run after setup has finished.
     */
    private ImageButton btnDatang,btnPulang,btnUpdatePulang,btnTukarJaga;

    private void initAttendanceButton(){
        TextView txtTanggal = findViewById(R.id.txtTanggal);
        // The heading date uses the Indonesian locale and the Asia/Jakarta time zone, so the
        // weekday and month names and the calendar day do not depend on the device's own settings.
        Locale lcl = new Locale("in", "ID");
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy", lcl);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        String formattedDate = sdf.format(new Date());
        txtTanggal.setText(formattedDate);

        btnDatang = findViewById(R.id.btnDatang);
        // Each selection handler sets the same four icons and marks only the picked one in red, so
        // the highlight matches the TIPEABSEN value it writes.
        btnDatang.setOnClickListener(v -> {
            btnDatang.setImageResource(R.drawable.down_chevron_red);
            btnPulang.setImageResource(R.drawable.up_chevron);
            btnUpdatePulang.setImageResource(R.drawable.up_chevron_small);
            btnTukarJaga.setImageResource(R.drawable.up_chevron_small);
            TIPEABSEN="in";
        });

        btnPulang = findViewById(R.id.btnPulang);
        btnPulang.setOnClickListener(v -> {
            btnDatang.setImageResource(R.drawable.down_chevro_big);
            btnPulang.setImageResource(R.drawable.up_chevron_red);
            btnUpdatePulang.setImageResource(R.drawable.up_chevron_small);
            btnTukarJaga.setImageResource(R.drawable.up_chevron_small);
            TIPEABSEN="out";
        });

        btnUpdatePulang = findViewById(R.id.btnUpdatePulang);
        View lblTukarJaga = findViewById(R.id.tvlabelTukarJaga);
        // The label and the update button are forced visible first; the flavour check below may
        // hide the label and the swap button again.
        lblTukarJaga.setVisibility(View.VISIBLE);
        btnTukarJaga = findViewById(R.id.btnTukarJaga);
        btnTukarJaga.setOnClickListener(v -> showDialogTukarJaga());
        btnUpdatePulang.setVisibility(View.VISIBLE);
        btnUpdatePulang.setOnClickListener(v -> {
            btnDatang.setImageResource(R.drawable.down_chevro_big);
            btnPulang.setImageResource(R.drawable.up_chevron);
            btnUpdatePulang.setImageResource(R.drawable.panah_atas_kecil_merah);
            btnTukarJaga.setImageResource(R.drawable.up_chevron_small);
            TIPEABSEN="update_out";
        });

        // shift swap is hidden for these build flavours
        if(getResources().getString(R.string.septimpti_type).equalsIgnoreCase("globalArrow")
            || getResources().getString(R.string.polisi).equalsIgnoreCase("UMUM")
            || getResources().getString(R.string.ONTIME).equalsIgnoreCase("UMUM")){
            findViewById(R.id.tvlabelTukarJaga).setVisibility(View.GONE);
            findViewById(R.id.btnTukarJaga).setVisibility(View.GONE);
        }


        ImageButton btnCam = findViewById(R.id.btnCam);
        btnCam.setOnClickListener(v -> {
            Timber.e("button capture on clicked");
            // takePicture returns immediately; the photo is delivered later through onPictureTaken
            // in the listener registered in onCreate.
            cameraKitView.takePicture();
        });

    }

    private void showDialogTukarJaga(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getResources().getString(R.string.pilihTukarJaga));
        alertDialogBuilder.setTitle(getResources().getString(R.string.tukar_jaga));
        // The dialog cannot be cancelled, so it closes only through one of its three buttons; the
        // neutral close button leaves TIPEABSEN unchanged.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setNeutralButton(getResources().getText(R.string.tutup), (dialog, which) -> {
        });
        // The positive and negative buttons choose the swap direction, tj_in or tj_out, and both
        // highlight the swap button rather than the arrival or departure buttons.
        alertDialogBuilder.setPositiveButton(getResources().getText(R.string.masuk), (dialog, which) -> {
            TIPEABSEN="tj_in";
            btnTukarJaga.setImageResource(R.drawable.panah_atas_kecil_merah);
            btnDatang.setImageResource(R.drawable.down_chevro_big);
            btnPulang.setImageResource(R.drawable.up_chevron);
            btnUpdatePulang.setImageResource(R.drawable.up_chevron_small);
        });
        alertDialogBuilder.setNegativeButton(getResources().getText(R.string.pulang), (dialog, which) -> {
            TIPEABSEN="tj_out";
            btnTukarJaga.setImageResource(R.drawable.panah_atas_kecil_merah);
            btnDatang.setImageResource(R.drawable.down_chevro_big);
            btnPulang.setImageResource(R.drawable.up_chevron);
            btnUpdatePulang.setImageResource(R.drawable.up_chevron_small);
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void process(byte[] bitmapByte,int orientation){
        Timber.e("on process method");
        Timber.e("byte length : %s",bitmapByte.length);
        // The bitmap is passed through a static field instead of the intent; BitmapFactory returns
        // null if the bytes cannot be decoded, and that null is stored as is.
        MainMenu.selfieBitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
        Intent intent = new Intent(this, PictureActivity.class);
        intent.putExtra("tipeabsen",TIPEABSEN);
        intent.putExtra("orientation",orientation);
        // Request code 999 identifies this launch when its result comes back to this activity.
        startActivityForResult(intent, 999);
    }


}
