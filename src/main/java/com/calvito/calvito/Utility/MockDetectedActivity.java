package com.calvito.calvito.Utility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.R;

/**
 * The warning shown in place of the home once a mocked location has been detected; the home
 * clears the task before opening it, so leaving this screen leaves the app.
 */
public class MockDetectedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fake_gps_detected);
    }
}
