/*
 * Wraps an inflated item_list_approval tree and exposes only its MaterialRippleLayout root,
 * because no child views are looked up. inflate builds the tree and passes it to bind, which
 * checks for null and casts the root.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemListApprovalBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  private ItemListApprovalBinding(@NonNull MaterialRippleLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step, while parent supplies layout params. attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListApprovalBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check bind would return a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any MaterialRippleLayout is accepted. A root of another type throws ClassCastException.
    return new ItemListApprovalBinding((MaterialRippleLayout) rootView);
  }
}
