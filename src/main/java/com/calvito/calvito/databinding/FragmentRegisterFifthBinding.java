/*
 * Wraps the inflated fragment_register_fifth layout and exposes fifteen of its child views as
 * typed, non-null public fields, with the top-level ScrollView returned by getRoot. Callers either
 * inflate the layout through one of the two inflate overloads, both of which end in bind, or call
 * bind directly on a view they already hold. bind resolves every id in a fixed order and builds
 * the object only when all fifteen are found, so a constructed instance never holds a null view.
 * Otherwise it throws and names the first id that failed.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvito.calvito.R;

public final class FragmentRegisterFifthBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btAddSkill;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText editTextKeahlian;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RecyclerView rvDataPendidikan;

  /**
   * Bound as a TextInputLayout, the same type as inputLayout1 and inputLayout2, not as a spinner
   * widget.
   */
  @NonNull
  public final TextInputLayout spinnerGender;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final AppCompatEditText txtDeskripsiKeahlian;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtPrevious;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so bind is the only way to get an instance, and every argument here comes from a
   * lookup that already passed its null check.
   */
  private FragmentRegisterFifthBinding(@NonNull ScrollView rootView, @NonNull Button btAddSkill,
      @NonNull Button btnNext, @NonNull TextInputEditText editTextKeahlian,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull LinearLayout lytParent, @NonNull RecyclerView rvDataPendidikan,
      @NonNull TextInputLayout spinnerGender, @NonNull TextView textView20,
      @NonNull TextView textView30, @NonNull AppCompatEditText txtDeskripsiKeahlian,
      @NonNull TextView txtLembur, @NonNull TextView txtPrevious, @NonNull TextView txtShift,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.btAddSkill = btAddSkill;
    this.btnNext = btnNext;
    this.editTextKeahlian = editTextKeahlian;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.lytParent = lytParent;
    this.rvDataPendidikan = rvDataPendidikan;
    this.spinnerGender = spinnerGender;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.txtDeskripsiKeahlian = txtDeskripsiKeahlian;
    this.txtLembur = txtLembur;
    this.txtPrevious = txtPrevious;
    this.txtShift = txtShift;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFifthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the inflater can build matching layout
    // params. Attaching is done by hand below so that bind receives the layout root rather than
    // the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.fragment_register_fifth, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFifthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btAddSkill;
      Button btAddSkill = ViewBindings.findChildViewById(rootView, id);
      if (btAddSkill == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editTextKeahlian;
      TextInputEditText editTextKeahlian = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeahlian == null) {
        break missingId;
      }

      id = R.id.inputLayout1;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.inputLayout2;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      // The resource id is lyt_parent while the field is lytParent, so a failure at this step is
      // reported under lyt_parent.
      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.rvDataPendidikan;
      RecyclerView rvDataPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (rvDataPendidikan == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      TextInputLayout spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.txtDeskripsiKeahlian;
      AppCompatEditText txtDeskripsiKeahlian = ViewBindings.findChildViewById(rootView, id);
      if (txtDeskripsiKeahlian == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
        break missingId;
      }

      id = R.id.txtPrevious;
      TextView txtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevious == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout's
      // root is a ScrollView and throws ClassCastException otherwise.
      return new FragmentRegisterFifthBinding((ScrollView) rootView, btAddSkill, btnNext,
          editTextKeahlian, inputLayout1, inputLayout2, lytParent, rvDataPendidikan, spinnerGender,
          textView20, textView30, txtDeskripsiKeahlian, txtLembur, txtPrevious, txtShift,
          txtTanggal);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a full name such as
    // package:id/txtShift for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with that name appended, never as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
