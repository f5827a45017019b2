/*
 * Wraps the root of the dialog_proceed_instruction layout, which must be a ConstraintLayout, and
 * exposes no child views. inflate builds the layout and hands its root to bind, which only checks
 * for null and casts.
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

public final class DialogProceedInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogProceedInstructionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProceedInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProceedInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_proceed_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProceedInstructionBinding bind(@NonNull View rootView) {
    // Needed because no child lookups run here to fail on a null root: without it, the cast below
    // would accept null and yield a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogProceedInstructionBinding((ConstraintLayout) rootView);
  }
}
