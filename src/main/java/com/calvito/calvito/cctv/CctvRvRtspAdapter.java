/*
 * Shows one camera feed per row, picking per item between a LibVLC player drawing into a
 * SurfaceView (for rtsp URLs) and a WebView (for any other URL). Each rtsp bind creates a new
 * LibVLC, MediaPlayer and Media and stores them in the adapter's fields, so those fields refer to
 * the most recently bound rtsp row. The SurfaceHolder callbacks and the detach and recycle hooks
 * act on whatever those fields hold. WebView rows load the camera page and, once a same-origin
 * page finishes, run script that fills and submits a login form with the item's credentials.
 * destroyed() flags every item so the next bind blanks and destroys its WebView instead of loading
 * it.
 */
package com.calvito.calvito.cctv;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvito.calvito.ModelService.Cctv.CctvBean;
import com.calvito.calvito.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.AndroidUtil;

import timber.log.Timber;

public class CctvRvRtspAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SurfaceHolder.Callback {

    private Context ctx;

    private List<CctvBean> items;
    /**
     * Replaced on every rtsp bind together with mediaPlayer and media, so adapter-level callbacks
     * reach only the newest row's player.
     */
    private LibVLC mLibVLC;
    private MediaPlayer mediaPlayer;
    private Media media;
    private OnItemClickListener mOnItemClickListener;
    private IVLCVout vout;
    private static final int DEFAULT_RTSP_PORT = 554;
    private ProgressBar mProgressBar;
    private final Activity activity;
    AtomicBoolean rtspStopped = new AtomicBoolean(true);
    private SurfaceHolder mSurfaceHolder;
    private Surface mSurface = null;
    /**
     * Overwritten by each WebView bind with that item's password; only its escaped form reaches
     * the login script.
     */
    private String pwd = "";
    private String usr = "";


    public interface OnItemClickListener {
        void onItemClick(View v, CctvBean item, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Each row inflates both a SurfaceView and a WebView; the web branch of onBindViewHolder shows
     * the WebView and hides the surface, while the rtsp branch leaves visibility as inflated.
     */
    public static class CctvViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDescription;
        public ProgressBar progressBar;
        public LinearLayout parentLayout;
        public SurfaceView surfaceView;
        public WebView webView;

        CctvViewHolder(View v) {
            super(v);
            txtDescription = v.findViewById(R.id.txtDescription);
            progressBar = v.findViewById(R.id.progressBar);
            parentLayout = v.findViewById(R.id.layoutParent);
            surfaceView = v.findViewById(R.id.surfaceViewCctv);
            webView = v.findViewById(R.id.webViewCctv);
        }
    }


    public CctvRvRtspAdapter(Context ctx, List<CctvBean> items, Activity activity) {
        this.ctx = ctx;
        this.items = items;
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cctv_item_rtsp, viewGroup, false);
        return new CctvViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps RecyclerView from reusing this holder for another position, so the listeners below
        // that capture rtspHolder and position stay tied to this item.
        holder.setIsRecyclable(false);
        WebViewClient webViewClient = null;
        if (holder instanceof CctvViewHolder) {
            final CctvBean item = items.get(position);
            CctvViewHolder rtspHolder = (CctvViewHolder) holder;
            String check = items.get(position).getUrlCctv().substring(0, 4);
            // Ends up pointing at the bar of the last row bound, whatever its type.
            mProgressBar = rtspHolder.progressBar;

            rtspHolder.txtDescription.setText(item.getDescription());

            Timber.e("source video : %s", check);

            if ("rtsp".equalsIgnoreCase(Uri.parse(item.getUrlCctv()).getScheme())) {
                try {
                    // A fresh engine, player and media per rtsp bind; the fields now refer to this
                    // row until the next rtsp bind replaces them.
                    mLibVLC = new LibVLC(ctx);
                    mediaPlayer = new MediaPlayer(mLibVLC);
                    media = new Media(mLibVLC, AndroidUtil.LocationToUri(item.getUrlCctv()));
                    // The same four options are applied again to the hardware-decoded media built
                    // in onSurfacesCreated.
                    media.addOption(":network-caching=100");
                    media.addOption(":clock-jitter=0");
                    media.addOption(":clock-synchro=0");
                    media.addOption(":fullscreen");
                    mediaPlayer.setMedia(media);
                    // This toggles the bar of the row this player was bound to.
                    mediaPlayer.setEventListener(event -> {
                        switch (event.type) {
                            case MediaPlayer.Event.Opening:
                                rtspHolder.progressBar.setVisibility(View.VISIBLE);
                                break;

                            case MediaPlayer.Event.Playing:
                                rtspHolder.progressBar.setVisibility(View.GONE);
                                break;
                        }

                    });

                } catch(Exception e) {
                    Timber.e("Exception libvlc: %s", e.toString());
                }

                mSurfaceHolder = rtspHolder.surfaceView.getHolder();
                mSurface = mSurfaceHolder.getSurface();

                DisplayMetrics    mDisplayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

                ViewGroup.LayoutParams params = rtspHolder.surfaceView.getLayoutParams();
                Timber.e("width : %s", mDisplayMetrics.widthPixels);
                Timber.e("height : %s", mDisplayMetrics.heightPixels);

                // Get size display Portrait
                params.width    = mDisplayMetrics.widthPixels;
                // Integer division runs before the multiply, so a 1080-pixel width gives 1080 / 16
                // = 67, then 67 * 9 = 603 rather than 607.
                params.height   = params.width / 16  * 9;

                // setSize then fits this 16:9 size inside the window's decor view, keeping the
                // ratio.
                setSize(params.width, params.height, rtspHolder.surfaceView);
                vout = mediaPlayer.getVLCVout();
                vout.setVideoView(rtspHolder.surfaceView);
                vout.setVideoSurface(mSurfaceHolder.getSurface(), mSurfaceHolder);
                vout.setWindowSize(params.width, params.height);
                // Final copies pin this row's objects for the callback, since later binds
                // overwrite the fields.
                final LibVLC rowLibVLC = mLibVLC;
                final MediaPlayer rowPlayer = mediaPlayer;
                final Media rowMedia = media;
                vout.addCallback(new IVLCVout.Callback() {
                    @Override
                    public void onSurfacesCreated(IVLCVout vlcVout) {
                        try {
                            // Once the video surfaces exist, swaps in a second media with hardware
                            // decoding enabled and restarts playback on this row's player.
                            Media attemptMedia = new Media(rowLibVLC, AndroidUtil.LocationToUri(item.getUrlCctv()));
                            attemptMedia.setHWDecoderEnabled(true, true);
                            attemptMedia.addOption(":network-caching=100");
                            attemptMedia.addOption(":clock-jitter=0");
                            attemptMedia.addOption(":clock-synchro=0");
                            attemptMedia.addOption(":fullscreen");
                            rowPlayer.setMedia(attemptMedia);
                            rowPlayer.play();
                        } catch(Exception e) {
                            Timber.e("Exception libvlc on SurfaceCreated: %s", e.toString());
                        }
                    }

                    @Override
                    public void onSurfacesDestroyed(IVLCVout vlcVout) {
                        // Releases this row's first media, not attemptMedia, which the player
                        // holds.
                        rowPlayer.stop();
                        rowMedia.release();

                    }
                });

                // The output is attached only after the view, surface, window size and callback
                // are set, so the surface callbacks already see this row's setup.
                vout.attachViews();
                mediaPlayer.play();

                //CCTV Event
                rtspHolder.surfaceView.setOnClickListener(v -> {
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                });
            } else {
                rtspHolder.webView.setVisibility(View.VISIBLE);
                rtspHolder.surfaceView.setVisibility(View.GONE);
                // Set by destroyed(): the page is blanked, the WebView destroyed and the holder's
                // reference cleared, so this row shows nothing further.
                if(item.getDestroyed()) {
                    rtspHolder.webView.loadUrl("about:blank");
                    rtspHolder.webView.destroy();
                    rtspHolder.webView = null;
                } else {

                    // Stored in adapter fields, so a later WebView bind overwrites them with its
                    // own item's values.
                    this.usr = items.get(position).getUsername();
                    this.pwd = items.get(position).getPassword();

                    rtspHolder.webView.getSettings().setJavaScriptEnabled(true);
                    rtspHolder.webView.getSettings().setDomStorageEnabled(true);

                    // Fills the elements with ids email and password and clicks submit; escapeJs
                    // keeps a quote or backslash in a credential from ending the single-quoted
                    // literal early.
                    String js = "javascript:document.getElementById('email').value = '" + escapeJs(usr) + "';document.getElementById('password').value='" + escapeJs(pwd) + "';document.getElementById('submit').click()";
                    // Created per bind and shared by both error handlers, so one main-frame
                    // recovery happens per bind across HTTP and network errors combined.
                    final AtomicBoolean retried = new AtomicBoolean(false);
                    webViewClient = new WebViewClient() {
                        @Override
                        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                            // Errors on subresources, or any error after the one recovery is used,
                            // get only default handling.
                            if (!request.isForMainFrame() || !retried.compareAndSet(false, true)) {
                                super.onReceivedHttpError(view, request, errorResponse);
                                return;
                            }
                            // For a main-frame error, recovers once by blanking the view and
                            // reloading the configured camera URL.
                            try {
                                rtspHolder.webView.loadUrl("about:blank");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Timber.e("httpError " + errorResponse.getStatusCode() + ": " + errorResponse.getReasonPhrase() + " url:" + items.get(position).getUrlCctv());
                            rtspHolder.webView.loadUrl(items.get(position).getUrlCctv());
                            super.onReceivedHttpError(view, request, errorResponse);
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            // Same once-only rule as onReceivedHttpError: the first main-frame
                            // failure blanks and reloads, and later ones fall through.
                            if (!request.isForMainFrame() || !retried.compareAndSet(false, true)) {
                                super.onReceivedError(view, request, error);
                                return;
                            }
                            try {
                                rtspHolder.webView.loadUrl("about:blank");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Timber.e("receivedError: " + error + ", url :" + request.getUrl());
                            rtspHolder.webView.loadUrl(items.get(position).getUrlCctv());
                            super.onReceivedError(view, request, error);
                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            // The bar is hidden on page start, shown while resources load before
                            // the page finishes, and hidden when it finishes.
                            if (rtspHolder.progressBar.getVisibility() == View.GONE && view.getProgress() < 100)
                                rtspHolder.progressBar.setVisibility(View.VISIBLE);
                            super.onLoadResource(view, url);
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
                            rtspHolder.progressBar.setVisibility(View.GONE);
                            super.onPageStarted(view, url, favIcon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            rtspHolder.progressBar.setVisibility(View.GONE);
                            // Runs the login script only when the finished page shares the camera
                            // URL's scheme, host and port, so a redirect to another host never
                            // receives the credentials.
                            if (!isSameOrigin(url, items.get(position).getUrlCctv())) {
                                return;
                            }
                            try {
                                // evaluateJavascript exists from KitKat and reports the script's
                                // result; older versions run the same javascript: URL through
                                // loadUrl.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                                    view.evaluateJavascript(js, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            Timber.e("onReceiver evaluateJavascript : %s", value);
                                        }
                                    });
                                } else {
                                    view.loadUrl(js);
                                }
                            } catch (Exception e) {
                                Timber.e("Try input username and password failed");
                            }
                        }
                    };

                    // Only logs progress; the progress bar is driven by the WebViewClient
                    // callbacks.
                    rtspHolder.webView.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            Timber.e("Progress: " + newProgress);
                        }
                    });
                    rtspHolder.webView.getSettings().setLoadWithOverviewMode(true);
                    rtspHolder.webView.getSettings().setUseWideViewPort(true);
                    rtspHolder.webView.getSettings().setDomStorageEnabled(true);
                    rtspHolder.webView.getSettings().setJavaScriptEnabled(true);
                    // The client is installed before the first load, so that load already goes
                    // through the error recovery and login handling.
                    rtspHolder.webView.setWebViewClient(webViewClient);
                    rtspHolder.webView.loadUrl(items.get(position).getUrlCctv());


                    //CCTV Event
                    rtspHolder.webView.setOnClickListener(v -> {
                        if(mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, items.get(position), position);
                        }
                    });
                }

            }
        }
    }

    // Whether the loaded page has the same scheme, host and port as the configured camera URL
    private static boolean isSameOrigin(String url, String cctvUrl) {
        // A missing URL on either side counts as a different origin, so no script runs.
        if (url == null || cctvUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri cctv = Uri.parse(cctvUrl);
        String pageScheme = page.getScheme();
        String cctvScheme = cctv.getScheme();
        String pageHost = page.getHost();
        String cctvHost = cctv.getHost();
        // URLs without a scheme or host never match; for example "about:blank" has scheme about
        // but no host.
        if (pageScheme == null || cctvScheme == null || pageHost == null || cctvHost == null) {
            return false;
        }
        return pageScheme.equalsIgnoreCase(cctvScheme)
                && pageHost.equalsIgnoreCase(cctvHost)
                && effectivePort(page) == effectivePort(cctv);
    }

    /**
     * Returns the explicit port when present, otherwise 80 for http and 443 for https; any other
     * scheme without a port gives -1, so two such URLs with the same host compare equal.
     */
    private static int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        if ("http".equalsIgnoreCase(uri.getScheme())) {
            return 80;
        }
        if ("https".equalsIgnoreCase(uri.getScheme())) {
            return 443;
        }
        return -1;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Null passes through unchanged, and the caller's string concatenation then writes it as
        // the text null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again;
        // for example it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list passed to the constructor, which the adapter holds by reference, then
     * rebinds.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to that same held list rather than replacing it.
     */
    void addItems(List<CctvBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Only flags items and rebinds; the teardown of each WebView row happens in onBindViewHolder
     * when it sees the flag.
     */
    public void destroyed() {

        for(CctvBean item : items) {
            item.setDestroyed(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Moves the current player's output onto this holder's surface: it detaches first, sets the
     * new surface, then reattaches.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if(mediaPlayer != null) {
            mSurfaceHolder = surfaceHolder;
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.getVLCVout().setVideoSurface(surfaceHolder.getSurface(), surfaceHolder);
            mediaPlayer.getVLCVout().attachViews();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Same detach, set and attach sequence as surfaceCreated, so a size or format change
        // re-targets the newest player.
        if(mediaPlayer != null) {
            mSurfaceHolder = surfaceHolder;
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.getVLCVout().setVideoSurface(surfaceHolder.getSurface(), surfaceHolder);
            mediaPlayer.getVLCVout().attachViews();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the newest player and releases the media held in the field.
        if(mediaPlayer != null) {
            mSurfaceHolder = surfaceHolder;
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.stop();
            media.release();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops and releases only the player and media in the fields, which belong to the last
        // rtsp row bound.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            media.release();
        }
    }

    /**
     * Runs for every row type; only a row showing the video surface stops the shared player.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(mediaPlayer != null && holder instanceof CctvViewHolder
                && ((CctvViewHolder) holder).surfaceView.getVisibility() == View.VISIBLE) {
            mediaPlayer.stop();
            media.release();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        // Resumes the shared player, whichever row it was created for.
        if(mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    /*************
     * Surface
     *************/
    private void setSize(int mVideoWidth, int mVideoHeight, SurfaceView mSurfaceView) {
        // Skips sizing when the product is 0 or 1, for example when either dimension is zero.
        if (mVideoWidth * mVideoHeight <= 1)
            return;

        int w = activity.getWindow().getDecorView().getWidth();
        int h = activity.getWindow().getDecorView().getHeight();
        boolean isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swaps the decor width and height when they disagree with the reported orientation, such
        // as a wide decor view while the configuration says portrait.
        if (w > h && isPortrait || w < h && !isPortrait) {
            int temp = w;
            w = h;
            h = temp;
        }

        float videoAR = (float) mVideoWidth / (float) mVideoHeight;
        float screenAR = (float) w / (float) h;

        // Fits the video ratio inside the screen: video 1080x603 has ratio about 1.79, and a
        // 1080x2340 portrait screen has about 0.46, so the height becomes about 1080 / 1.79 ≈ 603
        // while the width stays 1080.
        if (screenAR < videoAR)
            h = (int) (w / videoAR);
        else
            w = (int) (h * videoAR);

        // Sets the surface buffer to the video size; mSurfaceHolder was assigned just before
        // onBindViewHolder calls this.
        if (mSurfaceHolder != null)
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
        ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        mSurfaceView.setLayoutParams(lp);
        mSurfaceView.invalidate();
    }
}
