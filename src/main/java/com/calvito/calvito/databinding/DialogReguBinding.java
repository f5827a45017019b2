/*
 * Binds the dialog_regu layout, rooted at a CoordinatorLayout, to a holder that exposes its app
 * bar, close button, RecyclerView, circular image and two text views. inflate creates the tree and
 * passes its root to bind. bind finds each child by id in a fixed order and throws, naming the
 * first view missing, so a returned holder never holds null.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.R;

public final class DialogReguBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView gridView1;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNik;

  private DialogReguBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView closeButton,
      @NonNull RecyclerView gridView1, @NonNull CircularImageView image, @NonNull TextView txtName,
      @NonNull TextView txtNik) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.gridView1 = gridView1;
    this.image = image;
    this.txtName = txtName;
    this.txtNik = txtNik;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReguBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_regu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReguBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the missing view; if
    // gridView1 is absent, for example, the lookups of image and the text views are skipped and
    // the message names gridView1.
    missingId: {
      // The field appBarLayout maps to the id app_bar_layout; both must be renamed together or
      // this lookup fails.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gridView1;
      RecyclerView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNik;
      TextView txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout.
      return new DialogReguBinding((CoordinatorLayout) rootView, appBarLayout, closeButton,
          gridView1, image, txtName, txtNik);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
