/*
 * Holds typed references to the views of the activity_approval_regu layout, including a
 * PaginationRecyclerView from the jdroidcoder library under the ID recyclerView. inflate turns the
 * layout into a view tree and passes its root to bind. bind looks up each required child in a
 * fixed order, wraps the roSelector subtree in a SelectorProjectNGroupBinding and builds the
 * instance through the private constructor. The root must be a LinearLayout. The first ID not
 * found makes bind throw a NullPointerException naming it, so a returned binding never has null
 * fields.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

public final class ActivityApprovalReguBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills this and mainContent from the same rootView, so they are one
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btClear;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * Not found by ID: bind assigns the root view itself, so it aliases rootView.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * Typed as PaginationRecyclerView, so the view under this ID must be that class. The lookup
   * result is assigned to this type without a checked cast.
   */
  @NonNull
  public final PaginationRecyclerView recyclerView;

  /**
   * A nested SelectorProjectNGroupBinding built from the view with ID roSelector, kept in place of
   * the raw view.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Called only by bind, after every lookup has returned a view, which keeps each field non-null.
   */
  private ActivityApprovalReguBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton btClear, @NonNull EditText etSearch, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout lytParent,
      @NonNull LinearLayout mainContent, @NonNull PaginationRecyclerView recyclerView,
      @NonNull SelectorProjectNGroupBinding roSelector, @NonNull CardView searchBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView txtLembur, @NonNull TextView txtMasuk, @NonNull TextView txtMonth,
      @NonNull TextView txtPulang, @NonNull TextView txtShift, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.lytParent = lytParent;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.roSelector = roSelector;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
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

  /**
   * Inflates with no parent, leaving the caller to attach getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityApprovalReguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent with attach false, so the parent can supply layout
   * parameters. Adding the view, when requested, happens afterwards through addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityApprovalReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_approval_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a LinearLayout root whose descendants carry all listed IDs. The check
   * order decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityApprovalReguBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Before each lookup the ID is stored in id, so a break carries the failing ID out of the
    // block. Success returns from inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_clear;
      ImageButton btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // A cast, not a lookup. A root of another type throws ClassCastException here, before
      // recyclerView and the IDs after it are checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The lookup is inferred to return PaginationRecyclerView. If that ID belongs to a different
      // view class, the assignment throws ClassCastException rather than triggering the
      // missing-view path.
      PaginationRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roSelector;
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      // Hands the found roSelector view to SelectorProjectNGroupBinding.bind and keeps the
      // returned binding.
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      return new ActivityApprovalReguBinding((LinearLayout) rootView, appbar, btClear, etSearch,
          imgLeft, imgRight, lytParent, mainContent, recyclerView, binding_roSelector, searchBar,
          swipeRefresh, toolbar, txtLembur, txtMasuk, txtMonth, txtPulang, txtShift, txtTanggal);
    }
    // Reached only through a break. Example: all views up to lyt_parent are found but recyclerView
    // is not, so id holds R.id.recyclerView. getResourceName then gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
