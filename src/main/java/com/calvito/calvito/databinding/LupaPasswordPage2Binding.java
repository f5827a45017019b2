/*
 * Holds the views of the lupa_password_page2 layout: a RelativeLayout root with a Button, a
 * ProgressBar, a TextView and three AppCompatEditText fields. bind resolves the six children one
 * by one in declaration order. On the first miss it throws a NullPointerException carrying that
 * view's resource name, and both inflate overloads end in bind too. The resulting fields are final
 * and set only through the private constructor, so they stay tied to the views found at bind time.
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

public final class LupaPasswordPage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final AppCompatEditText txtCode;

  @NonNull
  public final AppCompatEditText txtKonfirmasi;

  @NonNull
  public final AppCompatEditText txtPasswordBaru;

  private LupaPasswordPage2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnKirim,
      @NonNull ProgressBar progressBar, @NonNull TextView textView13,
      @NonNull AppCompatEditText txtCode, @NonNull AppCompatEditText txtKonfirmasi,
      @NonNull AppCompatEditText txtPasswordBaru) {
    this.rootView = rootView;
    this.btnKirim = btnKirim;
    this.progressBar = progressBar;
    this.textView13 = textView13;
    this.txtCode = txtCode;
    this.txtKonfirmasi = txtKonfirmasi;
    this.txtPasswordBaru = txtPasswordBaru;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LupaPasswordPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LupaPasswordPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params; the root is not attached here, so the
    // addView below is the single place where it joins the parent.
    View root = inflater.inflate(R.layout.lupa_password_page2, parent, false);
    if (attachToParent) {
      // A caller passing true must give a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LupaPasswordPage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      // The id name here, progress_bar, differs from the field name progressBar, so a missing view
      // is reported under progress_bar.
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

      id = R.id.txtCode;
      AppCompatEditText txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtKonfirmasi;
      AppCompatEditText txtKonfirmasi = ViewBindings.findChildViewById(rootView, id);
      if (txtKonfirmasi == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all six lookups succeeded.
      id = R.id.txtPasswordBaru;
      AppCompatEditText txtPasswordBaru = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordBaru == null) {
        break missingId;
      }

      return new LupaPasswordPage2Binding((RelativeLayout) rootView, btnKirim, progressBar,
          textView13, txtCode, txtKonfirmasi, txtPasswordBaru);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
