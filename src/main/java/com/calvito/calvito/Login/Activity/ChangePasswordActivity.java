/*
 * Sends a password change with the signed-in user's token and reports the outcome. A tap on the
 * button calls changePassword, which shows the progress bar and disables the button until the call
 * ends; the server's status detail, the parsed error body or a connection message then appears as
 * a toast, and only a status code of 200 in the body closes the screen.
 */
package com.calvito.calvito.Login.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.ModelService.ForgotPassword.ForgotPassword;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.Parser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change password, opened from the home's menu: the old password, the new one and its
 * confirmation go to api/change_password for the signed-in user. Success closes the screen.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    EditText txtPasswordLama, txtPasswordBaru, txtKonfirmasi;
    Button btnKirim;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_password_alternate);
        txtPasswordLama = (EditText) findViewById(R.id.txtPasswordLama);
        txtPasswordBaru = (EditText) findViewById(R.id.txtPasswordBaru);
        txtKonfirmasi = (EditText) findViewById(R.id.txtKonfirmasi);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        btnKirim = (Button) findViewById(R.id.btnKirim);
        btnKirim.setOnClickListener(view -> changePassword());
    }

    private void changePassword() {
        progressBar.setVisibility(View.VISIBLE);
        // A disabled button keeps a second tap from sending another request while this one runs;
        // both callbacks turn it back on.
        btnKirim.setEnabled(false);
        // The client carries the stored profile's token, and the three fields go as typed, empty
        // or not, leaving validation to the server's reply.
        APIClient.getClientWithApi(AppController.getUserProfile().getSuccess().getToken())
                .create(APIInterfacesRest.class)
                .lupaPassword(txtPasswordLama.getText().toString(),
                        txtPasswordBaru.getText().toString(),
                        txtKonfirmasi.getText().toString())
                .enqueue(new Callback<ForgotPassword>() {
                    @Override
                    public void onResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                        progressBar.setVisibility(View.GONE);
                        btnKirim.setEnabled(true);
                        // A 2xx reply with a body shows its status detail; the screen closes only
                        // when that body's statusCode is 200, so a 2xx reply carrying another code
                        // leaves the user on the form to retry.
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(ChangePasswordActivity.this, response.body().getStatusDetail(), Toast.LENGTH_LONG).show();
                            if (response.body().getStatusCode() == 200) {
                                finish();
                            }
                        } else {
                            // Other replies show the text Parser.apiErrorParser makes from the
                            // error body.
                            Toast.makeText(ChangePasswordActivity.this, Parser.apiErrorParser(response.errorBody()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgotPassword> call, Throwable t) {
                        // Reached when the request fails on the network or the reply cannot be
                        // converted; the fields keep their text so the user can send again.
                        progressBar.setVisibility(View.GONE);
                        btnKirim.setEnabled(true);
                        Toast.makeText(ChangePasswordActivity.this, getResources().getString(R.string.koneksi_bermasalah), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
