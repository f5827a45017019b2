/*
 * Holds the views of the item_list_skill layout: an ImageButton, a LinearLayout and two TextViews
 * inside a MaterialRippleLayout root. inflate creates the tree and hands it to bind. bind looks
 * each view up under the root. It either builds the holder with all four views or throws a
 * NullPointerException naming the first one absent.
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

public final class ItemListSkillBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageButton btEdit;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtSkillDesc;

  @NonNull
  public final TextView txtSkillName;

  private ItemListSkillBinding(@NonNull MaterialRippleLayout rootView, @NonNull ImageButton btEdit,
      @NonNull LinearLayout lytParent, @NonNull TextView txtSkillDesc,
      @NonNull TextView txtSkillName) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.lytParent = lytParent;
    this.txtSkillDesc = txtSkillDesc;
    this.txtSkillName = txtSkillName;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent only contributes layout
    // params unless attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_list_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSkillBinding bind(@NonNull View rootView) {
    int id;
    // btEdit is checked first, so a layout lacking both btEdit and txtSkillName reports btEdit. id
    // is set before every lookup so that it keeps pointing at the view that failed.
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

      id = R.id.txtSkillDesc;
      TextView txtSkillDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillDesc == null) {
        break missingId;
      }

      id = R.id.txtSkillName;
      TextView txtSkillName = ViewBindings.findChildViewById(rootView, id);
      if (txtSkillName == null) {
        break missingId;
      }

      // The root must be a MaterialRippleLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ItemListSkillBinding((MaterialRippleLayout) rootView, btEdit, lytParent,
          txtSkillDesc, txtSkillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
