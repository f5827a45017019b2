/*
 * Wraps the content_registration_page_1 layout: a ConstraintLayout root that must hold a
 * FragmentContainerView with id fragmentContainer. Both inflate methods create the tree and send
 * it through bind. bind can also be called alone on a tree that already exists. It yields the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ContentRegistrationPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind guarantees
   * that fragmentContainer is non-null.
   */
  private ContentRegistrationPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when asked. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_registration_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationPage1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // findChildViewById searches below the root, so a root that itself carries this id, with no
      // such child, still fails the check.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id = R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ContentRegistrationPage1Binding((ConstraintLayout) rootView, fragmentContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
