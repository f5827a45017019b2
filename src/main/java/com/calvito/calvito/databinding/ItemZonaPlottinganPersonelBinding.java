/*
 * Holds the views of the item_zona_plottingan_personel layout: a LinearLayout root with a profile
 * ImageView, a name TextView and a status ImageView. Instances come only from bind, reached
 * directly or through either inflate overload; the private constructor just stores the root and
 * the three children found there. A binding exists only when all three ids resolve, so its public
 * fields are never null.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemZonaPlottinganPersonelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView profileStatus;

  private ItemZonaPlottinganPersonelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileImage, @NonNull TextView profileName,
      @NonNull ImageView profileStatus) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileStatus = profileStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZonaPlottinganPersonelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root receives no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZonaPlottinganPersonelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zona_plottingan_personel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZonaPlottinganPersonelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: profile_image, profile_name, profile_status. If two are absent,
    // only the first one reached is reported.
    missingId: {
      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_status;
      ImageView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a non-LinearLayout root throws
      // ClassCastException here even after all three children were found.
      return new ItemZonaPlottinganPersonelBinding((LinearLayout) rootView, profileImage,
          profileName, profileStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
