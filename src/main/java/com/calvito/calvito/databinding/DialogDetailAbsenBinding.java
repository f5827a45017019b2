/*
 * Wraps the dialog_detail_absen layout in a holder whose public fields point at its child views,
 * so callers reach each widget without doing their own lookups. Callers get an instance in one of
 * two ways: inflate builds the view tree from the layout and hands its root to bind, or they call
 * bind directly with a tree they already have. bind looks up every required child by id and fails
 * with the name of the first one not found. The one exception is txtleavingby, which may end up
 * null. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

/**
 * Immutable holder: every field is set once in the private constructor, and only bind calls that
 * constructor, so every reference in an instance points into the same tree that getRoot returns.
 */
public final class DialogDetailAbsenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageButton ibLocation;

  @NonNull
  public final ImageButton ibOutLocation;

  @NonNull
  public final ImageView iconkeluar;

  @NonNull
  public final ImageView iconmasuk;

  @NonNull
  public final ImageView iconupdate;

  @NonNull
  public final TextView labelDanru;

  @NonNull
  public final TextView labelNoTransaction;

  @NonNull
  public final TextView labelProject;

  @NonNull
  public final TextView labelShift;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtBulan;

  @NonNull
  public final TextView txtDanruRegu;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtJamMasuk;

  @NonNull
  public final TextView txtJamPulang;

  @NonNull
  public final TextView txtJamUpdate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNik;

  @NonNull
  public final TextView txtNoTransaction;

  @NonNull
  public final TextView txtProject;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTahun;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Nullable because bind does not require this view; any code reading the field must check for
   * null before using it.
   */
  @Nullable
  public final TextView txtleavingby;

  @NonNull
  public final TextView txtpresentby;

  @NonNull
  public final TextView txtupdateby;

  @NonNull
  public final LinearLayout urgency;

  @NonNull
  public final View view3;

  /**
   * Stores the views as given and does no lookups or checks of its own, so the non-null guarantees
   * on the fields rest entirely on bind.
   */
  private DialogDetailAbsenBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageButton ibLocation, @NonNull ImageButton ibOutLocation,
      @NonNull ImageView iconkeluar, @NonNull ImageView iconmasuk, @NonNull ImageView iconupdate,
      @NonNull TextView labelDanru, @NonNull TextView labelNoTransaction,
      @NonNull TextView labelProject, @NonNull TextView labelShift, @NonNull LinearLayout lytParent,
      @NonNull TextView txtBulan, @NonNull TextView txtDanruRegu, @NonNull TextView txtGroup,
      @NonNull TextView txtJamMasuk, @NonNull TextView txtJamPulang, @NonNull TextView txtJamUpdate,
      @NonNull TextView txtName, @NonNull TextView txtNik, @NonNull TextView txtNoTransaction,
      @NonNull TextView txtProject, @NonNull TextView txtShift, @NonNull TextView txtStatus,
      @NonNull TextView txtTahun, @NonNull TextView txtTanggal, @Nullable TextView txtleavingby,
      @NonNull TextView txtpresentby, @NonNull TextView txtupdateby,
      @NonNull LinearLayout urgency, @NonNull View view3) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ibLocation = ibLocation;
    this.ibOutLocation = ibOutLocation;
    this.iconkeluar = iconkeluar;
    this.iconmasuk = iconmasuk;
    this.iconupdate = iconupdate;
    this.labelDanru = labelDanru;
    this.labelNoTransaction = labelNoTransaction;
    this.labelProject = labelProject;
    this.labelShift = labelShift;
    this.lytParent = lytParent;
    this.txtBulan = txtBulan;
    this.txtDanruRegu = txtDanruRegu;
    this.txtGroup = txtGroup;
    this.txtJamMasuk = txtJamMasuk;
    this.txtJamPulang = txtJamPulang;
    this.txtJamUpdate = txtJamUpdate;
    this.txtName = txtName;
    this.txtNik = txtNik;
    this.txtNoTransaction = txtNoTransaction;
    this.txtProject = txtProject;
    this.txtShift = txtShift;
    this.txtStatus = txtStatus;
    this.txtTahun = txtTahun;
    this.txtTanggal = txtTanggal;
    this.txtleavingby = txtleavingby;
    this.txtpresentby = txtpresentby;
    this.txtupdateby = txtupdateby;
    this.urgency = urgency;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogDetailAbsenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailAbsenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // while returning the inflated root instead of parent; attaching is then done by hand below,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_detail_absen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailAbsenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared exit: a failed lookup breaks out past the
    // return to the throw below, and id still holds the failing id because it is assigned just
    // before each lookup. The lookups run in a fixed order, so when several views are missing only
    // the first one is reported; a layout lacking both txtName and txtNik reports txtName.
    missingId: {
      id = R.id.btnOk;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // carries it, which is the case each check catches; a view of the wrong type instead fails
      // the assignment with ClassCastException.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ibLocation;
      ImageButton ibLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibLocation == null) {
        break missingId;
      }

      id = R.id.ibOutLocation;
      ImageButton ibOutLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibOutLocation == null) {
        break missingId;
      }

      id = R.id.iconkeluar;
      ImageView iconkeluar = ViewBindings.findChildViewById(rootView, id);
      if (iconkeluar == null) {
        break missingId;
      }

      id = R.id.iconmasuk;
      ImageView iconmasuk = ViewBindings.findChildViewById(rootView, id);
      if (iconmasuk == null) {
        break missingId;
      }

      id = R.id.iconupdate;
      ImageView iconupdate = ViewBindings.findChildViewById(rootView, id);
      if (iconupdate == null) {
        break missingId;
      }

      id = R.id.labelDanru;
      TextView labelDanru = ViewBindings.findChildViewById(rootView, id);
      if (labelDanru == null) {
        break missingId;
      }

      id = R.id.labelNoTransaction;
      TextView labelNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (labelNoTransaction == null) {
        break missingId;
      }

      id = R.id.labelProject;
      TextView labelProject = ViewBindings.findChildViewById(rootView, id);
      if (labelProject == null) {
        break missingId;
      }

      id = R.id.labelShift;
      TextView labelShift = ViewBindings.findChildViewById(rootView, id);
      if (labelShift == null) {
        break missingId;
      }

      // Field name and resource id differ here (lytParent versus lyt_parent); renaming one without
      // the other breaks the lookup.
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txtBulan;
      TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
      if (txtBulan == null) {
        break missingId;
      }

      id = R.id.txtDanruRegu;
      TextView txtDanruRegu = ViewBindings.findChildViewById(rootView, id);
      if (txtDanruRegu == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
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

      id = R.id.txtJamUpdate;
      TextView txtJamUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtJamUpdate == null) {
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

      id = R.id.txtNoTransaction;
      TextView txtNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTransaction == null) {
        break missingId;
      }

      id = R.id.txtProject;
      TextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTahun;
      TextView txtTahun = ViewBindings.findChildViewById(rootView, id);
      if (txtTahun == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout
      TextView txtleavingby = ViewBindings.findChildViewById(rootView, R.id.txtleavingby);

      // The optional lookup just above does not touch id, and id is reassigned here before the
      // next required lookup, so a missing txtleavingby never reaches the throw or its message.
      id = R.id.txtpresentby;
      TextView txtpresentby = ViewBindings.findChildViewById(rootView, id);
      if (txtpresentby == null) {
        break missingId;
      }

      id = R.id.txtupdateby;
      TextView txtupdateby = ViewBindings.findChildViewById(rootView, id);
      if (txtupdateby == null) {
        break missingId;
      }

      id = R.id.urgency;
      LinearLayout urgency = ViewBindings.findChildViewById(rootView, id);
      if (urgency == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after every required lookup has succeeded; a root that is not a LinearLayout
      // fails this cast with ClassCastException instead of reporting a missing id.
      return new DialogDetailAbsenBinding((LinearLayout) rootView, btnOk, ibLocation, ibOutLocation,
          iconkeluar, iconmasuk, iconupdate, labelDanru, labelNoTransaction, labelProject,
          labelShift, lytParent, txtBulan, txtDanruRegu, txtGroup, txtJamMasuk, txtJamPulang,
          txtJamUpdate, txtName, txtNik, txtNoTransaction, txtProject, txtShift, txtStatus, txtTahun,
          txtTanggal, txtleavingby, txtpresentby, txtupdateby, urgency, view3);
    }
    // Turns the numeric id of the failing view into its package:type/entry resource name, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view was absent, which happens, for example,
    // when bind is called on a tree inflated from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
