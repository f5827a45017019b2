/*
 * Binds the app_widget layout: a LinearLayout root with four Buttons and an ImageView. inflate
 * creates the tree and hands it to bind. bind resolves the five children in order and fails with a
 * NullPointerException naming the first absent ID.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class AppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ibAbsenQR;

  @NonNull
  public final Button ibAbsenSelfie;

  @NonNull
  public final Button ibCreatePatrol;

  @NonNull
  public final Button ibCreateReport;

  @NonNull
  public final ImageView logo;

  /**
   * Reached only from bind, after all five lookups returned non-null views.
   */
  private AppWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button ibAbsenQR,
      @NonNull Button ibAbsenSelfie, @NonNull Button ibCreatePatrol, @NonNull Button ibCreateReport,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.ibAbsenQR = ibAbsenQR;
    this.ibAbsenSelfie = ibAbsenSelfie;
    this.ibCreatePatrol = ibCreatePatrol;
    this.ibCreateReport = ibCreateReport;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root; attaching, if asked for, is done
    // by the addView call below.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    // When attachToParent is true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id always holds the ID being checked, so the error names the earliest missing child in the
    // order ibAbsenQR, ibAbsenSelfie, ibCreatePatrol, ibCreateReport, logo.
    missingId: {
      id = R.id.ibAbsenQR;
      Button ibAbsenQR = ViewBindings.findChildViewById(rootView, id);
      if (ibAbsenQR == null) {
        break missingId;
      }

      id = R.id.ibAbsenSelfie;
      Button ibAbsenSelfie = ViewBindings.findChildViewById(rootView, id);
      if (ibAbsenSelfie == null) {
        break missingId;
      }

      id = R.id.ibCreatePatrol;
      Button ibCreatePatrol = ViewBindings.findChildViewById(rootView, id);
      if (ibCreatePatrol == null) {
        break missingId;
      }

      id = R.id.ibCreateReport;
      Button ibCreateReport = ViewBindings.findChildViewById(rootView, id);
      if (ibCreateReport == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Builds the binding only after all five children were found; the root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new AppWidgetBinding((LinearLayout) rootView, ibAbsenQR, ibAbsenSelfie, ibCreatePatrol,
          ibCreateReport, logo);
    }
    // Reached only after a break; resolves the ID left in id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
