/*
 * Binds the activity_maps_regu layout, the largest here: a CoordinatorLayout root with nineteen
 * required children. They include an AppBarLayout, Toolbar, DrawerLayout, RecyclerView,
 * SwipeRefreshLayout and many TextViews. One child, roSelector, is an included layout: bind finds
 * its root view and passes it to SelectorProjectNGroupBinding.bind, then stores that nested
 * binding instead of a plain view. If any child id is absent, bind throws NullPointerException
 * naming it. Otherwise the root and all nineteen references go to the private constructor and are
 * fixed there.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

public final class ActivityMapsReguBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts to CoordinatorLayout, so the layout must keep
   * that root class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnMaps;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView labelDanru;

  @NonNull
  public final TextView labelShift;

  @NonNull
  public final TextView labeltxtGroup;

  @NonNull
  public final TextView labeltxtProject;

  @NonNull
  public final LinearLayout layoutRegu;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding, not a View; the included layout's views are reached through its
   * fields.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tapActionLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoMember;

  @NonNull
  public final TextView txtDanruRegu;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtProject;

  @NonNull
  public final TextView txtShift;

  /**
   * Typed as plain View, so bind accepts any view class that carries R.id.view2.
   */
  @NonNull
  public final View view2;

  /**
   * The arguments must arrive in this order; many neighbouring parameters are TextViews, so the
   * compiler would not catch two of them swapped in the call in bind.
   */
  private ActivityMapsReguBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnMaps, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView labelDanru, @NonNull TextView labelShift,
      @NonNull TextView labeltxtGroup, @NonNull TextView labeltxtProject,
      @NonNull LinearLayout layoutRegu, @NonNull RecyclerView recyclerView,
      @NonNull SelectorProjectNGroupBinding roSelector, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tapActionLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoMember, @NonNull TextView txtDanruRegu, @NonNull TextView txtGroup,
      @NonNull TextView txtProject, @NonNull TextView txtShift, @NonNull View view2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnMaps = btnMaps;
    this.drawerLayout = drawerLayout;
    this.labelDanru = labelDanru;
    this.labelShift = labelShift;
    this.labeltxtGroup = labeltxtGroup;
    this.labeltxtProject = labeltxtProject;
    this.layoutRegu = layoutRegu;
    this.recyclerView = recyclerView;
    this.roSelector = roSelector;
    this.swipeRefresh = swipeRefresh;
    this.tapActionLayout = tapActionLayout;
    this.toolbar = toolbar;
    this.tvNoMember = tvNoMember;
    this.txtDanruRegu = txtDanruRegu;
    this.txtGroup = txtGroup;
    this.txtProject = txtProject;
    this.txtShift = txtShift;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsReguBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places getRoot, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value handed to bind is the layout root; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_maps_regu, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsReguBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Nineteen lookups follow in this order; only the first absent id reaches the message, so
      // with appbar and toolbar both missing it names appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnMaps;
      Button btnMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnMaps == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.labelDanru;
      TextView labelDanru = ViewBindings.findChildViewById(rootView, id);
      if (labelDanru == null) {
        break missingId;
      }

      id = R.id.labelShift;
      TextView labelShift = ViewBindings.findChildViewById(rootView, id);
      if (labelShift == null) {
        break missingId;
      }

      id = R.id.labeltxtGroup;
      TextView labeltxtGroup = ViewBindings.findChildViewById(rootView, id);
      if (labeltxtGroup == null) {
        break missingId;
      }

      id = R.id.labeltxtProject;
      TextView labeltxtProject = ViewBindings.findChildViewById(rootView, id);
      if (labeltxtProject == null) {
        break missingId;
      }

      id = R.id.layoutRegu;
      LinearLayout layoutRegu = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roSelector;
      // An include's id is applied to the included layout's root, so the lookup returns that root,
      // typed only as View.
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and is not guarded here, so anything it
      // throws for its own missing views leaves this method at once, without reaching the message
      // below.
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The layout id is tap_action_layout while the field is tapActionLayout; the mapping lives
      // only in this lookup.
      id = R.id.tap_action_layout;
      LinearLayout tapActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapActionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoMember;
      TextView tvNoMember = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMember == null) {
        break missingId;
      }

      id = R.id.txtDanruRegu;
      TextView txtDanruRegu = ViewBindings.findChildViewById(rootView, id);
      if (txtDanruRegu == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txtProject;
      TextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.view2;
      // No class is required here, only that some view with this id exists.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Receives binding_roSelector, the nested binding, in place of the raw roSelector view.
      return new ActivityMapsReguBinding((CoordinatorLayout) rootView, appbar, btnMaps, drawerLayout,
          labelDanru, labelShift, labeltxtGroup, labeltxtProject, layoutRegu, recyclerView,
          binding_roSelector, swipeRefresh, tapActionLayout, toolbar, tvNoMember, txtDanruRegu,
          txtGroup, txtProject, txtShift, view2);
    }
    // Turns the failed id into a name such as com.calvito.calvito:id/recyclerView before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
