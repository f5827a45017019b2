/*
 * Second screen of the password reset, where the user enters the emailed code and a new password
 * twice. The activity passes these to LupaPasswordPage2Presenter together with the email from the
 * launching intent's "email" extra. As the presenter's view it shows a non-cancelable loading
 * dialog during the request, a toast for errors and a dialog for success whose OK opens
 * LoginActivity. Its own OkHttpClient backs the API interface so onDestroy can cancel work still
 * in flight, and back presses ask for confirmation first.
 */
package com.calvito.calvito.Login.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.labters.lottiealertdialoglibrary.LottieAlertDialog;
import com.calvito.calvito.ApiService.APIClient;
import com.calvito.calvito.ApiService.APIInterfacesRest;
import com.calvito.calvito.Login.Activity.LupaPassword.LupaPasswordPage2Contract;
import com.calvito.calvito.Login.Activity.LupaPassword.LupaPasswordPage2Presenter;
import com.calvito.calvito.R;

import okhttp3.OkHttpClient;

public class LupaPasswordPage2Activity extends AppCompatActivity implements LupaPasswordPage2Contract.view {

    Button btnChangePassword;
    APIInterfacesRest apiInterfacesRest;
    private LupaPasswordPage2Contract.presenter presenter;
    OkHttpClient client;
    /**
     * Built in onCreate before the click listener is set, so it exists before any request can
     * start.
     */
    LottieAlertDialog loadingDialog;

    EditText txtCode, txtPassword, txtConfirmPassword;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lupa_password_page2);
        txtCode = (EditText) findViewById(R.id.txtCode);
        txtPassword = (EditText) findViewById(R.id.txtPasswordBaru);
        txtConfirmPassword = (EditText) findViewById(R.id.txtKonfirmasi);

        Intent intent = getIntent();
        // Read once and captured by the click lambda, so every attempt sends the same value, which
        // is null when the launching intent has no "email" extra.
        String email = intent.getStringExtra("email");
        client = new OkHttpClient();
        // The client is kept in a field and handed to the API builder so that onDestroy can reach
        // its dispatcher.
        apiInterfacesRest = APIClient.getCancellAbleClientWithApi("", client).create(APIInterfacesRest.class);
        presenter = new LupaPasswordPage2Presenter(apiInterfacesRest, this);

        // dialog type 0: loading
        loadingDialog = new LottieAlertDialog.Builder(this, 0)
                .setTitle(getResources().getString(R.string.loading))
                .setDescription(getResources().getString(R.string.menunggu))
                .build();
        // The user cannot dismiss the dialog, so it closes only through hideLoading, which both
        // presenter callbacks call first.
        loadingDialog.setCancelable(false);

        btnChangePassword = (Button)findViewById(R.id.btnKirim);
        // The fields are read at tap time, so edits made after a failed attempt go out on the next
        // tap. No local check runs before the request.
        btnChangePassword.setOnClickListener(clickedView ->{
            presenter.sendResetPasswordByToken(
                    email,
                    txtCode.getText().toString(),
                    txtPassword.getText().toString(),
                    txtConfirmPassword.getText().toString()
            );
        });
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showResponse(String response) {
        showDialogSuccess(response);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (client != null) {
                // Cancels every queued and running call made through this client, so a request
                // left running when the screen closes does not go on after it.
                client.dispatcher().cancelAll();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted, and the default behaviour runs only from the dialog's positive
        // button.
        showDialog();
    }

    private void showDialog(){
        new AlertDialog.Builder(this)
                .setMessage("Apakah anda yakin ingin kembali ke halaman sebelumnya ?")
                .setTitle("Lupa Password")
                .setPositiveButton("ya", (dialogInterface, i) -> {
                    // Calling super from the lambda gives the default back handling and skips this
                    // class's override, which would open the dialog again.
                    super.onBackPressed();
                })
                .setNegativeButton("Tidak", (dialogInterface, i) -> {
                })
                .create()
                .show();
    }

    private void showDialogSuccess(String response){
        new AlertDialog.Builder(this)
                .setMessage(response)
                .setTitle("Lupa Password")
                .setPositiveButton("OK", (dialogInterface, i) -> {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // finish() removes this screen once LoginActivity has started, so going back
                    // from the login screen does not return to the reset form.
                    finish();
                })
                .create()
                .show();
    }

}
