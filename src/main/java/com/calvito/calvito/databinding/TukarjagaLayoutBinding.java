/*
 * Wraps an inflated tukarjaga_layout tree with one final reference per required view, eleven in
 * all besides the root. Each inflate overload feeds the new root into bind. bind checks the ids
 * one by one in constructor order and either returns a binding whose fields are all non-null or
 * throws NullPointerException naming the first missing id.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binding for tukarjaga_layout, the guard-swap form included by activity_tukar_jaga as
 * layoutTukarJaga: project, group, date, the guard replaced and the one replacing, a note and the
 * send and cancel buttons.
 */
public final class TukarjagaLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to LinearLayout, so a different top element fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKirim;

  @NonNull
  public final TextView labelGroup;

  /**
   * The progress indicator is held like any other field; this class never shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Four searchable spinners. spGroup and spProject share their ids with
   * SelectorProjectNGroupBinding, which causes no clash because every bind searches only under its
   * own root.
   */
  @NonNull
  public final SearchableSpinner spDigantikan;

  @NonNull
  public final SearchableSpinner spGroup;

  @NonNull
  public final SearchableSpinner spMenggantikan;

  @NonNull
  public final SearchableSpinner spProject;

  @NonNull
  public final TextView tvProjectPengganti;

  @NonNull
  public final EditText txtDescription;

  /**
   * An EditText, so it holds plain text; no date format is checked here.
   */
  @NonNull
  public final EditText txtTanggal;

  /**
   * Private: bind is the only caller, after every argument has passed its null check.
   */
  private TukarjagaLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnKirim, @NonNull TextView labelGroup, @NonNull ProgressBar progressBar,
      @NonNull SearchableSpinner spDigantikan, @NonNull SearchableSpinner spGroup,
      @NonNull SearchableSpinner spMenggantikan, @NonNull SearchableSpinner spProject,
      @NonNull TextView tvProjectPengganti, @NonNull EditText txtDescription,
      @NonNull EditText txtTanggal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKirim = btnKirim;
    this.labelGroup = labelGroup;
    this.progressBar = progressBar;
    this.spDigantikan = spDigantikan;
    this.spGroup = spGroup;
    this.spMenggantikan = spMenggantikan;
    this.spProject = spProject;
    this.tvProjectPengganti = tvProjectPengganti;
    this.txtDescription = txtDescription;
    this.txtTanggal = txtTanggal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TukarjagaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TukarjagaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent so that inflate returns the layout's own root, which bind
    // must receive; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.tukarjaga_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static TukarjagaLayoutBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it.
    int id;
    // Each break skips the rest of the block and the return, landing at the error lines.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.labelGroup;
      TextView labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spDigantikan;
      SearchableSpinner spDigantikan = ViewBindings.findChildViewById(rootView, id);
      if (spDigantikan == null) {
        break missingId;
      }

      id = R.id.spGroup;
      SearchableSpinner spGroup = ViewBindings.findChildViewById(rootView, id);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.spMenggantikan;
      SearchableSpinner spMenggantikan = ViewBindings.findChildViewById(rootView, id);
      if (spMenggantikan == null) {
        break missingId;
      }

      id = R.id.spProject;
      SearchableSpinner spProject = ViewBindings.findChildViewById(rootView, id);
      if (spProject == null) {
        break missingId;
      }

      id = R.id.tvProjectPengganti;
      TextView tvProjectPengganti = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPengganti == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Last check; passing it means all eleven views exist.
      id = R.id.txtTanggal;
      EditText txtTanggal = ViewBindings.findChildViewById(rootView, id);
      if (txtTanggal == null) {
        break missingId;
      }

      return new TukarjagaLayoutBinding((LinearLayout) rootView, btnCancel, btnKirim, labelGroup,
          progressBar, spDigantikan, spGroup, spMenggantikan, spProject, tvProjectPengganti,
          txtDescription, txtTanggal);
    }
    // id still holds the failed lookup's id; a missing btnKirim, for example, yields a message
    // ending in ":id/btnKirim" after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
