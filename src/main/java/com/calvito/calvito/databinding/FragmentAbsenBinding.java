/*
 * Holds the fragment_absen view tree: a LinearLayout root and thirteen public view fields, among
 * them a RecyclerView, a SwipeRefreshLayout, a ProgressBar and six TextViews. The inflate
 * overloads create the tree and pass it to bind. bind resolves each child in a fixed order and
 * stops at the first id it cannot find, reporting that id's resource name. mainContent is not
 * looked up; bind takes it from the root, so mainContent and getRoot() return the same object.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class FragmentAbsenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * Same reference as rootView, set in bind from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtPulang;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtTanggal;

  private FragmentAbsenBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull RecyclerView listView,
      @NonNull LinearLayout lytParent, @NonNull LinearLayout mainContent,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtLembur, @NonNull TextView txtMasuk, @NonNull TextView txtMonth,
      @NonNull TextView txtPulang, @NonNull TextView txtShift, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.listView = listView;
    this.lytParent = lytParent;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtMonth = txtMonth;
    this.txtPulang = txtPulang;
    this.txtShift = txtShift;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload arrives here with a null parent and attachToParent false, so the
   * tree stays detached and the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentAbsenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters can be resolved against it; adding
    // the root to the parent happens in the next step.
    View root = inflater.inflate(R.layout.fragment_absen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsenBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // The first miss wins. If lyt_parent and txtShift are both absent, the break happens at
    // lyt_parent, so only that name reaches the message and txtShift is never searched.
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The lookup uses the id lyt_parent, so an error for this view names lyt_parent, not the
      // field name lytParent.
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken
      // with a cast instead. This step cannot trigger the missing-view error and leaves id
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, before the
      // later children are checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      // The id is progress_bar while the field is progressBar; the error text uses the id
      // spelling.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
        break missingId;
      }

      id = R.id.txtMasuk;
      TextView txtMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtMasuk == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtPulang;
      TextView txtPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtPulang == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // rootView and mainContent are passed as the same reference, so both constructor slots refer
      // to the root.
      return new FragmentAbsenBinding((LinearLayout) rootView, imgLeft, imgRight, listView,
          lytParent, mainContent, progressBar, swipeRefresh, txtLembur, txtMasuk, txtMonth,
          txtPulang, txtShift, txtTanggal);
    }
    // Reached only through a break. id then holds the last value assigned, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
