/*
 * The screen works in two modes. In camera mode the capture button is shown, and showCamera enters
 * this mode. In preview mode the saved picture is shown with retake and done, and save enters this
 * mode. Capture asks the CameraView for a picture, and the library's callback passes the bytes to
 * save. The field picture is shared by the modes: it is null in camera mode and holds the written
 * file in preview mode.
 */
package com.calvito.calvito.Utility.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.calvito.calvito.R;
import com.calvito.calvito.Utility.ImageUtil;
import com.calvito.calvito.databinding.CameraLayoutBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * The app's own photo screen, opened for result by the patrol, report, instruction, e-letter and
 * e-memo screens: takes one picture, shows it, and once it is kept hands its JPEG file path back
 * under "data" with RESULT_OK. Backing out hands back RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity {

    private CameraLayoutBinding binding;
    private CameraView cameraView;
    /**
     * This is set only after a successful write, and done becomes visible only then, so done
     * always has a file to return.
     */
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CameraLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The CameraView is made in code and placed in the layout's camera container, where it
        // fills the space.
        cameraView = new CameraView(this, null);
        binding.camera.addView(cameraView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Ties the opening and closing of the camera to this activity's lifecycle.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // The rotation the library reports for the shot goes to save, which turns the
                // picture upright.
                save(result.getData(), result.getRotation());
            }
        });
        // The camera offers no flash or second lens to choose.
        binding.fabFlash.setVisibility(View.GONE);
        binding.fabSwitch.setVisibility(View.GONE);

        binding.fabCapture.setOnClickListener(v -> {
            // Hiding capture until save switches modes keeps a second takePicture from starting
            // while the first is still in progress.
            binding.fabCapture.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            cameraView.takePicture();
        });
        binding.fabRepeat.setOnClickListener(v -> {
            // A discarded shot is deleted so retakes do not pile up in the Pictures folder;
            // deleteImageFile skips a null file.
            ImageUtil.deleteImageFile(picture);
            showCamera();
        });
        binding.fabDone.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("data", picture.getAbsolutePath());
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        // The screen starts in camera mode.
        showCamera();
    }

    private void showCamera() {
        // Clearing the file here marks camera mode, so a later done or retake never refers to an
        // old shot.
        picture = null;
        binding.camera.setVisibility(View.VISIBLE);
        binding.fabCapture.setVisibility(View.VISIBLE);
        binding.imgView.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.fabDone.setVisibility(View.GONE);
        binding.fabRepeat.setVisibility(View.GONE);
    }

    /**
     * Writes the picture to the app's Pictures folder, turned upright when the camera reports a
     * rotation, and shows it with the keep and retake buttons.
     */
    private void save(byte[] jpeg, int rotation) {
        // The name comes from the current time in milliseconds, inside the app's own external
        // Pictures folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + "_camera.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Without rotation the camera's JPEG bytes are written as they are, with no new
            // encoding. Otherwise they are decoded, rotated and encoded again at quality 90, so a
            // 4000×3000 shot with rotation 90 is saved as 3000×4000.
            if (rotation == 0) {
                out.write(jpeg);
            } else {
                Bitmap bitmap = ImageUtil.rotateBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), rotation);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            // If the write fails, the user is told and the screen goes back to camera mode with
            // picture still null.
            Timber.e(e);
            Toast.makeText(this, getString(R.string.foto_gagal), Toast.LENGTH_LONG).show();
            showCamera();
            return;
        }
        picture = file;
        // The preview is decoded from the saved file, so it shows the picture upright as stored.
        binding.imgView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        binding.camera.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.imgView.setVisibility(View.VISIBLE);
        binding.fabDone.setVisibility(View.VISIBLE);
        binding.fabRepeat.setVisibility(View.VISIBLE);
    }
}
