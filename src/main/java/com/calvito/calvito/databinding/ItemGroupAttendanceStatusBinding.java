/*
 * Inflates or wraps the item_group_attendance_status layout, whose root must be a CardView, and
 * keeps references to its arrow image and status text. Both inflate overloads end in bind, which
 * finds the two children by ID and throws, naming the missing ID, if either is absent.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemGroupAttendanceStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so only bind can build instances, after both children have been found.
   */
  private ItemGroupAttendanceStatusBinding(@NonNull CardView rootView,
      @NonNull ImageView itemArrow, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAttendanceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can create layout params, then adds the view by hand when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static ItemGroupAttendanceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_attendance_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAttendanceStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // item_arrow is searched before tvStatus. If both are missing, only item_arrow is named in the
    // exception.
    missingId: {
      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even when both children exist.
      return new ItemGroupAttendanceStatusBinding((CardView) rootView, itemArrow, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
