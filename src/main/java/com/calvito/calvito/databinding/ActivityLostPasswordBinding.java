/*
 * Binds the activity_lost_password layout: a button, an ImageView, a progress bar, a TextView and
 * one AppCompatEditText become final fields, set once by the private constructor. inflate produces
 * the layout root and hands it to bind. bind checks the five ids in order and stops at the first
 * one that is absent, throwing with that id's resource name.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityLostPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final AppCompatEditText txtEmail;

  private ActivityLostPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmail,
      @NonNull ImageView imageView6, @NonNull ProgressBar progressBar,
      @NonNull TextView textView12, @NonNull AppCompatEditText txtEmail) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.imageView6 = imageView6;
    this.progressBar = progressBar;
    this.textView12 = textView12;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot stays false so the inflater returns
    // the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_lost_password, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar, and the lookup goes by the
      // id. The alternate layout uses the same id, but each lookup is scoped to its own rootView,
      // so the two do not clash.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      AppCompatEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null; a rootView that is not a RelativeLayout
      // fails this cast.
      return new ActivityLostPasswordBinding((RelativeLayout) rootView, btnEmail, imageView6,
          progressBar, textView12, txtEmail);
    }
    // Suppose btnEmail and imageView6 are found but progress_bar is not: id still holds
    // R.id.progress_bar here, so the message names progress_bar, and the textView12 and txtEmail
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
