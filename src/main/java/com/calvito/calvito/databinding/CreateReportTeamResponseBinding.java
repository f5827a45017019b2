/*
 * Wraps one inflated create_report_team_response tree and holds a direct reference to each view
 * the form needs, so callers skip repeated findViewById lookups. Both inflate overloads end in
 * bind. bind looks up every required id beneath the root, in the same order as the constructor
 * parameters. It either builds the binding or throws NullPointerException naming the first id it
 * could not find. The constructor is private, so a binding with a null view cannot be built from
 * outside.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binding for create_report_team_response, the team-response report form included as
 * reportTeamResponse: project and group pickers, then the form itself (constraintLayout) with its
 * five rated checks, three text fields, two photo buttons and the submit button.
 */
public final class CreateReportTeamResponseBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root to LinearLayout, so a layout
   * whose top element is anything else fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor; to point at a new view tree, call
   * bind again on its root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etActivity;

  @NonNull
  public final EditText etGuardName;

  @NonNull
  public final EditText etKeterangan;

  @NonNull
  public final TextView labelGroup;

  /**
   * The radio buttons and their groups are held as separate fields, and nothing here records which
   * group each button belongs to.
   */
  @NonNull
  public final RadioButton rbAktifResponsif;

  @NonNull
  public final RadioButton rbBersih;

  @NonNull
  public final RadioButton rbClean;

  @NonNull
  public final RadioButton rbNotBersih;

  @NonNull
  public final RadioButton rbNotClean;

  @NonNull
  public final RadioButton rbNotOnPlace;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RadioButton rbOnPlace;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbTidakAktif;

  /**
   * getCheckedRadioButtonId on any of these groups returns -1 while no button in it is checked.
   */
  @NonNull
  public final RadioGroup rgKeberadaan;

  @NonNull
  public final RadioGroup rgKebersihan;

  @NonNull
  public final RadioGroup rgKondisiAtm;

  @NonNull
  public final RadioGroup rgPenampilan;

  @NonNull
  public final RadioGroup rgSikapPetugas;

  /**
   * The ids labelGroup, spGroup and spProject are also used by SelectorProjectNGroupBinding and
   * TukarjagaLayoutBinding. Each bind searches only under its own root, so each binding finds its
   * own copy.
   */
  @NonNull
  public final SearchableSpinner spGroup;

  @NonNull
  public final SearchableSpinner spProject;

  @NonNull
  public final Button submitReportResponseTeam;

  @NonNull
  public final ImageButton teamResponseImg1;

  @NonNull
  public final ImageButton teamResponseImg2;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private CreateReportTeamResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etActivity,
      @NonNull EditText etGuardName, @NonNull EditText etKeterangan, @NonNull TextView labelGroup,
      @NonNull RadioButton rbAktifResponsif, @NonNull RadioButton rbBersih,
      @NonNull RadioButton rbClean, @NonNull RadioButton rbNotBersih,
      @NonNull RadioButton rbNotClean, @NonNull RadioButton rbNotOnPlace,
      @NonNull RadioButton rbOffline, @NonNull RadioButton rbOnPlace, @NonNull RadioButton rbOnline,
      @NonNull RadioButton rbTidakAktif, @NonNull RadioGroup rgKeberadaan,
      @NonNull RadioGroup rgKebersihan, @NonNull RadioGroup rgKondisiAtm,
      @NonNull RadioGroup rgPenampilan, @NonNull RadioGroup rgSikapPetugas,
      @NonNull SearchableSpinner spGroup, @NonNull SearchableSpinner spProject,
      @NonNull Button submitReportResponseTeam, @NonNull ImageButton teamResponseImg1,
      @NonNull ImageButton teamResponseImg2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.etActivity = etActivity;
    this.etGuardName = etGuardName;
    this.etKeterangan = etKeterangan;
    this.labelGroup = labelGroup;
    this.rbAktifResponsif = rbAktifResponsif;
    this.rbBersih = rbBersih;
    this.rbClean = rbClean;
    this.rbNotBersih = rbNotBersih;
    this.rbNotClean = rbNotClean;
    this.rbNotOnPlace = rbNotOnPlace;
    this.rbOffline = rbOffline;
    this.rbOnPlace = rbOnPlace;
    this.rbOnline = rbOnline;
    this.rbTidakAktif = rbTidakAktif;
    this.rgKeberadaan = rgKeberadaan;
    this.rgKebersihan = rgKebersihan;
    this.rgKondisiAtm = rgKondisiAtm;
    this.rgPenampilan = rgPenampilan;
    this.rgSikapPetugas = rgSikapPetugas;
    this.spGroup = spGroup;
    this.spProject = spProject;
    this.submitReportResponseTeam = submitReportResponseTeam;
    this.teamResponseImg1 = teamResponseImg1;
    this.teamResponseImg2 = teamResponseImg2;
  }

  /**
   * Returns the same root that bind received, ready to hand to setContentView or to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
   * are dropped by LayoutInflater.
   */
  @NonNull
  public static CreateReportTeamResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static CreateReportTeamResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built from its layout_ attributes. Attach
    // is false so that inflate returns the layout's own root instead of parent, and attaching
    // happens by hand on the next line.
    View root = inflater.inflate(R.layout.create_report_team_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a root inflated elsewhere, such as an include in a larger layout.
   */
  @NonNull
  public static CreateReportTeamResponseBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it.
    int id;
    // A labeled block: each break jumps past the return to the error lines below, skipping the
    // remaining lookups.
    missingId: {
      // id is set before each lookup so that, if that lookup fails, id already holds the one to
      // report.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etActivity;
      EditText etActivity = ViewBindings.findChildViewById(rootView, id);
      if (etActivity == null) {
        break missingId;
      }

      id = R.id.etGuardName;
      EditText etGuardName = ViewBindings.findChildViewById(rootView, id);
      if (etGuardName == null) {
        break missingId;
      }

      id = R.id.etKeterangan;
      EditText etKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (etKeterangan == null) {
        break missingId;
      }

      id = R.id.labelGroup;
      TextView labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
        break missingId;
      }

      // From here the ten radio buttons are looked up, then the five groups, in alphabetical
      // order.
      id = R.id.rbAktifResponsif;
      RadioButton rbAktifResponsif = ViewBindings.findChildViewById(rootView, id);
      if (rbAktifResponsif == null) {
        break missingId;
      }

      id = R.id.rbBersih;
      RadioButton rbBersih = ViewBindings.findChildViewById(rootView, id);
      if (rbBersih == null) {
        break missingId;
      }

      id = R.id.rbClean;
      RadioButton rbClean = ViewBindings.findChildViewById(rootView, id);
      if (rbClean == null) {
        break missingId;
      }

      id = R.id.rbNotBersih;
      RadioButton rbNotBersih = ViewBindings.findChildViewById(rootView, id);
      if (rbNotBersih == null) {
        break missingId;
      }

      id = R.id.rbNotClean;
      RadioButton rbNotClean = ViewBindings.findChildViewById(rootView, id);
      if (rbNotClean == null) {
        break missingId;
      }

      id = R.id.rbNotOnPlace;
      RadioButton rbNotOnPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbNotOnPlace == null) {
        break missingId;
      }

      id = R.id.rbOffline;
      RadioButton rbOffline = ViewBindings.findChildViewById(rootView, id);
      if (rbOffline == null) {
        break missingId;
      }

      id = R.id.rbOnPlace;
      RadioButton rbOnPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbOnPlace == null) {
        break missingId;
      }

      id = R.id.rbOnline;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.rbTidakAktif;
      RadioButton rbTidakAktif = ViewBindings.findChildViewById(rootView, id);
      if (rbTidakAktif == null) {
        break missingId;
      }

      id = R.id.rgKeberadaan;
      RadioGroup rgKeberadaan = ViewBindings.findChildViewById(rootView, id);
      if (rgKeberadaan == null) {
        break missingId;
      }

      id = R.id.rgKebersihan;
      RadioGroup rgKebersihan = ViewBindings.findChildViewById(rootView, id);
      if (rgKebersihan == null) {
        break missingId;
      }

      id = R.id.rgKondisiAtm;
      RadioGroup rgKondisiAtm = ViewBindings.findChildViewById(rootView, id);
      if (rgKondisiAtm == null) {
        break missingId;
      }

      id = R.id.rgPenampilan;
      RadioGroup rgPenampilan = ViewBindings.findChildViewById(rootView, id);
      if (rgPenampilan == null) {
        break missingId;
      }

      id = R.id.rgSikapPetugas;
      RadioGroup rgSikapPetugas = ViewBindings.findChildViewById(rootView, id);
      if (rgSikapPetugas == null) {
        break missingId;
      }

      id = R.id.spGroup;
      SearchableSpinner spGroup = ViewBindings.findChildViewById(rootView, id);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.spProject;
      SearchableSpinner spProject = ViewBindings.findChildViewById(rootView, id);
      if (spProject == null) {
        break missingId;
      }

      id = R.id.submitReportResponseTeam;
      Button submitReportResponseTeam = ViewBindings.findChildViewById(rootView, id);
      if (submitReportResponseTeam == null) {
        break missingId;
      }

      id = R.id.teamResponseImg1;
      ImageButton teamResponseImg1 = ViewBindings.findChildViewById(rootView, id);
      if (teamResponseImg1 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 25 looked-up views were found.
      id = R.id.teamResponseImg2;
      ImageButton teamResponseImg2 = ViewBindings.findChildViewById(rootView, id);
      if (teamResponseImg2 == null) {
        break missingId;
      }

      // Reached only when no break fired; the cast of rootView happens here, after the lookups.
      return new CreateReportTeamResponseBinding((LinearLayout) rootView, constraintLayout,
          etActivity, etGuardName, etKeterangan, labelGroup, rbAktifResponsif, rbBersih, rbClean,
          rbNotBersih, rbNotClean, rbNotOnPlace, rbOffline, rbOnPlace, rbOnline, rbTidakAktif,
          rgKeberadaan, rgKebersihan, rgKondisiAtm, rgPenampilan, rgSikapPetugas, spGroup,
          spProject, submitReportResponseTeam, teamResponseImg1, teamResponseImg2);
    }
    // getResourceName yields package:id/name. For example, a missing etGuardName reads "Missing
    // required view with ID: ", then the app package and ":id/etGuardName".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
