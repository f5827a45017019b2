/*
 * Binds the activity_create_mangkir layout, rooted in a CoordinatorLayout, to typed fields.
 * Callers go through inflate, which builds the tree and delegates to bind. bind checks each child
 * ID in turn, wraps the roSelector container in a SelectorProjectNGroupBinding, and only then
 * constructs the instance. mainContent is the root itself, so it and getRoot refer to the same
 * object, and the first missing ID ends binding with a NullPointerException.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class ActivityCreateMangkirBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored as mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Button btnKirimMangkir;

  @NonNull
  public final LinearLayout llMangkir;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CheckBox onoffTukarJaga;

  /**
   * A nested binding for the included selector layout, not a view; its widgets are reached through
   * its own fields.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final SearchableSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtTanggal;

  /**
   * Private, so an instance only exists after bind has found every argument.
   */
  private ActivityCreateMangkirBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomSheet,
      @NonNull Button btnKirimMangkir, @NonNull LinearLayout llMangkir,
      @NonNull CoordinatorLayout mainContent, @NonNull CheckBox onoffTukarJaga,
      @NonNull SelectorProjectNGroupBinding roSelector, @NonNull SearchableSpinner spinner,
      @NonNull Toolbar toolbar, @NonNull EditText txtTanggal) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheet = bottomSheet;
    this.btnKirimMangkir = btnKirimMangkir;
    this.llMangkir = llMangkir;
    this.mainContent = mainContent;
    this.onoffTukarJaga = onoffTukarJaga;
    this.roSelector = roSelector;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateMangkirBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMangkirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout root; the parent, if any, only
    // supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_create_mangkir, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateMangkirBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup breaks out with id holding the failing ID, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.appbar;
      // findChildViewById looks below rootView only and returns null for a root that is not a
      // ViewGroup, so such a root fails on this first ID.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btnKirimMangkir;
      Button btnKirimMangkir = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimMangkir == null) {
        break missingId;
      }

      id = R.id.llMangkir;
      LinearLayout llMangkir = ViewBindings.findChildViewById(rootView, id);
      if (llMangkir == null) {
        break missingId;
      }

      // No lookup is made for the root, so it cannot trigger the missing-view error, but a root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.onoffTukarJaga;
      CheckBox onoffTukarJaga = ViewBindings.findChildViewById(rootView, id);
      if (onoffTukarJaga == null) {
        break missingId;
      }

      id = R.id.roSelector;
      // Only the include container is required here; SelectorProjectNGroupBinding.bind on the next
      // line resolves what lies inside it.
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.spinner;
      // Cast to SearchableSpinner, so a plain Spinner with this ID throws ClassCastException
      // rather than the missing-view message.
      SearchableSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      EditText txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; this cast repeats the one done for mainContent
      // and so cannot fail.
      return new ActivityCreateMangkirBinding((CoordinatorLayout) rootView, appbar, bottomSheet,
          btnKirimMangkir, llMangkir, mainContent, onoffTukarJaga, binding_roSelector, spinner,
          toolbar, txtTanggal);
    }
    // getResourceName gives the package:type/entry form, so a missing onoffTukarJaga yields a
    // message ending in :id/onoffTukarJaga.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
