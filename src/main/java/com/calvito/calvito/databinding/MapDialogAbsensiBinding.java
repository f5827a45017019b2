/*
 * Gives typed access to the views of one inflated dialog layout: a close button, a Google Maps
 * MapView and two text views under a ConstraintLayout root. Both inflate overloads build the tree
 * and pass it to bind, which looks up each child by ID before it creates the instance. The binding
 * only finds the MapView; none of the MapView lifecycle calls are made here.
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

public final class MapDialogAbsensiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btTutup;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvStatusOffline;

  private MapDialogAbsensiBinding(@NonNull ConstraintLayout rootView, @NonNull Button btTutup,
      @NonNull MapView map, @NonNull TextView text, @NonNull TextView tvStatusOffline) {
    this.rootView = rootView;
    this.btTutup = btTutup;
    this.map = map;
    this.text = text;
    this.tvStatusOffline = tvStatusOffline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogAbsensiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogAbsensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.map_dialog_absensi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogAbsensiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id set to that view's ID; if text is missing, for
    // example, id is R.id.text, btTutup and map were found, and tvStatusOffline is never looked
    // up.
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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvStatusOffline;
      TextView tvStatusOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOffline == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MapDialogAbsensiBinding((ConstraintLayout) rootView, btTutup, map, text,
          tvStatusOffline);
    }
    // Converts the numeric ID into its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
