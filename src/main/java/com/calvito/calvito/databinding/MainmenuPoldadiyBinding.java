/*
 * Holds the views of the mainmenu_poldadiy layout: a LinearLayout root and the app_menu view bound
 * as an ActivityMainMenuDynamicBinding. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and call bind. bind looks up app_menu and delegates to
 * ActivityMainMenuDynamicBinding.bind for that view.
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

public final class MainmenuPoldadiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityMainMenuDynamicBinding appMenu;

  private MainmenuPoldadiyBinding(@NonNull LinearLayout rootView,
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
  public static MainmenuPoldadiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainmenuPoldadiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the returned view while still letting parent
    // supply layout params.
    View root = inflater.inflate(R.layout.mainmenu_poldadiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainmenuPoldadiyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_menu;
      View appMenu = ViewBindings.findChildViewById(rootView, id);
      if (appMenu == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives a null view.
      ActivityMainMenuDynamicBinding binding_appMenu = ActivityMainMenuDynamicBinding.bind(appMenu);

      return new MainmenuPoldadiyBinding((LinearLayout) rootView, binding_appMenu);
    }
    // Reached only when app_menu is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
