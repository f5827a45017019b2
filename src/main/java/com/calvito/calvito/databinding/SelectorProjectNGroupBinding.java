/*
 * Wraps an inflated selector_project_n_group tree with direct references to its label and two
 * searchable spinners. inflate hands the new root to bind, which looks up the three ids beneath it
 * in order and builds the binding only when all are present.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Binding for selector_project_n_group, the project and group pickers that RO users see. Every
 * host includes it under its own id (roSelector or layoutSelectorRO).
 */
public final class SelectorProjectNGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once by the private constructor, so bind's null checks make each field non-null.
   */
  @NonNull
  public final TextView labelGroup;

  @NonNull
  public final SearchableSpinner spGroup;

  @NonNull
  public final SearchableSpinner spProject;

  private SelectorProjectNGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView labelGroup,
      @NonNull SearchableSpinner spGroup, @NonNull SearchableSpinner spProject) {
    this.rootView = rootView;
    this.labelGroup = labelGroup;
    this.spGroup = spGroup;
    this.spProject = spProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorProjectNGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorProjectNGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so its layout_ attributes apply while the returned
    // view stays the selector's own root. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.selector_project_n_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorProjectNGroupBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then names it.
    int id;
    missingId: {
      // labelGroup is looked up first; if it is missing, the spinners are never searched for.
      id = R.id.labelGroup;
      TextView labelGroup = ViewBindings.findChildViewById(rootView, id);
      if (labelGroup == null) {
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

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new SelectorProjectNGroupBinding((LinearLayout) rootView, labelGroup, spGroup,
          spProject);
    }
    // A missing spProject, for example, leaves id at R.id.spProject, and the message ends with the
    // app package followed by ":id/spProject".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
