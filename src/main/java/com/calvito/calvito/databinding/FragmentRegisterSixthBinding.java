/*
 * Holds typed references to the views of the fragment_register_sixth layout, whose root is a
 * ScrollView. Both inflate overloads funnel into bind, which looks up ten required descendants by
 * ID and passes them to the private constructor. A lookup that fails raises an exception, so no
 * caller ever gets a partly filled binding.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.calvito.calvito.R;

public final class FragmentRegisterSixthBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed ScrollView because bind casts the passed
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once by the constructor, and bind null-checks each
   * lookup first, so none is null in a built instance.
   */
  @NonNull
  public final Button btBrowse;

  @NonNull
  public final Button btTambahLampiran;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final TextInputEditText editTextKeahlian;

  @NonNull
  public final LinearLayout layoutAddProfil;

  @NonNull
  public final RecyclerView rvDataPendidikan;

  @NonNull
  public final Spinner spinnerJenjangPendidikan;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView txtPrevious;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentRegisterSixthBinding(@NonNull ScrollView rootView, @NonNull Button btBrowse,
      @NonNull Button btTambahLampiran, @NonNull Button btnKirim,
      @NonNull TextInputEditText editTextKeahlian, @NonNull LinearLayout layoutAddProfil,
      @NonNull RecyclerView rvDataPendidikan, @NonNull Spinner spinnerJenjangPendidikan,
      @NonNull TextView textView20, @NonNull TextView textView30, @NonNull TextView txtPrevious) {
    this.rootView = rootView;
    this.btBrowse = btBrowse;
    this.btTambahLampiran = btTambahLampiran;
    this.btnKirim = btnKirim;
    this.editTextKeahlian = editTextKeahlian;
    this.layoutAddProfil = layoutAddProfil;
    this.rvDataPendidikan = rvDataPendidikan;
    this.spinnerJenjangPendidikan = spinnerJenjangPendidikan;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.txtPrevious = txtPrevious;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters;
   * the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentRegisterSixthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSixthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot is
    // false so attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_register_sixth, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSixthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, so if btBrowse and txtPrevious are both absent the
      // exception names btBrowse.
      id = R.id.btBrowse;
      Button btBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btBrowse == null) {
        break missingId;
      }

      id = R.id.btTambahLampiran;
      Button btTambahLampiran = ViewBindings.findChildViewById(rootView, id);
      if (btTambahLampiran == null) {
        break missingId;
      }

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.editTextKeahlian;
      TextInputEditText editTextKeahlian = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeahlian == null) {
        break missingId;
      }

      id = R.id.layoutAddProfil;
      LinearLayout layoutAddProfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddProfil == null) {
        break missingId;
      }

      id = R.id.rvDataPendidikan;
      RecyclerView rvDataPendidikan = ViewBindings.findChildViewById(rootView, id);
      if (rvDataPendidikan == null) {
        break missingId;
      }

      id = R.id.spinnerJenjangPendidikan;
      Spinner spinnerJenjangPendidikan = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txtPrevious;
      TextView txtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevious == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a ScrollView, even if every
      // child lookup succeeded.
      return new FragmentRegisterSixthBinding((ScrollView) rootView, btBrowse, btTambahLampiran,
          btnKirim, editTextKeahlian, layoutAddProfil, rvDataPendidikan, spinnerJenjangPendidikan,
          textView20, textView30, txtPrevious);
    }
    // id still holds the failed lookup's ID; getResourceName turns it into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
