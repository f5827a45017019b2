/*
 * Displays an attendance QR image built from the "qr" and "id_tipe" extras sent by ShowQR. The
 * type letter picks the status label and is placed in front of the code before encoding, so the
 * scanned value carries both the type and the code.
 */
package com.calvito.calvito.Absensi.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.R;
import com.trenzlr.firebasenotificationhelper.FirebaseNotiCallBack;

import net.glxn.qrgen.android.QRCode;

import timber.log.Timber;

public class ShowQRDetail extends AppCompatActivity implements FirebaseNotiCallBack {

   ImageView imgQR;
   TextView tvType;
    String qrcode="";
    String id_tipe="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_qr);

        imgQR = (ImageView) findViewById(R.id.imgQR);
        qrcode = getIntent().getStringExtra("qr");
        id_tipe = getIntent().getStringExtra("id_tipe");
        tvType = findViewById(R.id.tvStatusQr);

        // Letters are compared case-insensitively: "i" and "o" map to the arrival and departure
        // labels, and "u" to the update label. Any other letter leaves the label as set in the
        // layout.
        if(id_tipe.equalsIgnoreCase("i")){
            tvType.setText(getResources().getString(R.string.datang));
        }else if(id_tipe.equalsIgnoreCase("o")){
            tvType.setText(getResources().getString(R.string.pulang));
        }else if(id_tipe.equalsIgnoreCase("u")){
            tvType.setText(getResources().getString(R.string.update_pulang));
        }

        initToolbar();

        Timber.e("qr code absensi : %s", id_tipe + qrcode);

        // The encoded text is the letter followed by the code. For example, "i" and "ABC" produce
        // a QR image for "iABC".
        Bitmap myBitmap = QRCode.from(id_tipe + qrcode).bitmap();

        imgQR.setImageBitmap(myBitmap);
}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("SHOW QR");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Like ShowQR, this only logs the notification result and shows a short toast.
     */
    @Override
    public void success(String s) {
        Log.i("test_tag", "----------->"+s);
        Toast.makeText(this, "Send", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void fail(String s) {
        Log.i("test_tag", "----------->"+s);
        Toast.makeText(this, "Fail", Toast.LENGTH_SHORT).show();
    }

}
