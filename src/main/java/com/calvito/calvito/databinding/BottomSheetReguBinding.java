/*
 * Gives typed access to the bottom_sheet_regu layout: the root LinearLayout, a floating action
 * button, an inner layout and a text view. inflate builds the tree, and bind fetches the three
 * children by ID, throwing if any is absent. bottomSheetRegu is the root itself, so it and getRoot
 * return the same object.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calvito.calvito.R;

public final class BottomSheetReguBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetRegu;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout tapActionLayout;

  @NonNull
  public final TextView textView7;

  private BottomSheetReguBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetRegu, @NonNull FloatingActionButton fab,
      @NonNull LinearLayout tapActionLayout, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.bottomSheetRegu = bottomSheetRegu;
    this.fab = fab;
    this.tapActionLayout = tapActionLayout;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the root's layout parameters. Attaching happens through addView when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReguBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by lookup, so a root that is not a LinearLayout throws
      // ClassCastException before fab is searched for.
      LinearLayout bottomSheetRegu = (LinearLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tap_action_layout;
      LinearLayout tapActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapActionLayout == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Runs only when fab, tapActionLayout and textView7 were all found.
      return new BottomSheetReguBinding((LinearLayout) rootView, bottomSheetRegu, fab,
          tapActionLayout, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID of the first lookup that failed, which the message reports by resource
    // name. For example, it is R.id.textView7 when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
