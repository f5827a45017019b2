/*
 * Opens one of the widget's destination screens from the int extra "typeWidget". It uses the same
 * login check and mapping as AppWidget, except that here the reader's "from" extra carries the
 * purpose. The chosen Intent is wrapped in a PendingIntent that is sent at once, not started
 * directly.
 */
package com.calvito.calvito.Application;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.Absensi.Camera.CameraAttendanceActivity;
import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Laporan.Activity.CreateLaporan;
import com.calvito.calvito.Login.Activity.SplashScreen;
import com.calvito.calvito.R;
import com.calvito.calvito.barcode_reader.BarcodeReaderVer2Activity;

public class AppWidgetReceiverActivity extends AppCompatActivity {
    private static final int DEFAULT_REQUEST = 0;

    private static final int ABSENSELFIE = 0;
    private static final int ABSENQR = 1;
    private static final int REPORT = 2;
    private static final int PATROL = 3;

    private static final int BARCODE_READER_ACTIVITY_REQUEST = 1208;
    private static final int CREATE_PATROLI_REQUEST = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_widget_receiver);

        Intent i = null;
        int request = DEFAULT_REQUEST;
        // The default of 5 matches no case, so when logged in and the extra is absent, i stays
        // null and nothing is launched.
        int typeWidget = getIntent().getIntExtra("typeWidget",5);

        // The login flag is read through com.calvito.calvito.ApiService.AppUtil, like the widget
        // and AppController read it.
        String getIsLogin = AppUtil.getSetting(this, "isLogin", "0");

        if(getIsLogin.equalsIgnoreCase("1")){
            switch(typeWidget){
                case ABSENSELFIE:
                    i = new Intent(this, CameraAttendanceActivity.class);
                    break;
                case ABSENQR:
                    i = new Intent(this, BarcodeReaderVer2Activity.class);
                    i.putExtra("from", "absen");
                    request = BARCODE_READER_ACTIVITY_REQUEST;
                    break;
                case REPORT:
                    i  = new Intent(this, CreateLaporan.class);
                    break;
                case PATROL:
                    i = new Intent(this, BarcodeReaderVer2Activity.class);
                    i.putExtra("from", "PATROLI");
                    request = CREATE_PATROLI_REQUEST;
                    break;

            }
        } else {
            i = new Intent(this, SplashScreen.class);
        }
        // Only the logged-in path with an unknown type leaves i null; the logged-out branch always
        // builds a SplashScreen intent.
        if(i!=null) {

            PendingIntent pi = PendingIntent.getActivity(this, request, i, 0);
            try {
                // send() launches the wrapped intent as if the PendingIntent had been tapped; if
                // the PendingIntent was cancelled, the exception is printed and nothing opens.
                pi.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }

    }
}
