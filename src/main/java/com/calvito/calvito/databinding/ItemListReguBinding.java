/*
 * Gives typed access to the item_list_regu layout: an ImageView, a ProgressBar, a nested
 * RecyclerView and five TextViews under a MaterialRippleLayout root. inflate builds the tree and
 * passes it to bind, which searches the root's descendants for each required ID. bind constructs
 * the holder once all of them are found. lytParent is taken from the root object itself, so
 * getRoot() and lytParent return the same view. A missing child aborts with a NullPointerException
 * naming the first absent ID in lookup order.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemListReguBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final MaterialRippleLayout lytParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView txtAttendance;

  @NonNull
  public final TextView txtJabatan;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  private ItemListReguBinding(@NonNull MaterialRippleLayout rootView, @NonNull ImageView imgPhoto,
      @NonNull MaterialRippleLayout lytParent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLastSeen,
      @NonNull TextView txtAttendance, @NonNull TextView txtJabatan, @NonNull TextView txtName,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.lytParent = lytParent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvLastSeen = tvLastSeen;
    this.txtAttendance = txtAttendance;
    this.txtJabatan = txtJabatan;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListReguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind's input the inflated root, which bind needs because it casts
    // that view. parent still supplies layout params, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_list_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListReguBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. With imgPhoto present but progressBar absent, the message names progressBar.
    // lytParent gets no lookup or null check, so it can never be the reported ID. Its cast throws
    // ClassCastException for a root of another type, before progressBar or any later child is
    // checked.
    missingId: {
      id = R.id.imgPhoto;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and it returns null when no view carries the ID.
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The root view itself serves as lytParent
      MaterialRippleLayout lytParent = (MaterialRippleLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView must sit somewhere beneath this item's root to be found, or binding fails
      // here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLastSeen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.txtAttendance;
      TextView txtAttendance = ViewBindings.findChildViewById(rootView, id);
      if (txtAttendance == null) {
        break missingId;
      }

      id = R.id.txtJabatan;
      TextView txtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (txtJabatan == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast again here, and it is the same object already held in lytParent, so both
      // fields reference one view.
      return new ItemListReguBinding((MaterialRippleLayout) rootView, imgPhoto, lytParent,
          progressBar, recyclerView, tvLastSeen, txtAttendance, txtJabatan, txtName, txtStatus);
    }
    // getResourceName gives the package:type/entry form of id, so the error names the missing view
    // rather than showing its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
