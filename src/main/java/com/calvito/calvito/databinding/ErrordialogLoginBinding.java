/*
 * Binds the errordialog_login layout, whose root is a CardView, to btOK, logosiapp and four
 * TextViews held as public final fields. inflate loads the layout and forwards it to bind, which
 * resolves each child by ID in declaration order. bind builds the instance only when all six are
 * present; otherwise it throws, naming the first ID it could not find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ErrordialogLoginBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btOK;

  @NonNull
  public final ImageView logosiapp;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtBantuanLogin;

  /**
   * Private, so instances come only from bind after every view has been located.
   */
  private ErrordialogLoginBinding(@NonNull CardView rootView, @NonNull Button btOK,
      @NonNull ImageView logosiapp, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView6, @NonNull TextView txtBantuanLogin) {
    this.rootView = rootView;
    this.btOK = btOK;
    this.logosiapp = logosiapp;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView6 = textView6;
    this.txtBantuanLogin = txtBantuanLogin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrordialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrordialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent affects only layout parameters. The explicit
    // addView then attaches when requested, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.errordialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrordialogLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If, say, logosiapp is absent, the break happens with id equal to R.id.logosiapp, and none of
    // the later lookups from textView15 onward are performed.
    missingId: {
      id = R.id.btOK;
      Button btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      id = R.id.logosiapp;
      ImageView logosiapp = ViewBindings.findChildViewById(rootView, id);
      if (logosiapp == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txtBantuanLogin;
      TextView txtBantuanLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtBantuanLogin == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other view type throws
      // ClassCastException.
      return new ErrordialogLoginBinding((CardView) rootView, btOK, logosiapp, textView15,
          textView16, textView6, txtBantuanLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
