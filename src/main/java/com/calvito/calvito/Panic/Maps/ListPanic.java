/*
 * Shows three buttons, one per panic kind. Each button opens MapsActivity with the kind's name in
 * "tipe" and its id as a string in "id_tipe", then finishes this screen so back navigation skips
 * it. The ids 1, 2 and 3 are the same values the panic list adapters switch on to pick their
 * icons. The class also acts as a FirebaseNotiCallBack, answering success and failure with a log
 * line and a short toast.
 */
package com.calvito.calvito.Panic.Maps;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;
import com.trenzlr.firebasenotificationhelper.FirebaseNotiCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPanic extends AppCompatActivity
        implements FirebaseNotiCallBack {

    FloatingActionButton fabcall;
    ImageButton btnKebakaran,btnKeamanan,btnMedic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_panic);



        // The buttons must be found before the listeners below are attached, because both the
        // listeners and setEnableAllButton use these fields.
        btnKebakaran = findViewById(R.id.btnKebakaran);
        btnKeamanan = findViewById(R.id.btnKeamanan);
        btnMedic = findViewById(R.id.btnMedic);

        btnKeamanan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons are disabled and re-enabled within this one call, because
                // startActivity and finish return without waiting for the next screen.
                setEnableAllButton(false);



                    Intent a = new Intent(ListPanic.this, MapsActivity.class);
                    a.putExtra("tipe","KEAMANAN");
                    // The id travels as the string "3", not an int, so the receiver must read it
                    // as a string extra.
                    a.putExtra("id_tipe","3");
                    startActivity(a);
                    finish();

                setEnableAllButton(true);



            }
        });

        btnKebakaran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setEnableAllButton(false);


                    Intent a = new Intent(ListPanic.this, MapsActivity.class);
                    a.putExtra("tipe","KEBAKARAN");
                    a.putExtra("id_tipe","2");

                    startActivity(a);
                    finish();

                setEnableAllButton(true);



            }
        });

        btnMedic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setEnableAllButton(false);


                    Intent a = new Intent(ListPanic.this, MapsActivity.class);
                    a.putExtra("tipe","MEDIC");
                    a.putExtra("id_tipe","1");

                    startActivity(a);
                    finish();

                setEnableAllButton(true);



            }
        });
    }

    /**
     * Called when a notification send succeeds; it logs the raw response and shows a short toast.
     */
    @Override
    public void success(String response) {
        Log.i("test_tag", "----------->" + response);
        Toast.makeText(this,"Send", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when a notification send fails; it logs the error text and shows a short toast.
     */
    @Override
    public void fail(String error) {
        Log.i("test_tag", "----------->" + error);
        Toast.makeText(this,"Fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a JSON body with a title and a text field. A JSONException is only printed, so the
     * returned string may lack fields.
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
     * Sets all three buttons to the same enabled state.
     */
    private void setEnableAllButton(boolean enable) {
        btnKeamanan.setEnabled(enable);
        btnMedic.setEnabled(enable);
        btnKebakaran.setEnabled(enable);

    }
}
