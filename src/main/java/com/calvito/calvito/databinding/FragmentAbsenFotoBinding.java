/*
 * Binds fragment_absen_foto: a FrameLayout root with eleven required children, namely one Button,
 * one ImageView, a TextClock and eight TextViews. inflate builds the tree, leaving it unattached
 * unless asked, and passes it to bind. bind finds each child by id in declaration order and either
 * returns a fully filled binding or throws NullPointerException naming the first id it could not
 * find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class FragmentAbsenFotoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the child fields are all descendants of this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSelfie;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtHariIni;

  @NonNull
  public final TextClock txtJam;

  @NonNull
  public final TextView txtJamMasuk;

  @NonNull
  public final TextView txtJamPulang;

  @NonNull
  public final TextView txtShift;

  /**
   * Private, and called only from bind after all eleven lookups have succeeded, so every field is
   * non-null.
   */
  private FragmentAbsenFotoBinding(@NonNull FrameLayout rootView, @NonNull Button btnSelfie,
      @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView txtHariIni,
      @NonNull TextClock txtJam, @NonNull TextView txtJamMasuk, @NonNull TextView txtJamPulang,
      @NonNull TextView txtShift) {
    this.rootView = rootView;
    this.btnSelfie = btnSelfie;
    this.imageView2 = imageView2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtHariIni = txtHariIni;
    this.txtJam = txtJam;
    this.txtJamMasuk = txtJamMasuk;
    this.txtJamPulang = txtJamPulang;
    this.txtShift = txtShift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbsenFotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbsenFotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. The root is not attached
    // here, whatever the caller asked for; that is done just below.
    View root = inflater.inflate(R.layout.fragment_absen_foto, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbsenFotoBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Lookups run in the order below and the first null ends the block. With textView4 and
    // txtShift both absent, id is R.id.textView4 at the break, so the message names textView4
    // alone.
    missingId: {
      id = R.id.btnSelfie;
      Button btnSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfie == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtHariIni;
      TextView txtHariIni = ViewBindings.findChildViewById(rootView, id);
      if (txtHariIni == null) {
        break missingId;
      }

      id = R.id.txtJam;
      // Declared as TextClock. If the layout gives this id to another view class, the assignment
      // throws ClassCastException before the null check.
      TextClock txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtJamMasuk;
      TextView txtJamMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtJamMasuk == null) {
        break missingId;
      }

      id = R.id.txtJamPulang;
      TextView txtJamPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtJamPulang == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all lookups, so a root of another class is reported
      // only when every child was found.
      return new FragmentAbsenFotoBinding((FrameLayout) rootView, btnSelfie, imageView2, textView2,
          textView3, textView4, textView5, txtHariIni, txtJam, txtJamMasuk, txtJamPulang, txtShift);
    }
    // id here is the value set just before the failed lookup, and getResourceName turns it into
    // the qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
