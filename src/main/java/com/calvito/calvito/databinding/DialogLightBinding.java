/*
 * Holds direct references to the child views of the dialog_light layout: a button, a round profile
 * image and five text views, under a LinearLayout root. inflate builds the tree from the layout
 * and passes its root to bind. bind finds each child by id and throws, naming the first one
 * missing, so every field of a returned holder is non-null.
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

public final class DialogLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextView txtJam;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPilihAbsen;

  @NonNull
  public final TextView txtTanggal;

  private DialogLightBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull CircleImageView imgProfile, @NonNull TextView txtJam, @NonNull TextView txtKeterangan,
      @NonNull TextView txtName, @NonNull TextView txtPilihAbsen, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgProfile = imgProfile;
    this.txtJam = txtJam;
    this.txtKeterangan = txtKeterangan;
    this.txtName = txtName;
    this.txtPilihAbsen = txtPilihAbsen;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is returned detached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent;
    // attaching is done by hand below, and parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so a break leaves id at the failing view and the throw reports
    // it; with txtJam and txtName both missing, txtJam is named because it is looked up earlier.
    missingId: {
      id = R.id.btnOk;
      // The generic lookup casts to AppCompatButton; a plain view of another type under btnOk
      // fails this assignment with ClassCastException.
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtJam;
      TextView txtJam = ViewBindings.findChildViewById(rootView, id);
      if (txtJam == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPilihAbsen;
      TextView txtPilihAbsen = ViewBindings.findChildViewById(rootView, id);
      if (txtPilihAbsen == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // The cast assumes the dialog_light root is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogLightBinding((LinearLayout) rootView, btnOk, imgProfile, txtJam,
          txtKeterangan, txtName, txtPilihAbsen, txtTanggal);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
