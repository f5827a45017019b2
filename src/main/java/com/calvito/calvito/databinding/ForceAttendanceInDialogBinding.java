/*
 * Wraps the force_attendance_in_dialog layout in an object that holds its ConstraintLayout root
 * and four required child views as fields. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be called on a view inflated elsewhere; it looks up each child by id
 * and either returns a filled binding or throws on the first child it cannot find.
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

import com.calvito.calvito.R;

public final class ForceAttendanceInDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btForceAttendanceIn;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, and called only from bind after every lookup has succeeded, so none of the public
   * fields is ever null.
   */
  private ForceAttendanceInDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btForceAttendanceIn, @NonNull Button close, @NonNull TextView title,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btForceAttendanceIn = btForceAttendanceIn;
    this.close = close;
    this.title = title;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForceAttendanceInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForceAttendanceInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent for the root's
    // layout parameters without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.force_attendance_in_dialog, parent, false);
    // A caller that sets attachToParent to true must also supply a parent, since a null parent
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForceAttendanceInDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.btForceAttendanceIn;
      Button btForceAttendanceIn = ViewBindings.findChildViewById(rootView, id);
      if (btForceAttendanceIn == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed, so a root that is not a
      // ConstraintLayout gives a ClassCastException, not the missing-view error.
      return new ForceAttendanceInDialogBinding((ConstraintLayout) rootView, btForceAttendanceIn,
          close, title, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
