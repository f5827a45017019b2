/*
 * Inflates a layout, or takes one already inflated, and resolves fourteen child views by id into
 * typed, non-null public fields held alongside the ConstraintLayout root. Both inflate overloads
 * end in bind, the only place an instance is built, so every field is set once and then never
 * changes. bind looks the views up one after another and stops at the first one that is absent. It
 * then turns that view's id into a resource name for the thrown exception.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityCreatePatroliRedesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btShowMap;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final ImageButton img1;

  @NonNull
  public final ImageButton img2;

  @NonNull
  public final ImageButton img3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout patrolilist;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtDeskripsiZona;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  @NonNull
  public final TextView txtZona;

  /**
   * Private, so instances come only from bind after every lookup has returned a view; the
   * arguments are stored exactly as given.
   */
  private ActivityCreatePatroliRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btShowMap, @NonNull Button btnKirim, @NonNull ImageButton img1,
      @NonNull ImageButton img2, @NonNull ImageButton img3, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout patrolilist, @NonNull TextView textView8, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtDeskripsiZona, @NonNull EditText txtKeterangan,
      @NonNull EditText txtPerihal, @NonNull TextView txtZona) {
    this.rootView = rootView;
    this.btShowMap = btShowMap;
    this.btnKirim = btnKirim;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.nestedScrollView = nestedScrollView;
    this.patrolilist = patrolilist;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtDeskripsiZona = txtDeskripsiZona;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
    this.txtZona = txtZona;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePatroliRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to create layout params for the root
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePatroliRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is always false here and is done by hand below, because inflating with true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_create_patroli_redesign, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePatroliRedesignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // btShowMap is found but btnKirim is not, id still holds R.id.btnKirim at the break.
      // findChildViewById searches beneath the root, never the root itself.
      id = R.id.btShowMap;
      Button btShowMap = ViewBindings.findChildViewById(rootView, id);
      if (btShowMap == null) {
        break missingId;
      }

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.patrolilist;
      LinearLayout patrolilist = ViewBindings.findChildViewById(rootView, id);
      if (patrolilist == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtDeskripsiZona;
      TextView txtDeskripsiZona = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskripsiZona == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      EditText txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      EditText txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtZona;
      TextView txtZona = ViewBindings.findChildViewById(rootView, id);
      if (txtZona == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message.
      return new ActivityCreatePatroliRedesignBinding((ConstraintLayout) rootView, btShowMap,
          btnKirim, img1, img2, img3, nestedScrollView, patrolilist, textView8, toolbar,
          toolbarTitle, txtDeskripsiZona, txtKeterangan, txtPerihal, txtZona);
    }
    // Turns the numeric id of the failed lookup into its resource name so the message can identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
