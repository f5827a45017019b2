/*
 * Holds the views of the mainmenu layout: a LinearLayout root, also exposed as parentView, and the
 * app_menu view wrapped in its own ActivityMainMenuRedesignBinding. bind finds app_menu and hands
 * it to that class's bind to build the nested binding. If app_menu is absent, bind throws a
 * NullPointerException naming it.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class MainmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityMainMenuRedesignBinding appMenu;

  @NonNull
  public final LinearLayout parentView;

  private MainmenuBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityMainMenuRedesignBinding appMenu, @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.appMenu = appMenu;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainmenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_menu;
      View appMenu = ViewBindings.findChildViewById(rootView, id);
      if (appMenu == null) {
        break missingId;
      }
      // The nested bind runs with the found view as its root; any exception it throws propagates
      // out of this bind unchanged.
      ActivityMainMenuRedesignBinding binding_appMenu = ActivityMainMenuRedesignBinding.bind(appMenu);

      // No lookup is done here: parentView is the root itself, so it and getRoot return the same
      // object.
      LinearLayout parentView = (LinearLayout) rootView;

      return new MainmenuBinding((LinearLayout) rootView, binding_appMenu, parentView);
    }
    // Only app_menu can be reported, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
