package com.calvito.calvito.Registration;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvito.calvito.R;

/**
 * The registration of a new personnel, opened from the login screen's registration link: hosts
 * its pages in fragmentContainer, starting with the account page (RegistrationFragment). The
 * pages keep what is filled in AppController's registration data.
 */
public class RegistrationPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_page_1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.registration);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new RegistrationFragment())
                    .commit();
        }
    }
}
