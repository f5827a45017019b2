/*
 * Gives typed access to the views of the fragment_register_fourth layout so callers avoid repeated
 * id lookups. Both inflate overloads inflate the layout without attaching, optionally add the root
 * to the given parent, then pass the root to bind. bind resolves twenty-four required children by
 * id in a fixed order and throws at the first absent one. Otherwise it hands every found view to
 * the private constructor, which stores them in final fields alongside the root ScrollView.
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

public final class FragmentRegisterFourthBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it was given to ScrollView, so a root
   * of another type fails with a ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once by the constructor. Because bind rejects a
   * missing child before construction, none of them is null on a built instance.
   */
  @NonNull
  public final LinearLayout bodyDetail;

  @NonNull
  public final Button btaddWorkExperience;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText editTextPosition;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayoutHeight;

  @NonNull
  public final TextInputLayout inputLayoutWeight;

  @NonNull
  public final TextInputLayout inputResponsibility;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * This class sets no adapter or layout manager on the list; code using the binding supplies
   * them.
   */
  @NonNull
  public final RecyclerView rvDataPendidikan;

  @NonNull
  public final TextInputLayout spinnerGender;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final AppCompatEditText txtCompanyName;

  @NonNull
  public final TextView txtKeluar;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtPrevious;

  @NonNull
  public final AppCompatEditText txtResponsibility;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final AppCompatEditText txtTahunKeluarKerja;

  @NonNull
  public final AppCompatEditText txtTahunMasukKerja;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private, so instances come only from bind, after each view has been checked non-null. Many
   * parameters share a type, so the order here must match the argument order in bind's return, or
   * views would land in the wrong fields without a compile error.
   */
  private FragmentRegisterFourthBinding(@NonNull ScrollView rootView, @NonNull LinearLayout bodyDetail,
      @NonNull Button btaddWorkExperience, @NonNull Button btnNext,
      @NonNull TextInputEditText editTextPosition, @NonNull TextInputLayout inputLayout1,
      @NonNull TextInputLayout inputLayout2, @NonNull TextInputLayout inputLayoutHeight,
      @NonNull TextInputLayout inputLayoutWeight, @NonNull TextInputLayout inputResponsibility,
      @NonNull LinearLayout lytParent, @NonNull RecyclerView rvDataPendidikan,
      @NonNull TextInputLayout spinnerGender, @NonNull TextView textView20,
      @NonNull TextView textView30, @NonNull AppCompatEditText txtCompanyName,
      @NonNull TextView txtKeluar, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtPrevious, @NonNull AppCompatEditText txtResponsibility,
      @NonNull TextView txtShift, @NonNull AppCompatEditText txtTahunKeluarKerja,
      @NonNull AppCompatEditText txtTahunMasukKerja, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.bodyDetail = bodyDetail;
    this.btaddWorkExperience = btaddWorkExperience;
    this.btnNext = btnNext;
    this.editTextPosition = editTextPosition;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayoutHeight = inputLayoutHeight;
    this.inputLayoutWeight = inputLayoutWeight;
    this.inputResponsibility = inputResponsibility;
    this.lytParent = lytParent;
    this.rvDataPendidikan = rvDataPendidikan;
    this.spinnerGender = spinnerGender;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.txtCompanyName = txtCompanyName;
    this.txtKeluar = txtKeluar;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtPrevious = txtPrevious;
    this.txtResponsibility = txtResponsibility;
    this.txtShift = txtShift;
    this.txtTahunKeluarKerja = txtTahunKeluarKerja;
    this.txtTahunMasukKerja = txtTahunMasukKerja;
    this.txtTanggal = txtTanggal;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use the root's scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is attached
   * nowhere; the caller places it in a hierarchy.
   */
  @NonNull
  public static FragmentRegisterFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root even when attachToParent is false.
   * Calling with attachToParent true and a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentRegisterFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent, and that root is the view bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_register_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, not only by the inflate methods. If both btnNext and
   * txtShift were absent, the exception would name btnNext, because lookups stop at the first
   * failure in the order below.
   */
  @NonNull
  public static FragmentRegisterFourthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break skips the return and lands on the throw; the block cannot end normally because
    // its last statement returns.
    missingId: {
      id = R.id.bodyDetail;
      LinearLayout bodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetail == null) {
        break missingId;
      }

      id = R.id.btaddWorkExperience;
      Button btaddWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (btaddWorkExperience == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editTextPosition;
      TextInputEditText editTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (editTextPosition == null) {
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

      id = R.id.inputLayoutHeight;
      TextInputLayout inputLayoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHeight == null) {
        break missingId;
      }

      id = R.id.inputLayoutWeight;
      TextInputLayout inputLayoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWeight == null) {
        break missingId;
      }

      id = R.id.inputResponsibility;
      TextInputLayout inputResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (inputResponsibility == null) {
        break missingId;
      }

      // The lookup uses the constant lyt_parent, with an underscore, while the field is named
      // lytParent.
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

      id = R.id.txtCompanyName;
      AppCompatEditText txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtKeluar;
      TextView txtKeluar = ViewBindings.findChildViewById(rootView, id);
      if (txtKeluar == null) {
        break missingId;
      }

      id = R.id.txtLembur;
      TextView txtLembur = ViewBindings.findChildViewById(rootView, id);
      if (txtLembur == null) {
        break missingId;
      }

      id = R.id.txtMasuk;
      TextView txtMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtMasuk == null) {
        break missingId;
      }

      id = R.id.txtPrevious;
      TextView txtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevious == null) {
        break missingId;
      }

      id = R.id.txtResponsibility;
      AppCompatEditText txtResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsibility == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txtTahunKeluarKerja;
      AppCompatEditText txtTahunKeluarKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtTahunKeluarKerja == null) {
        break missingId;
      }

      id = R.id.txtTahunMasukKerja;
      AppCompatEditText txtTahunMasukKerja = ViewBindings.findChildViewById(rootView, id);
      if (txtTahunMasukKerja == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view.
      return new FragmentRegisterFourthBinding((ScrollView) rootView, bodyDetail,
          btaddWorkExperience, btnNext, editTextPosition, inputLayout1, inputLayout2,
          inputLayoutHeight, inputLayoutWeight, inputResponsibility, lytParent, rvDataPendidikan,
          spinnerGender, textView20, textView30, txtCompanyName, txtKeluar, txtLembur, txtMasuk,
          txtPrevious, txtResponsibility, txtShift, txtTahunKeluarKerja, txtTahunMasukKerja,
          txtTanggal);
    }
    // getResourceName yields the package:type/entry form, so a missing btnNext is reported as
    // com.calvito.calvito:id/btnNext rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, naming the view, instead of later when a null field would be
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
