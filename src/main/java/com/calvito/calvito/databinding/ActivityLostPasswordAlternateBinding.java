/*
 * Wraps the activity_lost_password_alternate layout so callers reach its button, progress bar,
 * TextView and three AppCompatEditText fields through typed final fields. Both inflate overloads
 * end in bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws, naming the first absent id. The constructor is private, so bind is the only way to get
 * an instance, and a returned binding holds only non-null views.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityLostPasswordAlternateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final AppCompatEditText txtKonfirmasi;

  @NonNull
  public final AppCompatEditText txtPasswordBaru;

  @NonNull
  public final AppCompatEditText txtPasswordLama;

  /**
   * Only stores views that bind has already found; nothing is checked here, so every argument must
   * already be non-null.
   */
  private ActivityLostPasswordAlternateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnKirim, @NonNull ProgressBar progressBar, @NonNull TextView textView13,
      @NonNull AppCompatEditText txtKonfirmasi, @NonNull AppCompatEditText txtPasswordBaru,
      @NonNull AppCompatEditText txtPasswordLama) {
    this.rootView = rootView;
    this.btnKirim = btnKirim;
    this.progressBar = progressBar;
    this.textView13 = textView13;
    this.txtKonfirmasi = txtKonfirmasi;
    this.txtPasswordBaru = txtPasswordBaru;
    this.txtPasswordLama = txtPasswordLama;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent,
    // which bind needs for its RelativeLayout cast. Passing parent still lets the root get layout
    // params suited to that parent.
    View root = inflater.inflate(R.layout.activity_lost_password_alternate, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true needs a non-null parent or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordAlternateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txtKonfirmasi;
      AppCompatEditText txtKonfirmasi = ViewBindings.findChildViewById(rootView, id);
      if (txtKonfirmasi == null) {
        break missingId;
      }

      id = R.id.txtPasswordBaru;
      AppCompatEditText txtPasswordBaru = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordBaru == null) {
        break missingId;
      }

      id = R.id.txtPasswordLama;
      AppCompatEditText txtPasswordLama = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordLama == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the view
      // given to bind is not a RelativeLayout.
      return new ActivityLostPasswordAlternateBinding((RelativeLayout) rootView, btnKirim,
          progressBar, textView13, txtKonfirmasi, txtPasswordBaru, txtPasswordLama);
    }
    // id still holds the lookup that failed, so the message names it as, for example,
    // "com.calvito.calvito:id/txtKonfirmasi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
