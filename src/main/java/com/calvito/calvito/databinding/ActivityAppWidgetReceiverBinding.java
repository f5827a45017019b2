/*
 * Wraps the activity_app_widget_receiver layout, whose root must be a ConstraintLayout. No child
 * views are looked up, so bind only checks the root for null and casts it.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvito.calvito.R;

public final class ActivityAppWidgetReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAppWidgetReceiverBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWidgetReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation only. The view is added to it
   * afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityAppWidgetReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_widget_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWidgetReceiverBinding bind(@NonNull View rootView) {
    // With no children to check, this null test is the only validation. A null root throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityAppWidgetReceiverBinding((ConstraintLayout) rootView);
  }
}
