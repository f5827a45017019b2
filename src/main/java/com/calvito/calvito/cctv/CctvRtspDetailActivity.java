/*
 * Plays one camera stream full width in a SurfaceView using LibVLC, with the camera taken from the
 * "cctv" Parcelable extra of the starting intent. onCreate builds the LibVLC instance, the player
 * and a low-latency Media, then sizes the view to a 16:9 box across the screen width. It then
 * attaches the VLC video output and starts playback. When VLC reports its surfaces created, a new
 * hardware-decoded Media for the same URL is set and played. Player events drive the progress bar,
 * the SurfaceHolder callbacks re-point the video output at a new surface, and onDestroy stops and
 * releases the player before the library.
 */
package com.calvito.calvito.cctv;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.calvito.calvito.ModelService.Cctv.CctvBean;
import com.calvito.calvito.R;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.AndroidUtil;

import timber.log.Timber;

public class CctvRtspDetailActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    SurfaceView surfaceViewCctv;
    ProgressBar mProgressBar;
    private LibVLC mLibVLC;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer mediaPlayer;
    private IVLCVout vout;
    private Media media;

    CctvBean mCctv;

    boolean isRecording=false;
    private final int SCREEN_RECORD_REQUEST_CODE = 1005;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_cctv_rtsp);

        mCctv=getIntent().getParcelableExtra("cctv");

        surfaceViewCctv = findViewById(R.id.surfaceViewCctv);
        mProgressBar=findViewById(R.id.progressBar);
        initToolbar();
        mSurfaceHolder = surfaceViewCctv.getHolder();
        mSurface=mSurfaceHolder.getSurface();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A failure anywhere in this block is only logged and onCreate goes on, so the code after
        // it relies on mediaPlayer having been created.
        try{
            mLibVLC = new LibVLC(this);
            mediaPlayer = new MediaPlayer(mLibVLC);
            media = new Media(mLibVLC, AndroidUtil.LocationToUri(mCctv.getUrlCctv()));
            // These options keep buffering short: a 100 ms network cache, with clock jitter and
            // clock synchronisation turned off.
            media.addOption(":network-caching=100");
            media.addOption(":clock-jitter=0");
            media.addOption(":clock-synchro=0");
            media.addOption(":fullscreen");

            mediaPlayer.setMedia(media);

            mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
                @Override
                public void onEvent(MediaPlayer.Event event) {
                    // toggle the progress bar by player event type
                    switch (event.type){
                        // Event 258 (opening) shows the bar and 260 (playing) hides it; any other
                        // type leaves it as it is.
                        case 258:
                            mProgressBar.setVisibility(View.VISIBLE);
                            break;
                        case 260:
                            mProgressBar.setVisibility(View.GONE);
                            break;
                    }
                }
            });

        }catch (Exception e){
            Timber.e("Exception libvlc: %s",e.toString());
        }

        ViewGroup.LayoutParams lp = surfaceViewCctv.getLayoutParams();

        Timber.e("width : %s",dm.widthPixels);
        Timber.e("height : %s",dm.heightPixels);
        lp.width = dm.widthPixels;
        // Width is divided by 16 before multiplying by 9, so the height is truncated first: a
        // 1080-pixel width gives 67 * 9 = 603, not 607.
        lp.height = (dm.widthPixels/16)*9;

        vout = mediaPlayer.getVLCVout();
        vout.setVideoView(surfaceViewCctv);
        vout.setVideoSurface(mSurfaceHolder.getSurface(), mSurfaceHolder);
        vout.setWindowSize(lp.width,lp.height);
        vout.addCallback(new IVLCVout.Callback() {
            @Override
            public void onSurfacesCreated(IVLCVout vlcVout) {
                Timber.e("cctvRtspDetailActivity : onSurfaceCreated");
                try{
                    // This local Media shadows the field; it is released right after setMedia,
                    // since the player keeps its own reference to it.
                    Media media = new Media(mLibVLC, AndroidUtil.LocationToUri(mCctv.getUrlCctv()));
                    media.setHWDecoderEnabled(true, true);
                    media.addOption(":network-caching=100");
                    media.addOption(":clock-jitter=0");
                    media.addOption(":clock-synchro=0");
                    media.addOption(":fullscreen");
                    mediaPlayer.setMedia(media);
                    media.release();
                    mediaPlayer.play();
                }catch (Exception e){
                    Timber.e("Exception libvlc on SurfaceCreated: %s",e.toString());
                }
            }

            @Override
            public void onSurfacesDestroyed(IVLCVout vlcVout) {
                // Releases the Media created in onCreate, held in the field, not the one set in
                // onSurfacesCreated.
                mediaPlayer.stop();
                media.release();
            }
        });
        // play() is called again from onSurfacesCreated once the output has surfaces.
        vout.attachViews();
        mediaPlayer.play();
    }

    @Override
    protected void onDestroy() {
        // Order matters: stop, detach the output, release the player, and release LibVLC last
        // because the player was created from it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.release();
        }
        if (mLibVLC != null) {
            mLibVLC.release();
        }
        super.onDestroy();
    }

    private void initToolbar(){
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Finishes the activity on the toolbar's home button but still returns the superclass
            // result.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (mediaPlayer != null) {
            mSurfaceHolder=surfaceHolder;
            // The output is detached before being pointed at the new holder's surface and then
            // attached again, so drawing moves to the surface just passed in.
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.getVLCVout().setVideoSurface(surfaceHolder.getSurface(),surfaceHolder);
            mediaPlayer.getVLCVout().attachViews();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (mediaPlayer != null) {
            mSurfaceHolder=surfaceHolder;
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.getVLCVout().setVideoSurface(surfaceHolder.getSurface(),surfaceHolder);
            mediaPlayer.getVLCVout().attachViews();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Besides detaching the output, this stops playback and releases the Media from onCreate.
        if (mediaPlayer != null) {
            mSurfaceHolder=surfaceHolder;
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.stop();
            media.release();
        }
    }

    private Surface mSurface=null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    private void setSize(int mVideoWidth, int mVideoHeight, SurfaceView surfaceView) {
        // A product of at most 1, such as a 0 size before the video size is known, leaves the
        // layout unchanged.
        if (mVideoWidth * mVideoHeight <= 1)
            return;

        // get screen size
        int w = getWindow().getDecorView().getWidth();
        int h = getWindow().getDecorView().getHeight();

        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // If the decor view's longer side disagrees with the configured orientation, the sides are
        // swapped: 1920x1080 in portrait becomes w=1080, h=1920.
        if (w > h && isPortrait || w < h && !isPortrait) {
            int i = w;
            w = h;
            h = i;
        }

        float videoAR = (float) mVideoWidth / (float) mVideoHeight;
        float screenAR = (float) w / (float) h;

        // The video is fitted inside the screen, keeping its ratio. For 1280x720 (1.78) on
        // 1080x1920 (0.56) the screen is narrower, so h = (int)(1080 / 1.78) = 607 and w stays
        // 1080.
        if (screenAR < videoAR)
            h = (int) (w / videoAR);
        else
            w = (int) (h * videoAR);

        // force surface buffer size
        if (mSurfaceHolder != null)
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);

        // set display size
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        surfaceView.setLayoutParams(lp);
        surfaceView.invalidate();
    }
}
