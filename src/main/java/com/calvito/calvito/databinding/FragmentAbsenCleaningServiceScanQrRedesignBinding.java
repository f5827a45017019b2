/*
 * Binds the fragment_absen_cleaning_service_scan_qr_redesign layout: a FrameLayout root with
 * nineteen required children, including five buttons, a SwipeRefreshLayout, a TextClock and eleven
 * TextViews. Both inflate overloads end in bind. bind walks the children in the same order as the
 * fields, keeps the current id in a local so a miss can be named, and builds the object only once
 * all nineteen have been found. The fields are public and final, so callers read the views
 * directly, but a binding cannot be pointed at other views once it is built.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class FragmentAbsenCleaningServiceScanQrRedesignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btLocation;

  @NonNull
  public final Button btnQr;

  @NonNull
  public final Button btnQrIn;

  @NonNull
  public final Button btnQrOut;

  @NonNull
  public final Button btnQrUpdate;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvJamMasukqr;

  @NonNull
  public final TextView tvJamPulangqr;

  @NonNull
  public final TextView txtHariIni;

  /**
   * Declared as TextClock rather than TextView. If the layout gives this id to a view of another
   * class, the lookup assignment in bind throws ClassCastException instead of reaching the null
   * check.
   */
  @NonNull
  public final TextClock txtJam;

  @NonNull
  public final TextView txtJamMasuk;

  @NonNull
  public final TextView txtJamPulang;

  @NonNull
  public final TextView txtShift;

  /**
   * Private, and called only from bind once all nineteen lookups have returned views.
   */
  private FragmentAbsenCleaningServiceScanQrRedesignBinding(@NonNull FrameLayout rootView,
      @NonNull Button btLocation, @NonNull Button btnQr, @NonNull Button btnQrIn,
      @NonNull Button btnQrOut, @NonNull Button btnQrUpdate, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView tvJamMasukqr, @NonNull TextView tvJamPulangqr,
      @NonNull TextView txtHariIni, @NonNull TextClock txtJam, @NonNull TextView txtJamMasuk,
      @NonNull TextView txtJamPulang, @NonNull TextView txtShift) {
    this.rootView = rootView;
    this.btLocation = btLocation;
    this.btnQr = btnQr;
    this.btnQrIn = btnQrIn;
    this.btnQrOut = btnQrOut;
    this.btnQrUpdate = btnQrUpdate;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.swipeRefresh = swipeRefresh;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvJamMasukqr = tvJamMasukqr;
    this.tvJamPulangqr = tvJamPulangqr;
    this.txtHariIni = txtHariIni;
    this.txtJam = txtJam;
    this.txtJamMasuk = txtJamMasuk;
    this.txtJamPulang = txtJamPulang;
    this.txtShift = txtShift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsenCleaningServiceScanQrRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsenCleaningServiceScanQrRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for resolving the root's layout parameters; attach is false here,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_absen_cleaning_service_scan_qr_redesign, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent combined with true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsenCleaningServiceScanQrRedesignBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Each lookup assigns id before searching, so at a break id names the view that failed. If
    // btnQrIn and txtJam are both absent, the break happens at btnQrIn and only that name is
    // reported. Binding again after adding btnQrIn then stops at txtJam.
    missingId: {
      id = R.id.btLocation;
      Button btLocation = ViewBindings.findChildViewById(rootView, id);
      if (btLocation == null) {
        break missingId;
      }

      id = R.id.btnQr;
      Button btnQr = ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btnQrIn;
      Button btnQrIn = ViewBindings.findChildViewById(rootView, id);
      if (btnQrIn == null) {
        break missingId;
      }

      id = R.id.btnQrOut;
      Button btnQrOut = ViewBindings.findChildViewById(rootView, id);
      if (btnQrOut == null) {
        break missingId;
      }

      id = R.id.btnQrUpdate;
      Button btnQrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnQrUpdate == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This linearLayout is a child found by id, not the root, which is a FrameLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This is the SwipeRefreshLayout; it is searched among the root's children like every other
      // view here.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvJamMasukqr;
      TextView tvJamMasukqr = ViewBindings.findChildViewById(rootView, id);
      if (tvJamMasukqr == null) {
        break missingId;
      }

      id = R.id.tvJamPulangqr;
      TextView tvJamPulangqr = ViewBindings.findChildViewById(rootView, id);
      if (tvJamPulangqr == null) {
        break missingId;
      }

      id = R.id.txtHariIni;
      TextView txtHariIni = ViewBindings.findChildViewById(rootView, id);
      if (txtHariIni == null) {
        break missingId;
      }

      id = R.id.txtJam;
      // findChildViewById is generic, and its result is cast to TextClock by this assignment, so a
      // wrong view class fails here rather than at the null check.
      TextClock txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtJamMasuk;
      TextView txtJamMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtJamMasuk == null) {
        break missingId;
      }

      id = R.id.txtJamPulang;
      TextView txtJamPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtJamPulang == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a FrameLayout
      // shows up as a ClassCastException only when no child is missing.
      return new FragmentAbsenCleaningServiceScanQrRedesignBinding((FrameLayout) rootView, btLocation,
          btnQr, btnQrIn, btnQrOut, btnQrUpdate, imageView2, linearLayout, swipeRefresh, textView2,
          textView3, textView4, textView5, tvJamMasukqr, tvJamPulangqr, txtHariIni, txtJam,
          txtJamMasuk, txtJamPulang, txtShift);
    }
    // Reached only by a break, with id still holding the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the qualified name, e.g. "com.calvito.calvito:id/btnQr", so the message
    // shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
