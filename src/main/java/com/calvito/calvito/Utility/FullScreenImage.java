package com.calvito.calvito.Utility;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows one attachment picture, given by URL in the "picture" extra, on the whole screen with
 * zoom; the spinner turns while it loads.
 */
public class FullScreenImage extends AppCompatActivity {
    protected PhotoView ivPhoto;
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ivPhoto = findViewById(R.id.iv_photo);
        progressBar = findViewById(R.id.progressBar);
        showPicture();
    }

    protected void showPicture() {
        Picasso.get().load(getIntent().getStringExtra("picture")).into(ivPhoto, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
