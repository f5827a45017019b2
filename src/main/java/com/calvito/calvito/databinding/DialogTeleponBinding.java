/*
 * Exposes the dialog_telepon layout as a root LinearLayout plus six typed child views: btnCall,
 * imgProfile and four TextViews. Either inflate overload inflates the layout and passes the root
 * to bind, and bind can also be called on a view inflated elsewhere. bind finds every child by ID
 * before calling the private constructor. An instance therefore exists only when all six were
 * found, and its final fields never change afterwards.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTeleponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCall;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtLabelGroupName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProjectName;

  private DialogTeleponBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCall,
      @NonNull CircleImageView imgProfile, @NonNull TextView txtGroupName,
      @NonNull TextView txtLabelGroupName, @NonNull TextView txtName,
      @NonNull TextView txtProjectName) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.imgProfile = imgProfile;
    this.txtGroupName = txtGroupName;
    this.txtLabelGroupName = txtLabelGroupName;
    this.txtName = txtName;
    this.txtProjectName = txtProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeleponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeleponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters and the addView below
    // adds the view at most once. Passing true for attachToParent with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_telepon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeleponBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup so that a break carries the ID of the view that was not found.
    // For example, if btnCall exists but imgProfile does not, id holds R.id.imgProfile. Lookups
    // run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.btnCall;
      AppCompatButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtLabelGroupName;
      TextView txtLabelGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGroupName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProjectName;
      TextView txtProjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtProjectName == null) {
        break missingId;
      }

      return new DialogTeleponBinding((LinearLayout) rootView, btnCall, imgProfile, txtGroupName,
          txtLabelGroupName, txtName, txtProjectName);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
