/*
 * Wraps the inflated fragment_register_first layout and exposes thirty-three of its child views as
 * typed, non-null public fields: edit texts, their TextInputLayout wrappers, four
 * SearchableSpinner pickers, a button and labels, plus the ScrollView root through getRoot. Both
 * inflate overloads funnel into bind, which can also be called on a view that is already inflated.
 * bind looks ids up one at a time in a fixed order and is all or nothing: either every field is
 * filled and the object is built, or a NullPointerException names the first id that could not be
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class FragmentRegisterFirstBinding implements ViewBinding {
  /**
   * getRoot returns this field unchanged, and its narrowed ScrollView type lets callers use scroll
   * methods without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bodyDetail;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextInputLayout inputLayout3;

  @NonNull
  public final TextInputLayout inputLayout4;

  @NonNull
  public final TextInputLayout inputLayout5;

  @NonNull
  public final TextInputLayout inputLayout6;

  @NonNull
  public final TextInputLayout inputLayoutHeight;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutMiddleName;

  @NonNull
  public final TextInputLayout inputLayoutNPWP;

  @NonNull
  public final TextInputLayout inputLayoutNik;

  @NonNull
  public final TextInputLayout inputLayoutWeight;

  /**
   * One of four fields typed as the SearchableSpinner class from the toptoche library rather than
   * a platform Spinner.
   */
  @NonNull
  public final SearchableSpinner spinnerCity;

  @NonNull
  public final SearchableSpinner spinnerGender;

  @NonNull
  public final SearchableSpinner spinnerJobPosition;

  @NonNull
  public final SearchableSpinner spinnerProvinsi;

  /**
   * The same id names appear in the fifth-step binding, but each binding searches only inside its
   * own root view, so the two layouts do not pick up each other's views.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final AppCompatEditText txtAddress;

  @NonNull
  public final AppCompatEditText txtBirthDate;

  @NonNull
  public final AppCompatEditText txtBirthLocation;

  @NonNull
  public final AppCompatEditText txtCodePost;

  @NonNull
  public final AppCompatEditText txtFirstName;

  @NonNull
  public final AppCompatEditText txtHeightBody;

  @NonNull
  public final AppCompatEditText txtLastName;

  @NonNull
  public final AppCompatEditText txtMiddleName;

  @NonNull
  public final AppCompatEditText txtNik;

  @NonNull
  public final AppCompatEditText txtNoHp;

  @NonNull
  public final AppCompatEditText txtNpwp;

  /**
   * The only txt field typed TextView; the other twelve are AppCompatEditText.
   */
  @NonNull
  public final TextView txtPrevious;

  @NonNull
  public final AppCompatEditText txtWeightBody;

  /**
   * The order of the arguments must match the call in bind exactly. Twelve of them are
   * TextInputLayout and twelve are AppCompatEditText, so swapping two of the same type still
   * compiles but ties a field to the wrong view.
   */
  private FragmentRegisterFirstBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bodyDetail, @NonNull Button btnNext,
      @NonNull TextInputLayout inputLayout1, @NonNull TextInputLayout inputLayout2,
      @NonNull TextInputLayout inputLayout3, @NonNull TextInputLayout inputLayout4,
      @NonNull TextInputLayout inputLayout5, @NonNull TextInputLayout inputLayout6,
      @NonNull TextInputLayout inputLayoutHeight, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutMiddleName, @NonNull TextInputLayout inputLayoutNPWP,
      @NonNull TextInputLayout inputLayoutNik, @NonNull TextInputLayout inputLayoutWeight,
      @NonNull SearchableSpinner spinnerCity, @NonNull SearchableSpinner spinnerGender,
      @NonNull SearchableSpinner spinnerJobPosition, @NonNull SearchableSpinner spinnerProvinsi,
      @NonNull TextView textView20, @NonNull TextView textView30,
      @NonNull AppCompatEditText txtAddress, @NonNull AppCompatEditText txtBirthDate,
      @NonNull AppCompatEditText txtBirthLocation, @NonNull AppCompatEditText txtCodePost,
      @NonNull AppCompatEditText txtFirstName, @NonNull AppCompatEditText txtHeightBody,
      @NonNull AppCompatEditText txtLastName, @NonNull AppCompatEditText txtMiddleName,
      @NonNull AppCompatEditText txtNik, @NonNull AppCompatEditText txtNoHp,
      @NonNull AppCompatEditText txtNpwp, @NonNull TextView txtPrevious,
      @NonNull AppCompatEditText txtWeightBody) {
    this.rootView = rootView;
    this.bodyDetail = bodyDetail;
    this.btnNext = btnNext;
    this.inputLayout1 = inputLayout1;
    this.inputLayout2 = inputLayout2;
    this.inputLayout3 = inputLayout3;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.inputLayout6 = inputLayout6;
    this.inputLayoutHeight = inputLayoutHeight;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutMiddleName = inputLayoutMiddleName;
    this.inputLayoutNPWP = inputLayoutNPWP;
    this.inputLayoutNik = inputLayoutNik;
    this.inputLayoutWeight = inputLayoutWeight;
    this.spinnerCity = spinnerCity;
    this.spinnerGender = spinnerGender;
    this.spinnerJobPosition = spinnerJobPosition;
    this.spinnerProvinsi = spinnerProvinsi;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.txtAddress = txtAddress;
    this.txtBirthDate = txtBirthDate;
    this.txtBirthLocation = txtBirthLocation;
    this.txtCodePost = txtCodePost;
    this.txtFirstName = txtFirstName;
    this.txtHeightBody = txtHeightBody;
    this.txtLastName = txtLastName;
    this.txtMiddleName = txtMiddleName;
    this.txtNik = txtNik;
    this.txtNoHp = txtNoHp;
    this.txtNpwp = txtNpwp;
    this.txtPrevious = txtPrevious;
    this.txtWeightBody = txtWeightBody;
  }

  /**
   * Returns the exact view bind received, cast to ScrollView once at construction.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. With true the inflater would return
    // the parent, and bind would then run its lookups and its ScrollView cast against the parent.
    View root = inflater.inflate(R.layout.fragment_register_first, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before any lookup.
    // Because the view is added before bind runs, a later bind failure leaves it attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from bodyDetail down to txtWeightBody, and only the first missing id in this
      // sequence is reported. For example, a layout lacking both btnNext and txtNpwp yields a
      // message about btnNext.
      id = R.id.bodyDetail;
      LinearLayout bodyDetail = ViewBindings.findChildViewById(rootView, id);
      if (bodyDetail == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.inputLayout3;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.inputLayout4;
      TextInputLayout inputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.inputLayout5;
      TextInputLayout inputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.inputLayout6;
      TextInputLayout inputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.inputLayoutHeight;
      TextInputLayout inputLayoutHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHeight == null) {
        break missingId;
      }

      id = R.id.inputLayoutLastName;
      TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.inputLayoutMiddleName;
      TextInputLayout inputLayoutMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMiddleName == null) {
        break missingId;
      }

      id = R.id.inputLayoutNPWP;
      TextInputLayout inputLayoutNPWP = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNPWP == null) {
        break missingId;
      }

      id = R.id.inputLayoutNik;
      TextInputLayout inputLayoutNik = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNik == null) {
        break missingId;
      }

      id = R.id.inputLayoutWeight;
      TextInputLayout inputLayoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWeight == null) {
        break missingId;
      }

      // The generic lookup adopts the declared type, so a view that exists under spinnerCity but
      // is not a SearchableSpinner raises ClassCastException at this assignment instead of taking
      // the missing-view path.
      id = R.id.spinnerCity;
      SearchableSpinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      SearchableSpinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerJobPosition;
      SearchableSpinner spinnerJobPosition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJobPosition == null) {
        break missingId;
      }

      id = R.id.spinnerProvinsi;
      SearchableSpinner spinnerProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvinsi == null) {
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

      id = R.id.txtAddress;
      AppCompatEditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBirthDate;
      AppCompatEditText txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txtBirthLocation;
      AppCompatEditText txtBirthLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthLocation == null) {
        break missingId;
      }

      id = R.id.txtCodePost;
      AppCompatEditText txtCodePost = ViewBindings.findChildViewById(rootView, id);
      if (txtCodePost == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      AppCompatEditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtHeightBody;
      AppCompatEditText txtHeightBody = ViewBindings.findChildViewById(rootView, id);
      if (txtHeightBody == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      AppCompatEditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtMiddleName;
      AppCompatEditText txtMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (txtMiddleName == null) {
        break missingId;
      }

      id = R.id.txtNik;
      AppCompatEditText txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      id = R.id.txtNoHp;
      AppCompatEditText txtNoHp = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHp == null) {
        break missingId;
      }

      id = R.id.txtNpwp;
      AppCompatEditText txtNpwp = ViewBindings.findChildViewById(rootView, id);
      if (txtNpwp == null) {
        break missingId;
      }

      // Looked up as a TextView, so an AppCompatEditText under this id would also satisfy it,
      // since that class extends TextView. The AppCompatEditText lookups do not accept a plain
      // TextView in the same way.
      id = R.id.txtPrevious;
      TextView txtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevious == null) {
        break missingId;
      }

      id = R.id.txtWeightBody;
      AppCompatEditText txtWeightBody = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightBody == null) {
        break missingId;
      }

      // Reached only after all thirty-three null checks pass. The ScrollView cast is the last way
      // binding can fail, with a ClassCastException if the root is another view type.
      return new FragmentRegisterFirstBinding((ScrollView) rootView, bodyDetail, btnNext,
          inputLayout1, inputLayout2, inputLayout3, inputLayout4, inputLayout5, inputLayout6,
          inputLayoutHeight, inputLayoutLastName, inputLayoutMiddleName, inputLayoutNPWP,
          inputLayoutNik, inputLayoutWeight, spinnerCity, spinnerGender, spinnerJobPosition,
          spinnerProvinsi, textView20, textView30, txtAddress, txtBirthDate, txtBirthLocation,
          txtCodePost, txtFirstName, txtHeightBody, txtLastName, txtMiddleName, txtNik, txtNoHp,
          txtNpwp, txtPrevious, txtWeightBody);
    }
    // After any break, id holds the lookup that failed, and getResourceName gives its
    // package-qualified form, such as package:id/txtNoHp.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message ends with that resource name, and no
    // partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
