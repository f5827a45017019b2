/*
 * Binds the activity_list_panic layout, whose root is a LinearLayout, to final fields for three
 * image buttons, a floating action button, a scroll container and three labels. Both inflate
 * methods create the tree and pass it to bind, which finds each of the eight children by id and
 * only then builds the binding. If any child is absent, bind throws and no binding is returned.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;

@SuppressWarnings("ALL")
public final class ActivityListPanicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnKeamanan;

  @NonNull
  public final ImageButton btnKebakaran;

  @NonNull
  public final ImageButton btnMedic;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtLabel3;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityListPanicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnKeamanan, @NonNull ImageButton btnKebakaran,
      @NonNull ImageButton btnMedic, @NonNull FloatingActionButton fabCall,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView txtLabel1,
      @NonNull TextView txtLabel2, @NonNull TextView txtLabel3) {
    this.rootView = rootView;
    this.btnKeamanan = btnKeamanan;
    this.btnKebakaran = btnKebakaran;
    this.btnMedic = btnMedic;
    this.fabCall = fabCall;
    this.nestedScrollView = nestedScrollView;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtLabel3 = txtLabel3;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPanicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListPanicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the flag below decides whether it is added to
    // the parent.
    View root = inflater.inflate(R.layout.activity_list_panic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPanicBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out and is reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.btnKeamanan;
      ImageButton btnKeamanan = ViewBindings.findChildViewById(rootView, id);
      if (btnKeamanan == null) {
        break missingId;
      }

      id = R.id.btnKebakaran;
      ImageButton btnKebakaran = ViewBindings.findChildViewById(rootView, id);
      if (btnKebakaran == null) {
        break missingId;
      }

      id = R.id.btnMedic;
      ImageButton btnMedic = ViewBindings.findChildViewById(rootView, id);
      if (btnMedic == null) {
        break missingId;
      }

      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txtLabel1;
      TextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txtLabel2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txtLabel3;
      TextView txtLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException here.
      return new ActivityListPanicBinding((LinearLayout) rootView, btnKeamanan, btnKebakaran,
          btnMedic, fabCall, nestedScrollView, txtLabel1, txtLabel2, txtLabel3);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
