/*
 * Holds typed references to the views of the activity_profile layout, so callers can reach them
 * without their own findViewById calls. Control enters through either inflate overload, which
 * builds the tree from R.layout.activity_profile and hands its root to bind, or straight through
 * bind when the tree already exists. bind looks up each required child by ID and only then calls
 * the private constructor, so any instance it returns has every field set. The first ID not found
 * ends the lookup in an exception naming that ID. Apart from the final references captured at
 * construction, no state is kept.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts the passed view to
   * CoordinatorLayout only after all child lookups succeed, so a root of another class fails with
   * ClassCastException at that late point.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final Button btnMaps;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView btnWhatsapp;

  @NonNull
  public final LinearLayout groupingNextPayrise;

  @NonNull
  public final LinearLayout groupingTMT;

  @NonNull
  public final ImageView headertech;

  /**
   * Typed as the CircularImageView widget from the com.mikhaellopez.circularimageview library, so
   * the view with ID image must be that class or a subclass for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final CircularImageView image;

  @NonNull
  public final LinearLayout layoutBeratBadan;

  @NonNull
  public final LinearLayout layoutNoKamar;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final LinearLayout layoutTinggiBadan;

  @NonNull
  public final LinearLayout lineBeratBadan;

  /**
   * Declared as plain View, unlike its LinearLayout neighbours, so bind accepts any view class
   * under R.id.linePayrise; only View methods are available on it without a cast.
   */
  @NonNull
  public final View linePayrise;

  @NonNull
  public final LinearLayout lineTinggiBadan;

  /**
   * Plain View like linePayrise, so any view class with ID lineTmt is accepted.
   */
  @NonNull
  public final View lineTmt;

  @NonNull
  public final LinearLayout llJabatan;

  @NonNull
  public final LinearLayout llTTL;

  /**
   * Bound from R.id.nested_content; the field name is the camel-case form of that ID, so search
   * the layout for nested_content.
   */
  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final TextView nextPayRise;

  @NonNull
  public final ProgressBar progressBarNextPayrise;

  @NonNull
  public final ProgressBar progressBarTmt;

  @NonNull
  public final TextView tmt;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtBeratBadan;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtJabatan;

  @NonNull
  public final TextView txtJenisKelamin;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNik;

  @NonNull
  public final TextView txtNoHp;

  @NonNull
  public final TextView txtNoKamar;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtTTL;

  @NonNull
  public final TextView txtTinggiBadan;

  /**
   * Private, so bind is the only way to get an instance; it only stores the references it is given
   * and does no lookup or check of its own.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnCall,
      @NonNull Button btnMaps, @NonNull Button btnOk, @NonNull ImageView btnWhatsapp,
      @NonNull LinearLayout groupingNextPayrise, @NonNull LinearLayout groupingTMT,
      @NonNull ImageView headertech, @NonNull CircularImageView image,
      @NonNull LinearLayout layoutBeratBadan, @NonNull LinearLayout layoutNoKamar,
      @NonNull LinearLayout layoutPosition, @NonNull LinearLayout layoutTinggiBadan,
      @NonNull LinearLayout lineBeratBadan, @NonNull View linePayrise,
      @NonNull LinearLayout lineTinggiBadan, @NonNull View lineTmt,
      @NonNull LinearLayout llJabatan, @NonNull LinearLayout llTTL,
      @NonNull NestedScrollView nestedContent, @NonNull TextView nextPayRise,
      @NonNull ProgressBar progressBarNextPayrise, @NonNull ProgressBar progressBarTmt,
      @NonNull TextView tmt, @NonNull TextView tvVersion, @NonNull TextView txtBeratBadan,
      @NonNull TextView txtEmail, @NonNull TextView txtJabatan, @NonNull TextView txtJenisKelamin,
      @NonNull TextView txtName, @NonNull TextView txtNik, @NonNull TextView txtNoHp,
      @NonNull TextView txtNoKamar, @NonNull TextView txtPosition, @NonNull TextView txtTTL,
      @NonNull TextView txtTinggiBadan) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnMaps = btnMaps;
    this.btnOk = btnOk;
    this.btnWhatsapp = btnWhatsapp;
    this.groupingNextPayrise = groupingNextPayrise;
    this.groupingTMT = groupingTMT;
    this.headertech = headertech;
    this.image = image;
    this.layoutBeratBadan = layoutBeratBadan;
    this.layoutNoKamar = layoutNoKamar;
    this.layoutPosition = layoutPosition;
    this.layoutTinggiBadan = layoutTinggiBadan;
    this.lineBeratBadan = lineBeratBadan;
    this.linePayrise = linePayrise;
    this.lineTinggiBadan = lineTinggiBadan;
    this.lineTmt = lineTmt;
    this.llJabatan = llJabatan;
    this.llTTL = llTTL;
    this.nestedContent = nestedContent;
    this.nextPayRise = nextPayRise;
    this.progressBarNextPayrise = progressBarNextPayrise;
    this.progressBarTmt = progressBarTmt;
    this.tmt = tmt;
    this.tvVersion = tvVersion;
    this.txtBeratBadan = txtBeratBadan;
    this.txtEmail = txtEmail;
    this.txtJabatan = txtJabatan;
    this.txtJenisKelamin = txtJenisKelamin;
    this.txtName = txtName;
    this.txtNik = txtNik;
    this.txtNoHp = txtNoHp;
    this.txtNoKamar = txtNoKamar;
    this.txtPosition = txtPosition;
    this.txtTTL = txtTTL;
    this.txtTinggiBadan = txtTinggiBadan;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers can use
   * CoordinatorLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false build the tree without a parent's layout parameters and leave it
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater.inflate
    // returns the parent rather than the new root when it attaches; a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // root becomes the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree the caller inflated; rootView must be a CoordinatorLayout holding every
   * ID looked up below.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The labelled block gives failures a single exit: each null result breaks out to the error
    // path after it, while a full set of lookups returns from inside and never reaches it.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if btnCall is found
      // but btnMaps is absent, id holds R.id.btnMaps at the break, and the message names btnMaps
      // even if later IDs are also missing.
      id = R.id.btnCall;
      // The generic lookup result is cast to the local's declared type on assignment, so a view
      // with the right ID but an incompatible class throws ClassCastException here instead of
      // breaking out.
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnMaps;
      Button btnMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnMaps == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      ImageView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.groupingNextPayrise;
      LinearLayout groupingNextPayrise = ViewBindings.findChildViewById(rootView, id);
      if (groupingNextPayrise == null) {
        break missingId;
      }

      id = R.id.groupingTMT;
      LinearLayout groupingTMT = ViewBindings.findChildViewById(rootView, id);
      if (groupingTMT == null) {
        break missingId;
      }

      id = R.id.headertech;
      ImageView headertech = ViewBindings.findChildViewById(rootView, id);
      if (headertech == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutBeratBadan;
      LinearLayout layoutBeratBadan = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeratBadan == null) {
        break missingId;
      }

      id = R.id.layoutNoKamar;
      LinearLayout layoutNoKamar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoKamar == null) {
        break missingId;
      }

      id = R.id.layoutPosition;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = R.id.layoutTinggiBadan;
      LinearLayout layoutTinggiBadan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTinggiBadan == null) {
        break missingId;
      }

      id = R.id.lineBeratBadan;
      LinearLayout lineBeratBadan = ViewBindings.findChildViewById(rootView, id);
      if (lineBeratBadan == null) {
        break missingId;
      }

      id = R.id.linePayrise;
      View linePayrise = ViewBindings.findChildViewById(rootView, id);
      if (linePayrise == null) {
        break missingId;
      }

      id = R.id.lineTinggiBadan;
      LinearLayout lineTinggiBadan = ViewBindings.findChildViewById(rootView, id);
      if (lineTinggiBadan == null) {
        break missingId;
      }

      id = R.id.lineTmt;
      View lineTmt = ViewBindings.findChildViewById(rootView, id);
      if (lineTmt == null) {
        break missingId;
      }

      id = R.id.llJabatan;
      LinearLayout llJabatan = ViewBindings.findChildViewById(rootView, id);
      if (llJabatan == null) {
        break missingId;
      }

      id = R.id.llTTL;
      LinearLayout llTTL = ViewBindings.findChildViewById(rootView, id);
      if (llTTL == null) {
        break missingId;
      }

      // The layout ID uses underscores while the local and field use camel case; this is the only
      // such ID in this layout.
      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.nextPayRise;
      TextView nextPayRise = ViewBindings.findChildViewById(rootView, id);
      if (nextPayRise == null) {
        break missingId;
      }

      id = R.id.progressBarNextPayrise;
      ProgressBar progressBarNextPayrise = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNextPayrise == null) {
        break missingId;
      }

      id = R.id.progressBarTmt;
      ProgressBar progressBarTmt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTmt == null) {
        break missingId;
      }

      id = R.id.tmt;
      TextView tmt = ViewBindings.findChildViewById(rootView, id);
      if (tmt == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtBeratBadan;
      TextView txtBeratBadan = ViewBindings.findChildViewById(rootView, id);
      if (txtBeratBadan == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtJabatan;
      TextView txtJabatan = ViewBindings.findChildViewById(rootView, id);
      if (txtJabatan == null) {
        break missingId;
      }

      id = R.id.txtJenisKelamin;
      TextView txtJenisKelamin = ViewBindings.findChildViewById(rootView, id);
      if (txtJenisKelamin == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNik;
      TextView txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      id = R.id.txtNoHp;
      TextView txtNoHp = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHp == null) {
        break missingId;
      }

      id = R.id.txtNoKamar;
      TextView txtNoKamar = ViewBindings.findChildViewById(rootView, id);
      if (txtNoKamar == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtTTL;
      TextView txtTTL = ViewBindings.findChildViewById(rootView, id);
      if (txtTTL == null) {
        break missingId;
      }

      // Last of 35 lookups; getting past it means every required child was found.
      id = R.id.txtTinggiBadan;
      TextView txtTinggiBadan = ViewBindings.findChildViewById(rootView, id);
      if (txtTinggiBadan == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; many arguments share a
      // type, so a swap would still compile and bind the wrong view to a field.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, btnCall, btnMaps, btnOk,
          btnWhatsapp, groupingNextPayrise, groupingTMT, headertech, image, layoutBeratBadan,
          layoutNoKamar, layoutPosition, layoutTinggiBadan, lineBeratBadan, linePayrise,
          lineTinggiBadan, lineTmt, llJabatan, llTTL, nestedContent, nextPayRise,
          progressBarNextPayrise, progressBarTmt, tmt, tvVersion, txtBeratBadan, txtEmail, txtJabatan,
          txtJenisKelamin, txtName, txtNik, txtNoHp, txtNoKamar, txtPosition, txtTTL, txtTinggiBadan);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time, instead of leaving a null in a field
    // declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
