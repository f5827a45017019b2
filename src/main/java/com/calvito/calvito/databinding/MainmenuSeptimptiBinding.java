/*
 * Holds the views of the mainmenu_septimpti layout: a LinearLayout root and the app_menu view
 * wrapped as an ActivityMainMenuDynamicBinding. Both inflate overloads pass through bind, which is
 * also the entry point for a view inflated elsewhere. bind fails with a NullPointerException
 * naming app_menu when that view is missing.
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

public final class MainmenuSeptimptiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityMainMenuDynamicBinding appMenu;

  private MainmenuSeptimptiBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityMainMenuDynamicBinding appMenu) {
    this.rootView = rootView;
    this.appMenu = appMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainmenuSeptimptiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainmenuSeptimptiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mainmenu_septimpti, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainmenuSeptimptiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_menu;
      View appMenu = ViewBindings.findChildViewById(rootView, id);
      if (appMenu == null) {
        break missingId;
      }
      // app_menu becomes the root view passed to the nested binding's bind.
      ActivityMainMenuDynamicBinding binding_appMenu = ActivityMainMenuDynamicBinding.bind(appMenu);

      // Casting the root means a root of any other type throws ClassCastException here.
      return new MainmenuSeptimptiBinding((LinearLayout) rootView, binding_appMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
