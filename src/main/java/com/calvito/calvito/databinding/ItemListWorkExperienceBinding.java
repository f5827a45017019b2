/*
 * Maps the item_list_work_experience layout to typed fields: an ImageButton, a LinearLayout and
 * four TextViews under a MaterialRippleLayout root. Callers get an instance through either inflate
 * overload, which builds the views and passes them to bind. They can also call bind directly on a
 * root that is already inflated. bind checks the six children in a fixed order and constructs the
 * holder only when none is missing. Otherwise it throws a NullPointerException carrying the
 * missing ID's resource name.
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

public final class ItemListWorkExperienceBinding implements ViewBinding {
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

  private ItemListWorkExperienceBinding(@NonNull MaterialRippleLayout rootView,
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
  public static ItemListWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut yields a detached view with no parent, which suits callers that add the root
    // to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated item rather than parent. The optional addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListWorkExperienceBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order btEdit, lyt_parent, txtPendidikan, txtSchoolNameEducation,
    // txtYearIn, txtYearOut, and id is overwritten before each one. If only txtYearOut is absent,
    // the first five succeed and the message names txtYearOut.
    missingId: {
      id = R.id.btEdit;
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

      return new ItemListWorkExperienceBinding((MaterialRippleLayout) rootView, btEdit, lytParent,
          txtPendidikan, txtSchoolNameEducation, txtYearIn, txtYearOut);
    }
    // This line is reached only through a break, so id is always the ID of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
