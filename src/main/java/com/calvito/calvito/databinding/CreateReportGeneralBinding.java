/*
 * Wraps the create_report_general layout. The binding exposes its LinearLayout root and ten
 * required children: a send button, a checkbox, three image buttons, a label, a TextInputLayout
 * and three edit texts. inflate creates the tree from the layout resource and passes the root to
 * bind. bind finds each child by id in a fixed order, checks it for null, and only then builds the
 * binding. If any child is absent, the NullPointerException names the id of the first one not
 * found.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.calvito.calvito.R;

public final class CreateReportGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final CheckBox checboxDanruOnly;

  @NonNull
  public final ImageButton img1;

  @NonNull
  public final ImageButton img2;

  @NonNull
  public final ImageButton img3;

  @NonNull
  public final TextView labelTxtTanggal;

  /**
   * This is the one Material Components view here. Its lookup casts to TextInputLayout, so the
   * view under this id must be that class or a subclass.
   */
  @NonNull
  public final TextInputLayout textContainer;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  @NonNull
  public final EditText txtTanggal;

  /**
   * This constructor is reached only from bind, after every view has been found, so each public
   * field is non-null for the life of the binding.
   */
  private CreateReportGeneralBinding(@NonNull LinearLayout rootView, @NonNull Button btnKirim,
      @NonNull CheckBox checboxDanruOnly, @NonNull ImageButton img1, @NonNull ImageButton img2,
      @NonNull ImageButton img3, @NonNull TextView labelTxtTanggal,
      @NonNull TextInputLayout textContainer, @NonNull EditText txtKeterangan,
      @NonNull EditText txtPerihal, @NonNull EditText txtTanggal) {
    this.rootView = rootView;
    this.btnKirim = btnKirim;
    this.checboxDanruOnly = checboxDanruOnly;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.labelTxtTanggal = labelTxtTanggal;
    this.textContainer = textContainer;
    this.txtKeterangan = txtKeterangan;
    this.txtPerihal = txtPerihal;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReportGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateReportGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added to parent afterwards only on
    // request. A null parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.create_report_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateReportGeneralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so that id always matches the lookup being tried
      // when the block is left.
      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.checbox_danru_only;
      CheckBox checboxDanruOnly = ViewBindings.findChildViewById(rootView, id);
      if (checboxDanruOnly == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.labelTxtTanggal;
      TextView labelTxtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtTanggal == null) {
        break missingId;
      }

      id = R.id.textContainer;
      // A view found with this id but of another class throws ClassCastException from the implicit
      // generic cast, not the missing-view exception.
      TextInputLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      EditText txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPerihal;
      EditText txtPerihal = ViewBindings.findChildViewById(rootView, id);
      if (txtPerihal == null) {
        break missingId;
      }

      id = R.id.txtTanggal;
      EditText txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, after all ten children were found.
      return new CreateReportGeneralBinding((LinearLayout) rootView, btnKirim, checboxDanruOnly,
          img1, img2, img3, labelTxtTanggal, textContainer, txtKeterangan, txtPerihal, txtTanggal);
    }
    // The message names only the first missing view. For example, if txtKeterangan is absent, the
    // seven lookups before it succeed, it fails, and the lookups for txtPerihal and txtTanggal
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
