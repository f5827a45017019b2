/*
 * Wires the e-mail form to a LupaPasswordPresenter built on an API client without a token, and
 * acts as that presenter's view: loading state, a response dialog or an error toast are shown
 * through the view methods the presenter calls.
 */
package com.calvito.calvito.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Login.Activity.LupaPassword.LupaPasswordContract;
import com.calvito.calvito.Login.Activity.LupaPassword.LupaPasswordPresenter;
import com.calvito.calvito.R;

/**
 * First step of password reset, opened from the login's forgot-password link: the user types the
 * account's e-mail, the server mails a reset code to it, and the second step
 * (LupaPasswordPage2Activity) opens with that e-mail in the extra "email".
 */
public class LupaPasswordActivity extends AppCompatActivity implements LupaPasswordContract.view {

    EditText txtEmail;
    Button btnEmail;
    ProgressBar progressBar;
    private LupaPasswordContract.presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_password);
        txtEmail = (EditText) findViewById(R.id.txtEmail);
        btnEmail = (Button) findViewById(R.id.btnEmail);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        presenter = new LupaPasswordPresenter(APIClient.getClient().create(APIInterfacesRest.class), this);
        // The e-mail is read when the button is tapped and passed to the presenter as typed.
        btnEmail.setOnClickListener(view -> presenter.sendEmail(txtEmail.getText().toString()));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled while loading so the same request is not sent twice at once;
        // hideLoading re-enables it.
        btnEmail.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnEmail.setEnabled(true);
    }

    /**
     * Shows the server's message; OK opens the second step for the same e-mail.
     */
    @Override
    public void showResponse(String response) {
        // The dialog cannot be cancelled, so OK is the only way out and it always moves on to the
        // second step; the e-mail is read from the field again at that moment.
        new AlertDialog.Builder(this)
                .setTitle("Lupa Password")
                .setMessage(response)
                .setCancelable(false)
                .setPositiveButton("OK", (dialogInterface, i) -> {
                    Intent intent = new Intent(this, LupaPasswordPage2Activity.class);
                    intent.putExtra("email", txtEmail.getText().toString());
                    startActivity(intent);
                    // Finishing takes this step off the back stack, so going back from the second
                    // step does not return here.
                    finish();
                })
                .create()
                .show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
