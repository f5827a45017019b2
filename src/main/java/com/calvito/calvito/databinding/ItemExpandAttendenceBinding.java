/*
 * Inflates or wraps the item_expand_attendence layout and keeps typed references to its expand
 * button, nested RecyclerView, containers and text views. Both inflate overloads end in bind,
 * which resolves each child by ID once and builds a holder whose fields never change. The root
 * must be a LinearLayout and is also exposed as lytParent. A missing child makes bind throw with
 * that child's resource name rather than return a partial holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemExpandAttendenceBinding implements ViewBinding {
  /**
   * The same object as lytParent. Both come from the single root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btExpand;

  /**
   * A RecyclerView nested inside each item. Its adapter and layout manager are not set here, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView innerRecycleView;

  @NonNull
  public final LinearLayout lytExpand;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * name and txtNama are two separate TextViews with different IDs.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtNama;

  @NonNull
  public final TextView txtPulang;

  /**
   * Private, so only bind can create instances, after every child has been found.
   */
  private ItemExpandAttendenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btExpand, @NonNull RecyclerView innerRecycleView,
      @NonNull LinearLayout lytExpand, @NonNull LinearLayout lytParent, @NonNull TextView name,
      @NonNull TextView txtLembur, @NonNull TextView txtMasuk, @NonNull TextView txtNama,
      @NonNull TextView txtPulang) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.innerRecycleView = innerRecycleView;
    this.lytExpand = lytExpand;
    this.lytParent = lytParent;
    this.name = name;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtNama = txtNama;
    this.txtPulang = txtPulang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view manually only when attachToParent is
   * true. That combination requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemExpandAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandAttendenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first records its ID in id, so when one returns null the break carries that ID
    // to the error message below.
    missingId: {
      id = R.id.bt_expand;
      ImageButton btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.innerRecycleView;
      RecyclerView innerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (innerRecycleView == null) {
        break missingId;
      }

      id = R.id.lyt_expand;
      LinearLayout lytExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytExpand == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched, so id is not updated here. A root
      // that is not a LinearLayout fails with ClassCastException before name and the later views
      // are looked up.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
        break missingId;
      }

      id = R.id.txtMasuk;
      TextView txtMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtMasuk == null) {
        break missingId;
      }

      id = R.id.txtNama;
      TextView txtNama = ViewBindings.findChildViewById(rootView, id);
      if (txtNama == null) {
        break missingId;
      }

      id = R.id.txtPulang;
      TextView txtPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtPulang == null) {
        break missingId;
      }

      return new ItemExpandAttendenceBinding((LinearLayout) rootView, btExpand, innerRecycleView,
          lytExpand, lytParent, name, txtLembur, txtMasuk, txtNama, txtPulang);
    }
    // For a missing txtPulang, for example, the message ends with that view's id/txtPulang
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
