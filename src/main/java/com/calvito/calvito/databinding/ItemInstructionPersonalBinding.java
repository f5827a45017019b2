/*
 * Holds typed references into one inflated item_instruction_personal tree: an image, two layouts,
 * a button, a progress bar and five text views, so callers avoid repeated id lookups. Both inflate
 * overloads build the tree from the layout resource and pass it to bind. A caller can also pass a
 * tree inflated elsewhere straight to bind. bind looks up every child by id in a fixed order and
 * throws as soon as one is absent, so any binding it returns has every field set. The root must be
 * a MaterialRippleLayout; getRoot returns it, and the materialLayout field exposes the same
 * object.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemInstructionPersonalBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView imgPeople;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ConstraintLayout lytParent;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than searching among the children.
   */
  @NonNull
  public final MaterialRippleLayout materialLayout;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotif;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtStatus;

  private ItemInstructionPersonalBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView imgPeople, @NonNull LinearLayout layoutParent,
      @NonNull ConstraintLayout lytParent, @NonNull MaterialRippleLayout materialLayout,
      @NonNull ImageButton more, @NonNull ProgressBar progressBar, @NonNull TextView txtEnd,
      @NonNull TextView txtName, @NonNull TextView txtNotif, @NonNull TextView txtStart,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgPeople = imgPeople;
    this.layoutParent = layoutParent;
    this.lytParent = lytParent;
    this.materialLayout = materialLayout;
    this.more = more;
    this.progressBar = progressBar;
    this.txtEnd = txtEnd;
    this.txtName = txtName;
    this.txtNotif = txtNotif;
    this.txtStart = txtStart;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout params, while the actual
    // attaching is left to the next step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_instruction_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionPersonalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.imgPeople;
      // The generic lookup takes its type from this variable. A view with this id but a different
      // class fails here with ClassCastException instead of the missing-view message.
      ImageView imgPeople = ViewBindings.findChildViewById(rootView, id);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      LinearLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      ConstraintLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly. A root of another type throws
      // ClassCastException, but only after the three lookups above have succeeded.
      MaterialRippleLayout materialLayout = (MaterialRippleLayout) rootView;

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotif;
      TextView txtNotif = ViewBindings.findChildViewById(rootView, id);
      if (txtNotif == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ItemInstructionPersonalBinding((MaterialRippleLayout) rootView, imgPeople,
          layoutParent, lytParent, materialLayout, more, progressBar, txtEnd, txtName, txtNotif,
          txtStart, txtStatus);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if txtEnd and txtStatus are both absent, txtEnd is named because it is checked
    // first. getResourceName turns the int into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
