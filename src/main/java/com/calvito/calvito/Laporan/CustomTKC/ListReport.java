/*
 * Shows a menu of three report types and opens CreateLaporanTkc for the type the user taps. Each
 * button's handler sends the same two extras, a text "type" and a numeric-string "id_type", so the
 * next screen knows which report form to build. The buttons are disabled together and enabled
 * again around each launch through setEnableAllButton. The class also takes FirebaseNotiCallBack
 * results, logging the response and showing a short toast for success or failure.
 */
package com.calvito.calvito.Laporan.CustomTKC;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;
import com.trenzlr.firebasenotificationhelper.FirebaseNotiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ListReport extends  AppCompatActivity implements FirebaseNotiCallBack {

    ImageButton btnReport1, btnReport2, btnReport3;
    TextView txtLabel1,txtLabel2, txtLabel3;
    FloatingActionButton fabcall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with a panic screen, so the icons, labels and call button are
        // reconfigured below instead of being set in XML.
        setContentView(R.layout.activity_list_panic);


        btnReport1 =  findViewById(R.id.btnKeamanan);
        btnReport2 = findViewById(R.id.btnKebakaran);
        btnReport3 = findViewById(R.id.btnMedic);


        btnReport1.setImageDrawable(getDrawable(R.drawable.report_harian));
        btnReport2.setImageDrawable(getDrawable(R.drawable.report_temuan));
        btnReport3.setImageDrawable(getDrawable(R.drawable.report_insiden));

        txtLabel1 = findViewById(R.id.txtLabel1);
        txtLabel2 = findViewById(R.id.txtLabel2);
        txtLabel3 = findViewById(R.id.txtLabel3);

        txtLabel1.setText(getString(R.string.report_harian));
        txtLabel1.setTextColor(getResources().getColor(R.color.black));

        txtLabel2.setText(getString(R.string.report_temuan));
        txtLabel2.setTextColor(getResources().getColor(R.color.black));

        txtLabel3.setText(getString(R.string.report_inside));
        txtLabel3.setTextColor(getResources().getColor(R.color.black));

        fabcall = findViewById(R.id.fab_call);
        // The call button from the shared layout has no role on this screen, so it is hidden.
        fabcall.setVisibility(View.GONE);

        // Each handler pairs a type name with its id: HARIAN with "11", TEMUAN with "12" and
        // INSIDEN with "13". Both extras are strings, including the id.
        btnReport1.setOnClickListener(view -> {
            setEnableAllButton(false);
            Intent i = new Intent(this, CreateLaporanTkc.class);
            i.putExtra("type", "HARIAN");
            i.putExtra("id_type", "11");
            startActivity(i);
            // startActivity returns without waiting for the new screen, so the buttons are enabled
            // again within the same click.
            setEnableAllButton(true);
        });

        btnReport2.setOnClickListener(view -> {
            setEnableAllButton(false);
            Intent i = new Intent(this, CreateLaporanTkc.class);
            i.putExtra("type", "TEMUAN");
            i.putExtra("id_type", "12");
            startActivity(i);
            setEnableAllButton(true);
        });

        btnReport3.setOnClickListener(view -> {
            setEnableAllButton(false);
            Intent i = new Intent(this, CreateLaporanTkc.class);
            i.putExtra("type", "INSIDEN");
            i.putExtra("id_type", "13");
            startActivity(i);
            setEnableAllButton(true);
        });
    }

    @Override
    public void success(String response) {
        Log.i("test_tag", "----------->" + response);
        Toast.makeText(this, "Send", Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void fail(String errorResponse) {
        Log.i("test_tag", "----------->" + errorResponse);
        Toast.makeText(this, "Fail", Toast.LENGTH_SHORT ).show();
    }

    /**
     * Builds a two-field JSON text with a title and a message; if a put fails, the stack trace is
     * printed and whatever fields were added are still returned.
     */
    private String getJsonBody() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", "Custom Title");
            jsonObject.put("text", "Custom Mess");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
    /**
     * Sets the enabled state of all three report buttons at once, so the handlers need only one
     * call each way.
     */
    private void setEnableAllButton(boolean value) {

        btnReport2.setEnabled(value);
        btnReport3.setEnabled(value);
        btnReport1.setEnabled(value);

    }
}
