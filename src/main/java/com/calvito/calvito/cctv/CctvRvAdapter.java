/*
 * Shows each CctvBean in a RecyclerView row as a WebView loading the bean's URL, with its
 * description and a progress bar. Every bind marks the holder not recyclable and attaches a fresh
 * WebViewClient. That client retries the main-frame load once after an error and shows or hides
 * the bar during loading. Each bind also sets a touch listener that reports a press to the
 * registered OnItemClickListener. destroyed() flags all beans, so the rebind it triggers blanks
 * and destroys each row's WebView; a row leaving the window also has its WebView destroyed. The
 * list passed to the constructor is kept and changed in place by clear and addItems.
 */
package com.calvito.calvito.cctv;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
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

import timber.log.Timber;

public class CctvRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context ctx;
    private List<CctvBean> items;

    private OnItemClickListener mOnItemClickListener;

    private SurfaceHolder surfaceHolder;
    private Surface videoSurface;
    private int mVideoHeight;
    private int mVideoWidth;
    private static final int VideoSizeChanged = -1;
    public interface OnItemClickListener {
        void onItemClick(View view, CctvBean viewModel, int pos);
    }

    /**
     * Only one listener is held; setting another replaces it, and null turns clicks off since the
     * touch handler checks for it.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public CctvRvAdapter(Context ctx, List<CctvBean> items) {
        this.ctx = ctx;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cctv_item, parent, false);
        return new CctvViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never returned to the pool, so a row's WebView, with its page and clients,
        // is not handed to another position.
        holder.setIsRecyclable(false);
        if(holder instanceof CctvViewHolder){
            CctvBean mCctv = items.get(position);
            CctvViewHolder cctvViewHolder = (CctvViewHolder) holder;
            // Logs the first four characters of the URL, so a bean's URL must be non-null and at
            // least four characters long or this throws.
            Timber.e("source video : %s",items.get(position).getUrlCctv().substring(0,4));
            // A destroyed bean gets no new clients or load. Its WebView is blanked and destroyed,
            // and the holder's reference is set to null, which the detach handler checks.
            if(mCctv.getDestroyed()){
                if (cctvViewHolder.webView != null) {
                    cctvViewHolder.webView.loadUrl("about:blank");
                    cctvViewHolder.webView.destroy();
                    cctvViewHolder.webView=null;
                }
            }else {
                cctvViewHolder.txtDescription.setText(mCctv.getDescription());
                // The flag is shared by both error callbacks, so one retry in total is allowed per
                // bind, whichever error comes first; compareAndSet tests and sets it in one step.
                final AtomicBoolean retried = new AtomicBoolean(false);
                WebViewClient mWebViewClient = new WebViewClient() {
                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        // On a main-frame error the view is blanked and the same URL is loaded
                        // again, once per bind.
                        if (!request.isForMainFrame() || !retried.compareAndSet(false, true)) {
                            super.onReceivedHttpError(view, request, errorResponse);
                            return;
                        }
                        try {
                            cctvViewHolder.webView.loadUrl("about:blank");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Timber.e("httpError "+errorResponse.getStatusCode()+": "+errorResponse.getReasonPhrase()+" url:"+items.get(position).getUrlCctv());
                        // position is the value captured at bind time, so the retry reloads
                        // whatever bean sits at that index when the error arrives.
                        cctvViewHolder.webView.loadUrl(items.get(position).getUrlCctv());
                        super.onReceivedHttpError(view, request, errorResponse);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        if (!request.isForMainFrame() || !retried.compareAndSet(false, true)) {
                            super.onReceivedError(view, request, error);
                            return;
                        }
                        try {
                            cctvViewHolder.webView.loadUrl("about:blank");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Timber.e("receivedError: "+error+", url :"+request.getUrl());
                        cctvViewHolder.webView.loadUrl(items.get(position).getUrlCctv());
                        super.onReceivedError(view, request, error);
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        // The bar appears when a resource starts loading before the page finishes
                        // and hides when a page starts or finishes, so each new page hides it again.
                        if(cctvViewHolder.progressBar.getVisibility()==View.GONE && view.getProgress() < 100){
                            cctvViewHolder.progressBar.setVisibility(View.VISIBLE);
                        }
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        cctvViewHolder.progressBar.setVisibility(View.GONE);
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        cctvViewHolder.progressBar.setVisibility(View.GONE);
                        super.onPageFinished(view, url);
                    }
                };

                // The chrome client only logs load progress; the bar itself is driven by the
                // WebViewClient above.
                cctvViewHolder.webView.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        Timber.e("Progress: "+newProgress);
                    }
                });

                cctvViewHolder.webView.setWebViewClient(mWebViewClient);
                cctvViewHolder.webView.loadUrl(items.get(position).getUrlCctv());
                cctvViewHolder.webView.getSettings().setLoadWithOverviewMode(true);
                cctvViewHolder.webView.getSettings().setUseWideViewPort(true);
                cctvViewHolder.webView.getSettings().setDomStorageEnabled(true);
                cctvViewHolder.webView.getSettings().setJavaScriptEnabled(true);
                // Returning true consumes every touch, so the WebView itself never scrolls or
                // zooms. The click fires on ACTION_DOWN, not on release, and passes the view, bean
                // and position captured at bind time.
                cctvViewHolder.webView.setOnTouchListener((view, event) -> {
                    if(event.getAction()==MotionEvent.ACTION_DOWN){
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(view,items.get(position),position);
                        }
                    }
                    return true;
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list and notifies, so all rows are removed.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the same list given to the constructor and rebinds every row.
     */
    void addItems(List<CctvBean> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class CctvViewHolder extends RecyclerView.ViewHolder {
        TextView txtDescription;
        /**
         * Set to null after a destroyed bean is bound; code touching it afterwards must check for
         * null.
         */
        WebView webView;
        ProgressBar progressBar;
        LinearLayout parentLayout;
        SurfaceView videoView;

        CctvViewHolder(View itemView) {
            super(itemView);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            webView = itemView.findViewById(R.id.textureViewCctv);
            progressBar = itemView.findViewById(R.id.progressBar);
            parentLayout = itemView.findViewById(R.id.layoutParent);
            videoView = itemView.findViewById(R.id.videoViewCctv);
        }
    }

    /**
     * The flag stays set on each bean; notifyDataSetChanged then rebinds the rows through the
     * destroyed branch of onBindViewHolder.
     */
    public void destroyed(){
        for (CctvBean item : items) {
            item.setDestroyed(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The WebView is destroyed but its field is left set. Errors from releasePlayer are only
        // logged, so that call never throws out of detaching.
        if(holder instanceof CctvViewHolder){
            CctvViewHolder temp=(CctvViewHolder)holder;
            if (temp.webView != null) {
                temp.webView.destroy();
            }
            try {
                releasePlayer();
            }catch (Exception e){
                Timber.e(e.getLocalizedMessage());
            }

        }
    }

    private MediaPlayer mPlayer;

    public void releasePlayer() {
    }
}
