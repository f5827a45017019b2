/*
 * Launch screen that chooses the next activity from the stored "isLogin" setting. For a value of
 * "1" it shows the phone logo and, once the window has focus, either plays a 2-second 3D spin
 * whose end opens MainMenu or opens MainMenu at once when AppController's splash setting is off.
 * Otherwise it plays the splash animation, runs the logo animator at 4.5 s and opens LoginActivity
 * at 5 s through the Handler. The work starts in onWindowFocusChanged rather than onCreate because
 * the spin's pivot needs the logo's measured size, which is not yet known in onCreate.
 */
package com.calvito.calvito.Login.Activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.ApiService.AppUtil;
import com.calvito.calvito.Application.AppController;
import com.calvito.calvito.Menu.Activity.MainMenu;
import com.calvito.calvito.R;

import timber.log.Timber;

public class SplashScreen extends AppCompatActivity {

  private ImageView logo;
  /**
   * Created during field setup on the main thread, so both delayed posts run there, and
   * removeCallbacksAndMessages(null) clears them together.
   */
  private final Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);
    logo = (ImageView) findViewById(R.id.logo);

    // Layout has not run yet at this point, so the logged width and height are typically zero.
    Timber.e("width=" + logo.getWidth() + ", height=" + logo.getHeight());
    if (AppUtil.getSetting(SplashScreen.this, "isLogin", "").equalsIgnoreCase("1")) {
      logo.setImageResource(R.drawable.logo_calvito_phone);
    }
  }

  private void startRotation(float from, float to) {
    // The pivot is half the logo's size in its own pixels, so a 200×120 view gives centerX 100.0
    // and centerY 60.0.
    float centerX = logo.getWidth() / 2.0f;
    float centerY = logo.getHeight() / 2.0f;

    Timber.e("width=" + logo.getWidth() + ", height=" + logo.getHeight());
    Timber.e("centerX=" + centerX + ", centerY=" + centerY);

    Rotate3dAnimation flip3d = new Rotate3dAnimation(from, to, centerX, centerY, 0.0f, true);
    flip3d.setDuration(2000);
    // Keeps the final frame applied after the 2000 ms run until StartNextRotate's onAnimationEnd
    // starts MainMenu.
    flip3d.setFillAfter(true);
    flip3d.setInterpolator(new LinearInterpolator());

    flip3d.setAnimationListener(new StartNextRotate());
    logo.startAnimation(flip3d);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      if (AppUtil.getSetting(SplashScreen.this, "isLogin", "").equalsIgnoreCase("1")) {
        if (AppController.getSplashScreenSetting()) {
          startRotation(0, 360);
        } else {
          Intent intent = new Intent(this, MainMenu.class);
          startActivity(intent);
          finish();
        }
      } else {
        // The logo animator starts at 4.5 s and LoginActivity opens at 5 s. Earlier posts are
        // removed first, and onStop removes pending ones.
        handler.removeCallbacksAndMessages(null);
        handler
                .postDelayed(
                        () -> {
                          AnimatorSet animatorSet =
                                  (AnimatorSet)
                                          AnimatorInflater.loadAnimator(this, R.animator.logoanimation);
                          animatorSet.setTarget(logo);
                          animatorSet.start();
                        },
                        4500);
        handler
                .postDelayed(
                        () -> {
                          Intent intent = new Intent(SplashScreen.this, LoginActivity.class);
                          startActivity(intent);
                          finish();
                        },
                        5000);
        Animation myAnimation1 =
                AnimationUtils.loadAnimation(SplashScreen.this, R.anim.mysplashanimation);
        logo.startAnimation(myAnimation1);
      }
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Focus is gained again on return, which posts the launch again.
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Listener for the spin started in startRotation. Only its end callback acts: it opens MainMenu
   * and finishes the splash so that back does not return to it.
   */
  private class StartNextRotate implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
      startActivity(new Intent(SplashScreen.this, MainMenu.class));
      finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
  }
}
