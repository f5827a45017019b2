/*
 * Binds the badge_navigation_plain layout: a LinearLayout root with one TextView whose ID is text.
 * Apart from the layout it inflates, its logic matches the colored badge binding: one lookup, and
 * an immediate NullPointerException with the resource name when the view is missing.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class BadgeNavigationPlainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private BadgeNavigationPlainBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNavigationPlainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNavigationPlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; addView handles attaching,
    // with a non-null parent required.
    View root = inflater.inflate(R.layout.badge_navigation_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNavigationPlainBinding bind(@NonNull View rootView) {
    // The only lookup; if the child is absent, the ID is resolved to its name and thrown as a
    // NullPointerException.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to LinearLayout, which fails with ClassCastException for any other root type.
    return new BadgeNavigationPlainBinding((LinearLayout) rootView, text);
  }
}
