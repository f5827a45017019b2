/*
 * Supplies list rows for a set of CctvModel items, each row pairing a description text with a
 * WebView that shows a camera image. A row's WebView is set up only when the row is first
 * inflated. At that point it gets a client that swaps in a local placeholder GIF on any HTTP or
 * loading error, and then loads one fixed image URL. Recycled rows reuse the holder stored in the
 * view tag and only have their text changed. The adapter keeps the list it was given, so addItems
 * and clear change the caller's list as well.
 */
package com.calvito.calvito.cctv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvito.calvito.R;
import com.calvito.calvito.cctv.Model.CctvModel;

import java.util.List;

import timber.log.Timber;

public class CctvAdapter extends BaseAdapter {

    private Context ctx;
    private List<CctvModel> items;

    public CctvAdapter(Context ctx, List<CctvModel> items) {
        this.ctx = ctx;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CctvModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    WebView webView;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Views are built when a new row is inflated; a recycled convertView only has its
        // description refreshed.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            // Inflated with no parent, so the root layout params from the XML are not applied.
            convertView = inflater.inflate(R.layout.cctv_item, null);
            holder.textView = convertView.findViewById(R.id.txtDescription);
            holder.textView.setText(items.get(position).getDescription());
            holder.webView = convertView.findViewById(R.id.textureViewCctv);
            WebViewClient mWebViewClient = new WebViewClient() {
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // Each step sits in its own try, so a failure to stop or blank the view still
                    // lets the placeholder load below run.
                    try {
                        holder.webView.stopLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        holder.webView.loadUrl("about:blank");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Timber.e("onHttpError: "+errorResponse.getReasonPhrase()+" url: "+errorResponse.getStatusCode());
                    // The base URL points at the app's drawable resources, so the relative src in
                    // the HTML resolves to no_cctv.gif there.
                    String url = "file:///android_res/drawable/";
                    String myHtmlString = "<img src='no_cctv.gif' />";

                    holder.webView.loadDataWithBaseURL(url,myHtmlString,"text/html", "utf-8", null);
                    super.onReceivedHttpError(view, request, errorResponse);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    try {
                        holder.webView.stopLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        holder.webView.loadUrl("about:blank");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Timber.e("onReceivedErrod: "+error+" url"+request.getUrl());
                    String url = "file:///android_res/drawable/";
                    String myHtmlString = "<img src='no_cctv.gif' />";

                    holder.webView.loadDataWithBaseURL(url,myHtmlString,"text/html", "utf-8", null);
                    super.onReceivedError(view, request, error);
                }
            };

            holder.webView.setWebViewClient(mWebViewClient);
            // The address does not depend on position, so every newly inflated row loads the same
            // image.
            holder.webView.loadUrl("http://203.0.113.6:8893/image.jpg?type=motion&camera=1");
            holder.webView.getSettings().setLoadWithOverviewMode(true);
            holder.webView.getSettings().setUseWideViewPort(true);
            // Storing the holder is what lets the else branch below reuse the views without new
            // lookups.
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.textView.setText(items.get(position).getDescription());
        }

        return convertView;
    }

    void addItems(List<CctvModel> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list but does not call notifyDataSetChanged itself.
     */
    public void clear(){
        items.clear();
    }

    private static class ViewHolder {
        public WebView webView;
        public TextView textView;
    }
}
