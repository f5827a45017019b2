/*
 * Holds typed references to the views of the fragment_register_third layout, whose root is a
 * ScrollView. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout and hands the tree to bind. bind fetches twenty-eight descendants by ID in a fixed order,
 * stops at the first one that is absent and throws with its resource name, and otherwise builds
 * the binding through the private constructor. Callers with an already inflated tree can call bind
 * directly, provided the root is a ScrollView holding every ID.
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class FragmentRegisterThirdBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; ScrollView because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned exactly once; the constructor is reached only after
   * bind has seen a non-null result for every lookup, so none of these fields is null.
   */
  @NonNull
  public final LinearLayout bodyDetail;

  @NonNull
  public final Button btBrowse;

  @NonNull
  public final Button btBrowseCertificate;

  @NonNull
  public final Button btTambahPendidikan;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText editTextCertificate;

  @NonNull
  public final TextInputEditText editTextKTA;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayoutWeight;

  @NonNull
  public final LinearLayout layoutCertificate;

  @NonNull
  public final LinearLayout layoutKTA;

  /**
   * Filled from the view whose ID is lyt_parent, looked up as a LinearLayout.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RecyclerView rvDataPendidikan;

  /**
   * SearchableSpinner comes from the com.toptoche library, so the view in the layout must be of
   * that class for the lookup result to be usable.
   */
  @NonNull
  public final SearchableSpinner spinnerCity;

  /**
   * Declared and looked up as a LinearLayout, so only LinearLayout and View methods are reachable
   * through this field.
   */
  @NonNull
  public final LinearLayout spinnerGender;

  @NonNull
  public final SearchableSpinner spinnerProvinsi;

  @NonNull
  public final SearchableSpinner spinnerQualification;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView txtLembur;

  @NonNull
  public final TextView txtMasuk;

  @NonNull
  public final TextView txtPrevious;

  @NonNull
  public final TextView txtPulang;

  /**
   * AppCompatEditText rather than TextView, so the text in this field is editable; txtTahunLulus
   * below has the same type.
   */
  @NonNull
  public final AppCompatEditText txtSchoolName;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final AppCompatEditText txtTahunLulus;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Private and taking the root plus twenty-eight views; the argument order must match the call at
   * the end of bind, since several neighbours share a type and would be swapped silently.
   */
  private FragmentRegisterThirdBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bodyDetail, @NonNull Button btBrowse, @NonNull Button btBrowseCertificate,
      @NonNull Button btTambahPendidikan, @NonNull Button btnNext,
      @NonNull TextInputEditText editTextCertificate, @NonNull TextInputEditText editTextKTA,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayoutWeight, @NonNull LinearLayout layoutCertificate,
      @NonNull LinearLayout layoutKTA, @NonNull LinearLayout lytParent,
      @NonNull RecyclerView rvDataPendidikan, @NonNull SearchableSpinner spinnerCity,
      @NonNull LinearLayout spinnerGender, @NonNull SearchableSpinner spinnerProvinsi,
      @NonNull SearchableSpinner spinnerQualification, @NonNull TextView textView20,
      @NonNull TextView textView30, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtPrevious, @NonNull TextView txtPulang,
      @NonNull AppCompatEditText txtSchoolName, @NonNull TextView txtShift,
      @NonNull AppCompatEditText txtTahunLulus, @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.bodyDetail = bodyDetail;
    this.btBrowse = btBrowse;
    this.btBrowseCertificate = btBrowseCertificate;
    this.btTambahPendidikan = btTambahPendidikan;
    this.btnNext = btnNext;
    this.editTextCertificate = editTextCertificate;
    this.editTextKTA = editTextKTA;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayoutWeight = inputLayoutWeight;
    this.layoutCertificate = layoutCertificate;
    this.layoutKTA = layoutKTA;
    this.lytParent = lytParent;
    this.rvDataPendidikan = rvDataPendidikan;
    this.spinnerCity = spinnerCity;
    this.spinnerGender = spinnerGender;
    this.spinnerProvinsi = spinnerProvinsi;
    this.spinnerQualification = spinnerQualification;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtPrevious = txtPrevious;
    this.txtPulang = txtPulang;
    this.txtSchoolName = txtSchoolName;
    this.txtShift = txtShift;
    this.txtTahunLulus = txtTahunLulus;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root stays detached and receives no container layout
   * parameters.
   */
  @NonNull
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only through the explicit
    // addView below, while parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_register_third, parent, false);
    // When this flag is true, parent must not be null, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that was inflated elsewhere can be bound here as well, provided its root is a
   * ScrollView and every ID below exists somewhere beneath it.
   */
  @NonNull
  public static FragmentRegisterThirdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Order matters for diagnosis: with both bodyDetail and txtTanggal absent, id still holds
      // bodyDetail's ID when the block is left, so only bodyDetail is named.
      id = R.id.bodyDetail;
      LinearLayout bodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetail == null) {
        break missingId;
      }

      id = R.id.btBrowse;
      Button btBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btBrowse == null) {
        break missingId;
      }

      id = R.id.btBrowseCertificate;
      Button btBrowseCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btBrowseCertificate == null) {
        break missingId;
      }

      id = R.id.btTambahPendidikan;
      Button btTambahPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (btTambahPendidikan == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.editTextCertificate;
      TextInputEditText editTextCertificate = ViewBindings.findChildViewById(rootView, id);
      if (editTextCertificate == null) {
        break missingId;
      }

      id = R.id.editTextKTA;
      TextInputEditText editTextKTA = ViewBindings.findChildViewById(rootView, id);
      if (editTextKTA == null) {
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

      id = R.id.inputLayoutWeight;
      TextInputLayout inputLayoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWeight == null) {
        break missingId;
      }

      id = R.id.layoutCertificate;
      LinearLayout layoutCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertificate == null) {
        break missingId;
      }

      id = R.id.layoutKTA;
      LinearLayout layoutKTA = ViewBindings.findChildViewById(rootView, id);
      if (layoutKTA == null) {
        break missingId;
      }

      // The resource ID is lyt_parent while the local and field are named lytParent.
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

      // The three SearchableSpinner lookups rely on the generic return type of findChildViewById,
      // so a view of a different class under the same ID fails with ClassCastException, not with
      // the missing-view exception.
      id = R.id.spinnerCity;
      SearchableSpinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      LinearLayout spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerProvinsi;
      SearchableSpinner spinnerProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvinsi == null) {
        break missingId;
      }

      id = R.id.spinnerQualification;
      SearchableSpinner spinnerQualification = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQualification == null) {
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

      id = R.id.txtPulang;
      TextView txtPulang = ViewBindings.findChildViewById(rootView, id);
      if (txtPulang == null) {
        break missingId;
      }

      id = R.id.txtSchoolName;
      AppCompatEditText txtSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (txtSchoolName == null) {
        break missingId;
      }

      id = R.id.txtShift;
      TextView txtShift = ViewBindings.findChildViewById(rootView, id);
      if (txtShift == null) {
        break missingId;
      }

      id = R.id.txtTahunLulus;
      AppCompatEditText txtTahunLulus = ViewBindings.findChildViewById(rootView, id);
      if (txtTahunLulus == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the ScrollView cast still throws
      // ClassCastException if the root is some other class.
      return new FragmentRegisterThirdBinding((ScrollView) rootView, bodyDetail, btBrowse,
          btBrowseCertificate, btTambahPendidikan, btnNext, editTextCertificate, editTextKTA,
          inputLayout1, inputLayout2, inputLayoutWeight, layoutCertificate, layoutKTA, lytParent,
          rvDataPendidikan, spinnerCity, spinnerGender, spinnerProvinsi, spinnerQualification,
          textView20, textView30, txtLembur, txtMasuk, txtPrevious, txtPulang, txtSchoolName,
          txtShift, txtTahunLulus, txtTanggal);
    }
    // id holds the lookup that failed, and getResourceName renders it as package:id/entry so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
