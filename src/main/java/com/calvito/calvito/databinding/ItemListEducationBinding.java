/*
 * Binds one item_list_education row: a MaterialRippleLayout root, an edit ImageButton, a
 * LinearLayout container and four text views. inflate builds the tree from the resource and passes
 * it to bind, which can also run on an existing tree. bind looks up the children in a fixed order,
 * beginning with btEdit, and throws on the first missing id, so a returned binding always has
 * every field set.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemListEducationBinding implements ViewBinding {
  /**
   * Row root; callers reach it through getRoot.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageButton btEdit;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtPendidikan;

  @NonNull
  public final TextView txtSchoolNameEducation;

  @NonNull
  public final TextView txtYearIn;

  @NonNull
  public final TextView txtYearOut;

  private ItemListEducationBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageButton btEdit, @NonNull LinearLayout lytParent,
      @NonNull TextView txtPendidikan, @NonNull TextView txtSchoolNameEducation,
      @NonNull TextView txtYearIn, @NonNull TextView txtYearOut) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.lytParent = lytParent;
    this.txtPendidikan = txtPendidikan;
    this.txtSchoolNameEducation = txtSchoolNameEducation;
    this.txtYearIn = txtYearIn;
    this.txtYearOut = txtYearOut;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching is done below. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEducationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btEdit;
      // The lookup takes its type from this variable, so a view with this id that is not an
      // ImageButton throws ClassCastException here.
      ImageButton btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txtPendidikan;
      TextView txtPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (txtPendidikan == null) {
        break missingId;
      }

      id = R.id.txtSchoolNameEducation;
      TextView txtSchoolNameEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolNameEducation == null) {
        break missingId;
      }

      id = R.id.txtYearIn;
      TextView txtYearIn = ViewBindings.findChildViewById(rootView, id);
      if (txtYearIn == null) {
        break missingId;
      }

      id = R.id.txtYearOut;
      TextView txtYearOut = ViewBindings.findChildViewById(rootView, id);
      if (txtYearOut == null) {
        break missingId;
      }

      // The root is cast only after all six children are found.
      return new ItemListEducationBinding((MaterialRippleLayout) rootView, btEdit, lytParent,
          txtPendidikan, txtSchoolNameEducation, txtYearIn, txtYearOut);
    }
    // id is the first child whose lookup returned null. If btEdit and txtYearOut are both missing,
    // btEdit is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
