package com.calvito.calvito.barcode_reader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.calvito.calvito.Absensi.Activity.MenuAbsensi;
import com.calvito.calvito.Patroli.Activity.CreatePatroli;
import com.calvito.calvito.R;
import com.calvito.cleaningService.Absensi.FragmentAbsensiQR;

import timber.log.Timber;

/**
 * The QR scanner. Each frame the scanner view sees is decoded with zxing; the first code found is
 * handed back to the screen that asked for it (result MenuAbsensi.QR_RESULT_OK with "barcode",
 * the caller's "from" as "source" and its "type"). Opened from the home-screen widget, where no
 * screen waits for it, a patrol code opens CreatePatroli and an attendance code goes to the QR
 * attendance screen hosted here.
 */
public class BarcodeReaderVer2Activity extends AppCompatActivity implements FragmentAbsensiQR.OnFragmentInteractionListener {

    private boolean scanned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_camera);
    }

    /** A camera frame from the scanner view; a frame with no QR code is skipped. */
    public void onFrame(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)))).getText();
            onScanned(text);
        } catch (NotFoundException e) {
            Timber.e("no QR code in frame");
        }
    }

    private void onScanned(String barcode) {
        if (scanned) {
            return;
        }
        scanned = true;
        String from = getIntent().getStringExtra("from");
        Intent data = new Intent();
        data.putExtra("barcode", barcode);
        data.putExtra("source", from);
        if (getIntent().hasExtra("type")) {
            data.putExtra("type", getIntent().getIntExtra("type", 0));
        }
        if (getCallingActivity() != null) {
            setResult(MenuAbsensi.QR_RESULT_OK, data);
            finish();
            return;
        }
        // Opened from the widget: "appWidget" names the job in typeWidget, the receiver in "from".
        String job = "appWidget".equalsIgnoreCase(from) ? getIntent().getStringExtra("typeWidget") : from;
        if ("PATROLI".equalsIgnoreCase(job)) {
            Intent i = new Intent(this, CreatePatroli.class);
            i.putExtra("barcode", barcode);
            i.putExtra("source", "PATROLI");
            startActivity(i);
            finish();
        } else {
            FragmentAbsensiQR fragment = FragmentAbsensiQR.newInstance("", "");
            getSupportFragmentManager().beginTransaction().replace(R.id.fm_container, fragment).commitNow();
            fragment.onActivityResult(0, MenuAbsensi.QR_RESULT_OK, data);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
