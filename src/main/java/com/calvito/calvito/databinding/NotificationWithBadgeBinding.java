/*
 * Gives typed access to one ImageBadgeView under a FrameLayout root. The inflate overloads create
 * the tree and pass it to bind, which finds the view by ID and builds the instance only if it
 * exists.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

import ru.nikartm.support.ImageBadgeView;

public final class NotificationWithBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the ID ibv_icon; the field name is that ID in camel case.
   */
  @NonNull
  public final ImageBadgeView ibvIcon;

  private NotificationWithBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageBadgeView ibvIcon) {
    this.rootView = rootView;
    this.ibvIcon = ibvIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWithBadgeBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its ID.
    int id;
    // With a single lookup, id can only be R.id.ibv_icon when the block is left by break.
    missingId: {
      id = R.id.ibv_icon;
      ImageBadgeView ibvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibvIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new NotificationWithBadgeBinding((FrameLayout) rootView, ibvIcon);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
