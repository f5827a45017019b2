/*
 * Wraps the item_list_mangkir layout so its MaterialRippleLayout root and eight required children
 * can be used as typed fields: one LinearLayout and seven TextViews. inflate builds the view tree
 * and passes it to bind. bind finds each child under the root in a fixed order and constructs the
 * holder only after all are found. Callers either inflate fresh views or bind an existing root,
 * then read fields such as txtDate or txtProjectName directly. Binding fails with a
 * NullPointerException that names the first child ID not found.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemListMangkirBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtPersonilName;

  @NonNull
  public final TextView txtProjectName;

  private ItemListMangkirBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull LinearLayout lytParent, @NonNull TextView txtDate, @NonNull TextView txtDescription,
      @NonNull TextView txtGroupName, @NonNull TextView txtHour, @NonNull TextView txtMonth,
      @NonNull TextView txtPersonilName, @NonNull TextView txtProjectName) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtGroupName = txtGroupName;
    this.txtHour = txtHour;
    this.txtMonth = txtMonth;
    this.txtPersonilName = txtPersonilName;
    this.txtProjectName = txtProjectName;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMangkirBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's own layout_ attributes have no container to apply
    // to, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMangkirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand afterwards. So parent only
    // supplies layout params here, and root is the inflated view rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_list_mangkir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMangkirBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the ID being searched into id before looking, which lets the code after
    // the block report the right name. If txtHour were the first absent view, the break leaves id
    // equal to R.id.txtHour.
    missingId: {
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtPersonilName;
      TextView txtPersonilName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonilName == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      // The root must be a MaterialRippleLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new ItemListMangkirBinding((MaterialRippleLayout) rootView, lytParent, txtDate,
          txtDescription, txtGroupName, txtHour, txtMonth, txtPersonilName, txtProjectName);
    }
    // This line is reached only through a break, so id is always the ID whose lookup returned
    // null, and the message ends in its id/ entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
