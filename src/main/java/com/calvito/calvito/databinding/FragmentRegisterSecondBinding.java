/*
 * Gives typed access to the views of the fragment_register_second layout, following the same
 * inflate-then-bind path as the fourth-step binding. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent, and delegate to bind. bind resolves twenty-two
 * required children by id in a fixed order and throws a NullPointerException naming the first
 * missing one. When every lookup succeeds, the views go to a private constructor that stores them
 * in final fields with the root ScrollView.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class FragmentRegisterSecondBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from a cast in bind, so a non-ScrollView root throws a
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public view fields are final and non-null once built, since bind checks each before
   * calling the constructor.
   */
  @NonNull
  public final LinearLayout bodyDetail;

  @NonNull
  public final Button btTambahPendidikan;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayoutHeight;

  @NonNull
  public final TextInputLayout inputLayoutWeight;

  /**
   * Held as the ripple layout type itself, not as the view it wraps; code that wants the wrapped
   * child reaches it through this container.
   */
  @NonNull
  public final MaterialRippleLayout label;

  @NonNull
  public final LinearLayout layoutPendidikan;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * Shares its id name with the fourth-step binding, but each class resolves R.id constants only
   * inside its own layout, so a match in one says nothing about the other.
   */
  @NonNull
  public final RecyclerView rvDataPendidikan;

  /**
   * Typed as the searchable spinner class, so callers set its adapter and listeners through this
   * field without casting.
   */
  @NonNull
  public final SearchableSpinner spinnerJenjangPendidikan;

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

  @NonNull
  public final AppCompatEditText txtSchoolName;

  @NonNull
  public final TextView txtShift;

  @NonNull
  public final AppCompatEditText txtTahunLulus;

  @NonNull
  public final AppCompatEditText txtTahunMasuk;

  @NonNull
  public final TextView txtTanggal;

  /**
   * Only bind calls this, passing views already checked non-null. Several adjacent parameters
   * share a type, so keeping this order in step with the argument list in bind is what puts each
   * view in the right field.
   */
  private FragmentRegisterSecondBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bodyDetail, @NonNull Button btTambahPendidikan,
      @NonNull Button btnNext, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayoutHeight, @NonNull TextInputLayout inputLayoutWeight,
      @NonNull MaterialRippleLayout label, @NonNull LinearLayout layoutPendidikan,
      @NonNull LinearLayout lytParent, @NonNull RecyclerView rvDataPendidikan,
      @NonNull SearchableSpinner spinnerJenjangPendidikan, @NonNull TextView textView20,
      @NonNull TextView textView30, @NonNull TextView txtLembur, @NonNull TextView txtMasuk,
      @NonNull TextView txtPrevious, @NonNull TextView txtPulang,
      @NonNull AppCompatEditText txtSchoolName, @NonNull TextView txtShift,
      @NonNull AppCompatEditText txtTahunLulus, @NonNull AppCompatEditText txtTahunMasuk,
      @NonNull TextView txtTanggal) {
    this.rootView = rootView;
    this.bodyDetail = bodyDetail;
    this.btTambahPendidikan = btTambahPendidikan;
    this.btnNext = btnNext;
    this.inputLayout2 = inputLayout2;
    this.inputLayoutHeight = inputLayoutHeight;
    this.inputLayoutWeight = inputLayoutWeight;
    this.label = label;
    this.layoutPendidikan = layoutPendidikan;
    this.lytParent = lytParent;
    this.rvDataPendidikan = rvDataPendidikan;
    this.spinnerJenjangPendidikan = spinnerJenjangPendidikan;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.txtLembur = txtLembur;
    this.txtMasuk = txtMasuk;
    this.txtPrevious = txtPrevious;
    this.txtPulang = txtPulang;
    this.txtSchoolName = txtSchoolName;
    this.txtShift = txtShift;
    this.txtTahunLulus = txtTahunLulus;
    this.txtTahunMasuk = txtTahunMasuk;
    this.txtTanggal = txtTanggal;
  }

  /**
   * Returns the root as ScrollView rather than View, which the ViewBinding contract allows through
   * a covariant return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root takes no layout parameters from a container and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when non-null, shapes the root's layout parameters whether or not it is attached.
   * A true attachToParent requires a non-null parent, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentRegisterSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result equal to the layout root; with true it would
    // return the parent, which bind could not cast to ScrollView.
    View root = inflater.inflate(R.layout.fragment_register_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated view with this layout. Lookups run top to bottom and stop at
   * the first null: if label and txtTanggal were both absent, the error would name label.
   */
  @NonNull
  public static FragmentRegisterSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break here exits straight to the error path, skipping the constructor call.
    missingId: {
      id = R.id.bodyDetail;
      LinearLayout bodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetail == null) {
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

      id = R.id.label;
      MaterialRippleLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layoutPendidikan;
      LinearLayout layoutPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendidikan == null) {
        break missingId;
      }

      // Looked up by the underscored constant lyt_parent, though the field is lytParent.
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

      id = R.id.spinnerJenjangPendidikan;
      SearchableSpinner spinnerJenjangPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJenjangPendidikan == null) {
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

      id = R.id.txtTahunMasuk;
      AppCompatEditText txtTahunMasuk = ViewBindings.findChildViewById(rootView, id);
      if (txtTahunMasuk == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups returned views.
      return new FragmentRegisterSecondBinding((ScrollView) rootView, bodyDetail,
          btTambahPendidikan, btnNext, inputLayout2, inputLayoutHeight, inputLayoutWeight, label,
          layoutPendidikan, lytParent, rvDataPendidikan, spinnerJenjangPendidikan, textView20,
          textView30, txtLembur, txtMasuk, txtPrevious, txtPulang, txtSchoolName, txtShift,
          txtTahunLulus, txtTahunMasuk, txtTanggal);
    }
    // Turns the int id into a readable name, for example com.calvito.calvito:id/label, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing view. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
