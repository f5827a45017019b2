/*
 * Wraps the create_report_eletter layout. The binding exposes its LinearLayout root and nineteen
 * required child views. These are buttons, image buttons with caption texts, labels, three edit
 * texts, a checkbox, two SearchableSpinner views and the app's MultiSelectionSpinnerEletter.
 * inflate builds the tree and hands its root to bind. bind looks up each child in a fixed order
 * and returns the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first id not found.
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

import com.calvito.calvito.ELetter.MultiSelectionSpinner.MultiSelectionSpinnerEletter;
import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class CreateReportEletterBinding implements ViewBinding {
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
  public final TextView labelGroupSelectedEletter;

  @NonNull
  public final TextView labelPenerima;

  @NonNull
  public final TextView labelTxtTanggal;

  @NonNull
  public final LinearLayout layoutRO;

  /**
   * Both SearchableSpinner fields come from the third-party searchable spinner library, so the
   * layout must use that class, or a subclass, under these ids.
   */
  @NonNull
  public final SearchableSpinner spGroupRO;

  @NonNull
  public final SearchableSpinner spProjectRO;

  /**
   * Typed as the app's own MultiSelectionSpinnerEletter, so the view under id spinner2 must be
   * that class or a subclass.
   */
  @NonNull
  public final MultiSelectionSpinnerEletter spinner2;

  @NonNull
  public final TextView textImg1;

  @NonNull
  public final TextView textImg2;

  @NonNull
  public final TextView textImg3;

  @NonNull
  public final TextView tvCountChar;

  @NonNull
  public final EditText txtKeterangan;

  @NonNull
  public final EditText txtPerihal;

  @NonNull
  public final EditText txtTanggal;

  /**
   * Parameters follow the order bind finds the views in. Adding a view to this binding means a new
   * field, a new parameter here and a new lookup in bind, kept in step.
   */
  private CreateReportEletterBinding(@NonNull LinearLayout rootView, @NonNull Button btnKirim,
      @NonNull CheckBox checboxDanruOnly, @NonNull ImageButton img1, @NonNull ImageButton img2,
      @NonNull ImageButton img3, @NonNull TextView labelGroupSelectedEletter,
      @NonNull TextView labelPenerima, @NonNull TextView labelTxtTanggal,
      @NonNull LinearLayout layoutRO, @NonNull SearchableSpinner spGroupRO,
      @NonNull SearchableSpinner spProjectRO, @NonNull MultiSelectionSpinnerEletter spinner2,
      @NonNull TextView textImg1, @NonNull TextView textImg2, @NonNull TextView textImg3,
      @NonNull TextView tvCountChar, @NonNull EditText txtKeterangan, @NonNull EditText txtPerihal,
      @NonNull EditText txtTanggal) {
    this.rootView = rootView;
    this.btnKirim = btnKirim;
    this.checboxDanruOnly = checboxDanruOnly;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.labelGroupSelectedEletter = labelGroupSelectedEletter;
    this.labelPenerima = labelPenerima;
    this.labelTxtTanggal = labelTxtTanggal;
    this.layoutRO = layoutRO;
    this.spGroupRO = spGroupRO;
    this.spProjectRO = spProjectRO;
    this.spinner2 = spinner2;
    this.textImg1 = textImg1;
    this.textImg2 = textImg2;
    this.textImg3 = textImg3;
    this.tvCountChar = tvCountChar;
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
  public static CreateReportEletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateReportEletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent can supply layout params. It is added to parent
    // only when attachToParent is true, and that fails at addView if parent is null.
    View root = inflater.inflate(R.layout.create_report_eletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateReportEletterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run top to bottom, and each one sets id first. Reordering them changes which id
      // gets reported for a layout that lacks several views.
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

      id = R.id.labelGroupSelectedEletter;
      // findChildViewById is generic, so each assignment carries an implicit cast. A view with
      // this id that is not a TextView throws ClassCastException, not the missing-view error.
      TextView labelGroupSelectedEletter = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupSelectedEletter == null) {
        break missingId;
      }

      id = R.id.labelPenerima;
      TextView labelPenerima = ViewBindings.findChildViewById(rootView, id);
      if (labelPenerima == null) {
        break missingId;
      }

      id = R.id.labelTxtTanggal;
      TextView labelTxtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtTanggal == null) {
        break missingId;
      }

      id = R.id.layoutRO;
      // layoutRO is found below the root, so it is a different object from the root, although both
      // are LinearLayout.
      LinearLayout layoutRO = ViewBindings.findChildViewById(rootView, id);
      if (layoutRO == null) {
        break missingId;
      }

      id = R.id.spGroupRO;
      SearchableSpinner spGroupRO = ViewBindings.findChildViewById(rootView, id);
      if (spGroupRO == null) {
        break missingId;
      }

      id = R.id.spProjectRO;
      SearchableSpinner spProjectRO = ViewBindings.findChildViewById(rootView, id);
      if (spProjectRO == null) {
        break missingId;
      }

      id = R.id.spinner2;
      // The same implicit cast applies here, against MultiSelectionSpinnerEletter.
      MultiSelectionSpinnerEletter spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.textImg1;
      TextView textImg1 = ViewBindings.findChildViewById(rootView, id);
      if (textImg1 == null) {
        break missingId;
      }

      id = R.id.textImg2;
      TextView textImg2 = ViewBindings.findChildViewById(rootView, id);
      if (textImg2 == null) {
        break missingId;
      }

      id = R.id.textImg3;
      TextView textImg3 = ViewBindings.findChildViewById(rootView, id);
      if (textImg3 == null) {
        break missingId;
      }

      id = R.id.tvCountChar;
      TextView tvCountChar = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChar == null) {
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

      // This line is reached only when all nineteen lookups returned non-null. The root cast is
      // unchecked, so a root of another type throws ClassCastException here.
      return new CreateReportEletterBinding((LinearLayout) rootView, btnKirim, checboxDanruOnly,
          img1, img2, img3, labelGroupSelectedEletter, labelPenerima, labelTxtTanggal, layoutRO,
          spGroupRO, spProjectRO, spinner2, textImg1, textImg2, textImg3, tvCountChar, txtKeterangan,
          txtPerihal, txtTanggal);
    }
    // id holds the id of the lookup that failed. For example, if spinner2 and txtTanggal are both
    // absent, the eleven lookups before spinner2 pass and spinner2 fails first. Only its name
    // appears in the message, and txtTanggal is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
