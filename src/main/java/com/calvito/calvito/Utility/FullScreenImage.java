package com.calvito.calvito.Utility;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows one attachment picture, given by URL in the "picture" extra, on the whole screen with
 * zoom. As in the attendance photo dialog on the same layout, its spinner is hidden at once and
 * the picture loads into the view.
 */
public class FullScreenImage extends AppCompatActivity {
    protected PhotoView ivPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ivPhoto = findViewById(R.id.iv_photo);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        showPicture();
    }

    protected void showPicture() {
        Tools.displayImageOriginal(this, ivPhoto, getIntent().getStringExtra("picture"));
    }
}
