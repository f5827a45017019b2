/*
 * Binds the activity_login layout, whose root is a RelativeLayout, to final fields for the
 * username and password fields, a checkbox, a login button, a progress bar and several text views.
 * The inflate methods create the tree and call bind, which finds the eleven children by id in a
 * fixed order and builds the binding only when all are present. The first absent child ends the
 * search and makes bind throw with that view's name, so a layout missing several views reports
 * just one.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

@SuppressWarnings("ALL")
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBantuanLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox chkIngat;

  @NonNull
  public final ImageView logosiapp;

  @NonNull
  public final TextView lupaPassword;

  @NonNull
  public final TextView pendaftaran;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sespimti;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final AppCompatEditText txtPassword;

  @NonNull
  public final AppCompatEditText txtUsername;

  /**
   * Private so each binding comes from bind with all eleven views already found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBantuanLogin,
      @NonNull Button btnLogin, @NonNull AppCompatCheckBox chkIngat, @NonNull ImageView logosiapp,
      @NonNull TextView lupaPassword, @NonNull TextView pendaftaran,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sespimti, @NonNull TextView tvVersion,
      @NonNull AppCompatEditText txtPassword, @NonNull AppCompatEditText txtUsername) {
    this.rootView = rootView;
    this.btnBantuanLogin = btnBantuanLogin;
    this.btnLogin = btnLogin;
    this.chkIngat = chkIngat;
    this.logosiapp = logosiapp;
    this.lupaPassword = lupaPassword;
    this.pendaftaran = pendaftaran;
    this.progressBar = progressBar;
    this.sespimti = sespimti;
    this.tvVersion = tvVersion;
    this.txtPassword = txtPassword;
    this.txtUsername = txtUsername;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; an optional parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out and is reported.
    int id;
    // Lookups run top to bottom, so their order decides which absent view is reported.
    missingId: {
      // Searches under rootView; the root itself is never matched by this call.
      id = R.id.btnBantuanLogin;
      TextView btnBantuanLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBantuanLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chkIngat;
      AppCompatCheckBox chkIngat = ViewBindings.findChildViewById(rootView, id);
      if (chkIngat == null) {
        break missingId;
      }

      id = R.id.logosiapp;
      ImageView logosiapp = ViewBindings.findChildViewById(rootView, id);
      if (logosiapp == null) {
        break missingId;
      }

      id = R.id.lupaPassword;
      TextView lupaPassword = ViewBindings.findChildViewById(rootView, id);
      if (lupaPassword == null) {
        break missingId;
      }

      id = R.id.pendaftaran;
      TextView pendaftaran = ViewBindings.findChildViewById(rootView, id);
      if (pendaftaran == null) {
        break missingId;
      }

      // For example, if both progress_bar and txtUsername are absent, the break happens here, and
      // only progress_bar is named.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sespimti;
      LinearLayout sespimti = ViewBindings.findChildViewById(rootView, id);
      if (sespimti == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      AppCompatEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      AppCompatEditText txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found a view; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnBantuanLogin, btnLogin,
          chkIngat, logosiapp, lupaPassword, pendaftaran, progressBar, sespimti, tvVersion,
          txtPassword, txtUsername);
    }
    // id holds the failed lookup's id, so getResourceName names that view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
