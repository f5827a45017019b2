/*
 * Gives typed access to the views of one inflated dialog layout: a title text, a response text, a
 * profile image and a close button under a LinearLayout root. Both inflate overloads build the
 * view tree and pass it to bind, and a caller can also pass an already inflated tree to bind
 * directly. bind finds every child by ID before it calls the private constructor, so each public
 * field is set once and never null.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class MangkirResponseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseDialog;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtResponse;

  @NonNull
  public final TextView txtTitle;

  private MangkirResponseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCloseDialog, @NonNull ImageView imgProfile,
      @NonNull TextView txtResponse, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.imgProfile = imgProfile;
    this.txtResponse = txtResponse;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MangkirResponseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from a container, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MangkirResponseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is always done by hand just below; attachToParent true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.mangkir_response_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MangkirResponseDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // break missingId leaves the block past the return, with id still holding the ID just tried;
    // if the image view is absent, for example, id is R.id.imgProfile, the button lookup before it
    // has already succeeded, and the two text lookups never run.
    missingId: {
      id = R.id.btnCloseDialog;
      AppCompatButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtResponse;
      TextView txtResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtResponse == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new MangkirResponseDialogBinding((LinearLayout) rootView, btnCloseDialog, imgProfile,
          txtResponse, txtTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view, for example one ending in id/txtTitle when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
