/*
 * Binds the activity_list_signal_panic_saya layout, a search bar with a text field and a clear
 * button above a RecyclerView, to final fields. inflate creates the tree and passes it to bind,
 * which looks up each child by id and builds the binding only after all are found. A missing child
 * makes bind throw. mainContent and the root are one view, not two.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

@SuppressWarnings("ALL")
public final class ActivityListSignalPanicSayaBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as mainContent.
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
  public final RecyclerView listView;

  /**
   * Holds the root itself, since bind casts rootView instead of searching for it.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, after every lookup has passed.
   */
  private ActivityListSignalPanicSayaBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageButton btClear, @NonNull EditText etSearch,
      @NonNull RecyclerView listView, @NonNull LinearLayout mainContent,
      @NonNull CardView searchBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btClear = btClear;
    this.etSearch = etSearch;
    this.listView = listView;
    this.mainContent = mainContent;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSignalPanicSayaBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSignalPanicSayaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_list_signal_panic_saya, parent, false);
    if (attachToParent) {
      // A parent must be given when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSignalPanicSayaBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out and is reported.
    int id;
    // Breaking out skips the return and falls through to the error report after the block.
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

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup or id change here; a non-LinearLayout root throws ClassCastException.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.search_bar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainContent.
      return new ActivityListSignalPanicSayaBinding((LinearLayout) rootView, appbar, btClear,
          etSearch, listView, mainContent, searchBar, toolbar);
    }
    // If the search bar is absent, id is still R.id.search_bar, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
