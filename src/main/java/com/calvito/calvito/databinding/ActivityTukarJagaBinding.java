/*
 * Binds the activity_tukar_jaga layout, whose LinearLayout root holds an app bar, a toolbar, a
 * CoordinatorLayout, a label, a LinearLayout group and two SearchableSpinner pickers. One region
 * is an included layout, and the binding stores it as its own TukarjagaLayoutBinding. The inflate
 * overloads inflate the layout and defer to bind. bind resolves each child by ID, wraps the
 * included view, and builds the holder. The first child it cannot find aborts binding with a
 * NullPointerException that carries its resource name.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class ActivityTukarJagaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView labelGroupSelectedByRO;

  @NonNull
  public final LinearLayout layoutRO;

  /**
   * Holds a nested binding rather than a plain view, so views of the included layout are reached
   * through this object, for example layoutTukarJaga.getRoot().
   */
  @NonNull
  public final TukarjagaLayoutBinding layoutTukarJaga;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final SearchableSpinner spGroupRO;

  @NonNull
  public final SearchableSpinner spProjectRO;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null.
   */
  private ActivityTukarJagaBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView labelGroupSelectedByRO, @NonNull LinearLayout layoutRO,
      @NonNull TukarjagaLayoutBinding layoutTukarJaga, @NonNull CoordinatorLayout mainContent,
      @NonNull SearchableSpinner spGroupRO, @NonNull SearchableSpinner spProjectRO,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.labelGroupSelectedByRO = labelGroupSelectedByRO;
    this.layoutRO = layoutRO;
    this.layoutTukarJaga = layoutTukarJaga;
    this.mainContent = mainContent;
    this.spGroupRO = spGroupRO;
    this.spProjectRO = spProjectRO;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTukarJagaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller must place
    // getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTukarJagaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; when attaching is
    // requested, the root is added by addView below.
    View root = inflater.inflate(R.layout.activity_tukar_jaga, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTukarJagaBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id records the ID being looked up, so a break reports the first absent child in this
    // sequence, starting with appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.labelGroupSelectedByRO;
      TextView labelGroupSelectedByRO = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupSelectedByRO == null) {
        break missingId;
      }

      id = R.id.layoutRO;
      LinearLayout layoutRO = ViewBindings.findChildViewById(rootView, id);
      if (layoutRO == null) {
        break missingId;
      }

      id = R.id.layoutTukarJaga;
      // The included layout is first fetched as a plain View, and the null check runs before bind
      // is called on it.
      View layoutTukarJaga = ViewBindings.findChildViewById(rootView, id);
      if (layoutTukarJaga == null) {
        break missingId;
      }
      // The nested binding is built before main_content and the later IDs are checked. Any
      // exception thrown by this call passes straight out and is not turned into this method's
      // missing-view message.
      TukarjagaLayoutBinding binding_layoutTukarJaga = TukarjagaLayoutBinding.bind(layoutTukarJaga);

      // The resource ID is main_content, while the field is named mainContent.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.spGroupRO;
      SearchableSpinner spGroupRO = ViewBindings.findChildViewById(rootView, id);
      if (spGroupRO == null) {
        break missingId;
      }

      id = R.id.spProjectRO;
      SearchableSpinner spProjectRO = ViewBindings.findChildViewById(rootView, id);
      if (spProjectRO == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind was handed a root of
      // another type.
      return new ActivityTukarJagaBinding((LinearLayout) rootView, appbar, labelGroupSelectedByRO,
          layoutRO, binding_layoutTukarJaga, mainContent, spGroupRO, spProjectRO, toolbar);
    }
    // Runs only after a break and names the ID stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
