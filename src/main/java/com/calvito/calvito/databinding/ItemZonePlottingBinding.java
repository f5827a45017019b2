/*
 * Holds the views of the item_zone_plotting layout: the LinearLayout root, exposed both through
 * getRoot and as lytParent, a RecyclerView rvListPesonnel and a zone name TextView. bind casts the
 * root first, then resolves the RecyclerView and the TextView in that order. It throws a
 * NullPointerException with the name of the first missing id.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemZonePlottingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RecyclerView rvListPesonnel;

  @NonNull
  public final TextView zoneName;

  private ItemZonePlottingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytParent,
      @NonNull RecyclerView rvListPesonnel, @NonNull TextView zoneName) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.rvListPesonnel = rvListPesonnel;
    this.zoneName = zoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZonePlottingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZonePlottingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zone_plotting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZonePlottingBinding bind(@NonNull View rootView) {
    // The cast comes before the labelled block, so a root of another type throws
    // ClassCastException before any child is searched.
    LinearLayout lytParent = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.rvListPesonnel;
      RecyclerView rvListPesonnel = ViewBindings.findChildViewById(rootView, id);
      if (rvListPesonnel == null) {
        break missingId;
      }

      // Reached only after rvListPesonnel was found, so a missing zone_name is reported even when
      // the list view is present.
      id = R.id.zone_name;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      return new ItemZonePlottingBinding((LinearLayout) rootView, lytParent, rvListPesonnel,
          zoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
