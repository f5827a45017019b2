/*
 * Holds typed references to the views of the activity_absen_regu layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by ID, wraps the roSelector
 * subtree in a SelectorProjectNGroupBinding and passes everything to the private constructor. The
 * root must be a LinearLayout, and a missing child makes bind throw a NullPointerException naming
 * the first absent ID. Every field is final, so an instance keeps pointing at the views it was
 * bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityAbsenReguBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. bind fills this and mainContent from the same
   * rootView, so both refer to one object.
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
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * A nested binding over the roSelector subtree rather than a plain View. It is built by
   * SelectorProjectNGroupBinding.bind from the view found under that ID.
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

  private ActivityAbsenReguBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton btClear, @NonNull EditText etSearch, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull RecyclerView listView, @NonNull LinearLayout lytParent,
      @NonNull LinearLayout mainContent, @NonNull SelectorProjectNGroupBinding roSelector,
      @NonNull CardView searchBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtMonth, @NonNull TextView txtPulang, @NonNull TextView txtShift,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.listView = listView;
    this.lytParent = lytParent;
    this.mainContent = mainContent;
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
   * Inflates with no parent, so the caller must add getRoot to a hierarchy itself. Same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityAbsenReguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can supply layout parameters
   * without the view being added. Attaching, if asked for, is done afterwards with addView, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAbsenReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_absen_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and whose descendants carry every listed ID. The
   * lookups run in a fixed order, so the first absent ID decides the error message.
   */
  @NonNull
  public static ActivityAbsenReguBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id still holds the one
    // that failed. Reaching the return statement means every view was found.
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

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If rootView is not a LinearLayout, it throws
      // ClassCastException before the IDs after this point are checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.roSelector;
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      // The roSelector subtree is handed to SelectorProjectNGroupBinding.bind, and the returned
      // binding is kept instead of the raw view.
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

      // The root is cast a second time here for the rootView field; it is the same object already
      // stored in mainContent.
      return new ActivityAbsenReguBinding((LinearLayout) rootView, appbar, btClear, etSearch,
          imgLeft, imgRight, listView, lytParent, mainContent, binding_roSelector, searchBar,
          swipeRefresh, toolbar, txtLembur, txtMasuk, txtMonth, txtPulang, txtShift, txtTanggal);
    }
    // Reached only through a break. Example: appbar is found but bt_clear is not, so id equals
    // R.id.bt_clear. getResourceName then returns the full package:type/entry name, such as
    // com.calvito.calvito:id/bt_clear, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
