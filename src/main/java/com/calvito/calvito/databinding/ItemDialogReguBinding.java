/*
 * Holds the three bound children of the item_dialog_regu layout, an ImageView, a LinearLayout and
 * a TextView, under a CardView root. Instances come only from bind, either directly or through the
 * inflate overloads. bind fails with a NullPointerException that names the first child it cannot
 * find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemDialogReguBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconButton;

  /**
   * Shares its name with the ViewGroup argument of inflate but is unrelated: this is a child view
   * of the card, found by R.id.parent.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtButtonActionRegu;

  private ItemDialogReguBinding(@NonNull CardView rootView, @NonNull ImageView iconButton,
      @NonNull LinearLayout parent, @NonNull TextView txtButtonActionRegu) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.parent = parent;
    this.txtButtonActionRegu = txtButtonActionRegu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogReguBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the return value is the CardView that bind
    // casts.
    View root = inflater.inflate(R.layout.item_dialog_regu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogReguBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon_button;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.txt_button_action_regu;
      TextView txtButtonActionRegu = ViewBindings.findChildViewById(rootView, id);
      if (txtButtonActionRegu == null) {
        break missingId;
      }

      // Reached when all three lookups succeed; a root of any type other than CardView would fail
      // this cast.
      return new ItemDialogReguBinding((CardView) rootView, iconButton, parent,
          txtButtonActionRegu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
