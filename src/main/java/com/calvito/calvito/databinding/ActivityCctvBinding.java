/*
 * Binds the activity_cctv layout: a SwipeRefreshLayout root holding a RecyclerView, two image
 * views, a page-info text, four max buttons, a toolbar, a text view and an included selector
 * layout. inflate creates the tree, and bind resolves every child by id in a fixed order, stopping
 * at the first missing one and throwing a NullPointerException with its resource name. The
 * selector's subtree is wrapped by SelectorProjectNGroupBinding.bind and exposed as a nested
 * binding, not as a raw view.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ActivityCctvBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView doesntHaveCctv;

  @NonNull
  public final RecyclerView gridView1;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPreviousPage;

  @NonNull
  public final LinearLayout layoutCctvSetting;

  @NonNull
  public final Button max1;

  @NonNull
  public final Button max16;

  @NonNull
  public final Button max4;

  @NonNull
  public final Button max9;

  /**
   * Same object as the private rootView, which makes the root reachable as a public field.
   */
  @NonNull
  public final SwipeRefreshLayout parent;

  /**
   * A binding object for the included selector layout. Its children are reached through its own
   * fields.
   */
  @NonNull
  public final SelectorProjectNGroupBinding roSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPageInfo;

  /**
   * Private, so instances come only from bind, after every required lookup has succeeded.
   */
  private ActivityCctvBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView doesntHaveCctv, @NonNull RecyclerView gridView1,
      @NonNull ImageView ivNextPage, @NonNull ImageView ivPreviousPage,
      @NonNull LinearLayout layoutCctvSetting, @NonNull Button max1, @NonNull Button max16,
      @NonNull Button max4, @NonNull Button max9, @NonNull SwipeRefreshLayout parent,
      @NonNull SelectorProjectNGroupBinding roSelector, @NonNull Toolbar toolbar,
      @NonNull TextView txtPageInfo) {
    this.rootView = rootView;
    this.doesntHaveCctv = doesntHaveCctv;
    this.gridView1 = gridView1;
    this.ivNextPage = ivNextPage;
    this.ivPreviousPage = ivPreviousPage;
    this.layoutCctvSetting = layoutCctvSetting;
    this.max1 = max1;
    this.max16 = max16;
    this.max4 = max4;
    this.max9 = max9;
    this.parent = parent;
    this.roSelector = roSelector;
    this.toolbar = toolbar;
    this.txtPageInfo = txtPageInfo;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCctvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_cctv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCctvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one. For example, doesnt_have_cctv is reported ahead of gridView1.
      id = R.id.doesnt_have_cctv;
      TextView doesntHaveCctv = ViewBindings.findChildViewById(rootView, id);
      if (doesntHaveCctv == null) {
        break missingId;
      }

      id = R.id.gridView1;
      RecyclerView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.ivNextPage;
      ImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.ivPreviousPage;
      ImageView ivPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousPage == null) {
        break missingId;
      }

      id = R.id.layoutCctvSetting;
      LinearLayout layoutCctvSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutCctvSetting == null) {
        break missingId;
      }

      id = R.id.max1;
      Button max1 = ViewBindings.findChildViewById(rootView, id);
      if (max1 == null) {
        break missingId;
      }

      id = R.id.max16;
      Button max16 = ViewBindings.findChildViewById(rootView, id);
      if (max16 == null) {
        break missingId;
      }

      id = R.id.max4;
      Button max4 = ViewBindings.findChildViewById(rootView, id);
      if (max4 == null) {
        break missingId;
      }

      id = R.id.max9;
      Button max9 = ViewBindings.findChildViewById(rootView, id);
      if (max9 == null) {
        break missingId;
      }

      // parent is the root itself, so no id is recorded and nothing can be missing here. The cast
      // throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout parent = (SwipeRefreshLayout) rootView;

      id = R.id.roSelector;
      // Fetched as a plain View because the id marks an included layout. The null check must come
      // before it is wrapped.
      View roSelector = ViewBindings.findChildViewById(rootView, id);
      if (roSelector == null) {
        break missingId;
      }
      // Wraps the included view's subtree. Any checks on its own children happen inside
      // SelectorProjectNGroupBinding.bind.
      SelectorProjectNGroupBinding binding_roSelector = SelectorProjectNGroupBinding.bind(roSelector);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtPageInfo;
      TextView txtPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageInfo == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as the public parent field.
      return new ActivityCctvBinding((SwipeRefreshLayout) rootView, doesntHaveCctv, gridView1,
          ivNextPage, ivPreviousPage, layoutCctvSetting, max1, max16, max4, max9,
          (SwipeRefreshLayout) rootView, binding_roSelector, toolbar, txtPageInfo);
    }
    // id still holds the failed lookup's id, which is turned into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
