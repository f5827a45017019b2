/*
 * Shows a single camera, received as the Parcelable extra "cctv", in a zoomable WebView, and can
 * record a GL capture of glLayout to recordView.mp4 in the app's files directory. onCreate binds
 * the views and loads the camera URL. It then posts pipeline setup to glLayout, so the setup runs
 * after layout and finds the ISupportRecord endpoint the record button toggles. Any load error
 * replaces the page with the bundled no_cctv.gif image. onDestroy tears down the WebView first,
 * then stops a recording still in progress.
 */
package com.calvito.calvito.cctv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ezandroid.ezfilter.EZFilter;
import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.media.record.ISupportRecord;
import cn.ezandroid.ezfilter.view.glview.GLLinearLayout;

import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.calvito.calvito.ModelService.Cctv.CctvBean;
import com.calvito.calvito.R;

import java.io.File;
import java.util.Objects;

import timber.log.Timber;

public class CctvZoomActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textureViewCctv)
    WebView textureViewCctv;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutParent)
    LinearLayout layoutParent;
    @BindView(R.id.surfaceViewCctv)
    SurfaceView surfaceViewCctv;
    @BindView(R.id.glLayout)
    GLLinearLayout glLayout;
    @BindView(R.id.renderView)
    TextureFitView renderView;
    @BindView(R.id.record)
    Button record;

    /**
     * Request code passed with the screen-capture intent in startRecordingCctv.
     */
    private final int SCREEN_RECORD_REQUEST_CODE = 1005;

    private RenderPipeline mRenderPipeline;
    private ISupportRecord mSupportRecord;
    /**
     * Tracks the record button's toggle state; onDestroy reads it to stop a recording still
     * running.
     */
    boolean isRecording = false;


    CctvBean mCctv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_cctv);
        ButterKnife.bind(this);

        // Read before initToolbar, which puts the item's description into the title.
        mCctv = getIntent().getParcelableExtra("cctv");

        initToolbar();

        renderView.setRenderMode(1);

        // Ensures a CALVITO folder under the public Movies directory; the recording itself is
        // written under getFilesDir.
        createFolder();

        //Web Event Error Handle
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Runs for any request, subresources included: it hides the bar, stops and blanks
                // the page, then shows the bundled image.
                progressBar.setVisibility(View.GONE);
                try {
                   textureViewCctv.stopLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    textureViewCctv.loadUrl("about:blank");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.e("httpError: " + errorResponse.getReasonPhrase());
                // The base URL points at the app's drawable resources, so the relative src
                // no_cctv.gif resolves to the bundled file.
                textureViewCctv.loadDataWithBaseURL("file:///android_res/drawable/", "<img src='no_cctv.gif'/>", "text/html", "utf-8", null);
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressBar.setVisibility(View.GONE);
                try {
                    textureViewCctv.stopLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    textureViewCctv.loadUrl("about:blank");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.e("receivedError: " + error + ", url :" + request.getUrl());
                textureViewCctv.loadDataWithBaseURL("file:///android_res/drawable/", "<img src='no_cctv.gif' />", "text/html", "utf-8", null);
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Shows the bar while resources load below 100 percent; onPageStarted and
                // onPageFinished hide it again.
                if (view.getProgress() < 100)
                    progressBar.setVisibility(View.VISIBLE);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favIcon) {
                progressBar.setVisibility(View.GONE);
                super.onPageStarted(view, url, favIcon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        };


        WebChromeClient webChromeClient = new WebChromeClient();
        textureViewCctv.setWebChromeClient(webChromeClient);
        textureViewCctv.setWebViewClient(webViewClient);
        textureViewCctv.loadUrl(mCctv.getUrlCctv());
        textureViewCctv.getSettings().setLoadWithOverviewMode(true);
        textureViewCctv.getSettings().setUseWideViewPort(true);
        textureViewCctv.getSettings().setDomStorageEnabled(true);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        textureViewCctv.getSettings().setSupportZoom(true);
        textureViewCctv.getSettings().setBuiltInZoomControls(true);
        textureViewCctv.getSettings().setDisplayZoomControls(false);
        textureViewCctv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        textureViewCctv.setScrollbarFadingEnabled(false);
        txtDescription.setText(mCctv.getDescription());


        Timber.e(getFilesDir().getAbsolutePath());

        // Deferred with post so glLayout is laid out before capture starts; until this runs,
        // mSupportRecord stays null.
        glLayout.post(() -> {
            mRenderPipeline = EZFilter.input(glLayout)
                    .enableRecord(getFilesDir().getAbsolutePath() + "/recordView.mp4", true, false)
                    .into(renderView);
            // When several end-point renders support recording, the last one found is kept.
            for (GLRender render : mRenderPipeline.getEndPointRenders()) {
                if (render instanceof ISupportRecord) {
                    mSupportRecord = (ISupportRecord) render;
                }
            }
        });

        // Starts only when not recording and the recorder exists; every other case goes to
        // stopRecording, which just shows its toast while no recorder exists.
        record.setOnClickListener(view -> {
            if (!isRecording && mSupportRecord != null) {
                startRecording();
                isRecording = true;

            } else {
                stopRecording();
                isRecording = false;
            }

        });
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        if (isRecording && mSupportRecord != null) {
            mSupportRecord.stopRecording();
            isRecording = false;
        }

        super.onDestroy();
    }

    /**
     * Blanks and pauses the page, removes child views, pauses WebView timers (a process-wide
     * setting) and destroys the view; the field is then nulled, so it must not be used afterwards.
     */
    public void destroyWebView() {

        textureViewCctv.clearHistory();
        textureViewCctv.clearCache(true);
        textureViewCctv.loadUrl("about:blank"); // clear webview
        textureViewCctv.onPause();
        textureViewCctv.removeAllViews();
        textureViewCctv.destroyDrawingCache();
        textureViewCctv.pauseTimers();
        textureViewCctv.destroy();
        textureViewCctv = null;

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setSupportActionBar(toolbar);
        // Throws if the layout's toolbar did not become the support action bar, before the title
        // is set.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setTitle("CCTV : " + mCctv.getDescription());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow, enabled in initToolbar, closes this screen.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startRecordingCctv() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE
        );
        Intent intent;
        if (mediaProjectionManager != null) {
            intent = mediaProjectionManager.createScreenCaptureIntent();
        } else {
            intent = null;
        }
        startActivityForResult(intent, SCREEN_RECORD_REQUEST_CODE);
    }

    private void createFolder() {
        // mkdirs creates any missing parents; a failure is silent, and only success is logged.
        File file = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),"CALVITO");
        if (!file.exists()) {
            if (file.mkdirs()) {
            Log.i("Folder ","created");

            }
        }
    }

    private void startRecording() {
        Toast.makeText(this, "start Recording", Toast.LENGTH_SHORT).show();
        // The toast always shows, but recording starts only when the GL pipeline has already
        // supplied a recorder.
        if (mSupportRecord != null) {
            mSupportRecord.startRecording();
        }
    }

    private void stopRecording() {
        Toast.makeText(this, "stop recording", Toast.LENGTH_SHORT).show();
        if (mSupportRecord != null) {
            mSupportRecord.stopRecording();
        }
    }

    private void takeScreenshot() {

    }
}
