/*
 * Gives typed access to the five required child views of the activity_maps_notification layout,
 * whose root is a CoordinatorLayout. inflate builds the tree and calls bind. bind checks the
 * children in declaration order and either returns a binding holding them or throws
 * NullPointerException naming the first id it could not find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;

public final class ActivityMapsNotificationBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it must be a CoordinatorLayout for the cast in bind to succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnPenting;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView txtDistance;

  /**
   * Only bind calls this, and only after each view was found, so none of these fields can be null.
   */
  private ActivityMapsNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCall, @NonNull Button btnPenting,
      @NonNull FloatingActionButton fab, @NonNull TextView textView19,
      @NonNull TextView txtDistance) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnPenting = btnPenting;
    this.fab = fab;
    this.textView19 = textView19;
    this.txtDistance = txtDistance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the layout root, which bind
    // could not use; adding afterwards keeps the returned root the same either way.
    View root = inflater.inflate(R.layout.activity_maps_notification, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // First check: if btnCall is absent, no further lookups run and id stays R.id.btnCall for
      // the message.
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnPenting;
      Button btnPenting = ViewBindings.findChildViewById(rootView, id);
      if (btnPenting == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      // Reached only after all five views were found; rootView itself is not checked, only cast.
      return new ActivityMapsNotificationBinding((CoordinatorLayout) rootView, btnCall, btnPenting,
          fab, textView19, txtDistance);
    }
    // If fab is missing, for example, this throws with "Missing required view with ID:
    // com.calvito.calvito:id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
