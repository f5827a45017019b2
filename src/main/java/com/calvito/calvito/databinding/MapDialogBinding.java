/*
 * Gives typed access to a close button, a Google Maps MapView and a status text view under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, which finds
 * each child by ID in a fixed order and builds the instance only when all three are present. The
 * MapView is only located here, and no lifecycle calls are made on it.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.calvito.calvito.R;

public final class MapDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btTutup;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView tvStatusOffline;

  private MapDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btTutup,
      @NonNull MapView map, @NonNull TextView tvStatusOffline) {
    this.rootView = rootView;
    this.btTutup = btTutup;
    this.map = map;
    this.tvStatusOffline = tvStatusOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order btTutup, map, tvStatusOffline; a missing map, for example, breaks
    // out with id set to R.id.map, and tvStatusOffline is never searched for.
    missingId: {
      id = R.id.btTutup;
      Button btTutup = ViewBindings.findChildViewById(rootView, id);
      if (btTutup == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvStatusOffline;
      TextView tvStatusOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOffline == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MapDialogBinding((ConstraintLayout) rootView, btTutup, map, tvStatusOffline);
    }
    // The numeric ID is converted to its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
